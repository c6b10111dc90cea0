/*
 * Shows a bottom sheet with two rows for one filter condition, converting it into a condition
 * group or deleting it, and passes taps and dismissal to an ActionsListener. The presenter can
 * call setGroupCreationInvalid before the view is built to disable the convert row. The sheet
 * opens fully expanded and closes itself when paused.
 */
package com.telsavik.airtable.component.view.airtableviews.config.filter.condition.edit

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.lib.androidcore.utils.ErrorDialogUtils
import com.telsavik.airtable.component.common.IconOptionRow
import com.telsavik.airtable.component.fragment.base.LoggedInAirtableBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class FilterEditConditionBottomSheet: LoggedInAirtableBottomSheetFragment(),
                                      FilterEditConditionContract {

    companion object {
        const val TAG = "FilterEditConditionBottomSheet"
    }

    /**
     * Read only in onCreateView, so setGroupCreationInvalid must run before the view is created; a
     * later call leaves the row as it was built.
     */
    private var isGroupCreationValid = true
    /**
     * Assigned by the presenter's view setter; while null, row taps and dismissal reach no one.
     */
    var actionsListener: ActionsListener? = null

    private var convertToConditionGroupRow: IconOptionRow? = null
    private var deleteRow: IconOptionRow? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ViewGroup {
        val view = inflater.inflate(
            R.layout.filter_edit_condition_bottom_sheet,
            container,
            false,
        ) as ViewGroup

        convertToConditionGroupRow = view.findViewById<IconOptionRow>(
            R.id.convert_condition_group).apply {
            // When group creation is disallowed, the row still responds to taps but shows an error
            // dialog instead of converting.
            if (isGroupCreationValid) {
                setOnClickListener {
                    actionsListener?.onConvertToConditionGroup()
                }
            }
            else {
                setDisabled(true)
                setOnClickListener {
                    ErrorDialogUtils.showErrorDialog(requireContext(), R.string.filter_config_group_creation_max)
                }
            }
        }
        deleteRow = view.findViewById<IconOptionRow>(R.id.delete_condition).apply {
            setOnClickListener {
                actionsListener?.onDeleteCondition()
            }
        }
        return view
    }

    override fun setGroupCreationInvalid() {
        isGroupCreationValid = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Opens the sheet fully expanded rather than at its peek height.
            setOnShowListener { di ->
                (di as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * Dismissing on pause means the sheet does not outlive backgrounding or rotation, and the
     * dismiss runs onDismiss, so the listener still gets its cleanup call.
     */
    override fun onPause() {
        super.onPause()
        dismiss()
    }

    /**
     * Reports every close, whether it comes from a row action, from onPause or from the user, so
     * the presenter can detach.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        actionsListener?.onDismiss()
    }

    interface ActionsListener {
        fun onConvertToConditionGroup()
        fun onDeleteCondition()
        fun onDismiss()
    }
}
