/*
 * Bottom sheet offering three actions on a filter condition group (add a condition, add a nested
 * group, delete the group) and forwarding each tap to ActionsListener. It also acts as the
 * FilterEditConditionGroupContract view, so a presenter can ask it to show a delete confirmation
 * or to block group creation. The dialog opens fully expanded, dismisses itself on pause, and
 * reports dismissals through onDismiss.
 */
package com.telsavik.airtable.component.view.airtableviews.config.filter.group.edit

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.lib.androidcore.utils.ErrorDialogUtils
import com.telsavik.airtable.component.common.IconOptionRow
import com.telsavik.airtable.component.fragment.base.LoggedInAirtableBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class FilterEditConditionGroupBottomSheet : LoggedInAirtableBottomSheetFragment(),
    FilterEditConditionGroupContract {

    /**
     * Read only while onCreateView builds the rows, so setGroupCreationInvalid must be called
     * before the view is created for the add-group row to be disabled.
     */
    private var isGroupCreationValid: Boolean = true
    private lateinit var addConditionGroupRow: IconOptionRow
    private lateinit var addConditionRow: IconOptionRow
    private lateinit var deleteRow: IconOptionRow

    var actionsListener: ActionsListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ViewGroup {
        // Inflated without attaching to the container, because the fragment attaches the returned
        // view itself.
        val view = inflater.inflate(
            R.layout.filter_edit_condition_group_bottom_sheet,
            container,
            /* attachToRoot= */ false
        ) as ViewGroup

        addConditionRow = view.findViewById<IconOptionRow>(R.id.add_condition)
            .also { row ->
                row.setOnClickListener {
                    actionsListener?.onAddCondition()
                }
            }

        addConditionGroupRow = view.findViewById<IconOptionRow>(R.id.add_condition_group)
            .also { row ->
                if (isGroupCreationValid) {
                    row.setOnClickListener {
                        actionsListener?.onAddConditionGroup()
                    }
                } else {
                    // The disabled row still reacts to taps, but it shows an error dialog about
                    // the group maximum instead of calling the listener.
                    row.setDisabled(true)
                    row.setOnClickListener {
                        ErrorDialogUtils.showErrorDialog(
                            requireContext(),
                            R.string.filter_config_group_creation_max
                        )
                    }
                }
            }

        deleteRow = view.findViewById<IconOptionRow>(R.id.delete_condition)
            .also { row ->
                row.setOnClickListener {
                    actionsListener?.onDeleteConditionGroup()
                }
            }

        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Expands the sheet once it is shown, so all rows are visible at once. The cast assumes
        // the superclass builds a BottomSheetDialog.
        dialog.setOnShowListener { d ->
            (d as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onPause() {
        super.onPause()
        // Dismissing on pause means the sheet does not survive backgrounding, and the resulting
        // dismissal still reaches the listener through onDismiss.
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for the dismissal triggered by onPause as well as for other dismissals of the
        // sheet.
        actionsListener?.onDismiss()
    }

    override fun showDeleteWarning() {
        // Cancel has no handler, so it only closes the alert; only the Delete button calls
        // onConfirmDelete.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.filter_config_delete_group_title)
            .setMessage(R.string.filter_config_delete_group_message)
            .setPositiveButton(R.string.delete) { _, _ ->
                actionsListener?.onConfirmDelete()
            }
            .setNegativeButton(R.string.dialog_cancel, null)
            .show()
    }

    override fun setGroupCreationInvalid() {
        this.isGroupCreationValid = false
    }

    interface ActionsListener {
        fun onAddCondition()
        fun onAddConditionGroup()
        fun onDeleteConditionGroup()
        fun onConfirmDelete()
        fun onDismiss()
    }

    companion object {
        const val TAG = "FilterEditConditionGroupBottomSheet"
    }
}
