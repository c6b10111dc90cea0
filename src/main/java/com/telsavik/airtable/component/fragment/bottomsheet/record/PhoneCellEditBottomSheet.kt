/*
 * A phone cell edit sheet built on GenericDetailViewRendererCellEditBottomSheet. After the parent
 * builds the view, it hides the phone renderer's own action buttons and puts call and text buttons
 * into the sheet's action bar instead. getTextInput finds the SyncedEditText inside the renderer's
 * view, and the empty-state text depends on userCanEdit. showIfNotAlreadyShowing reuses a sheet
 * found under TAG, or creates one with the record details and the faster cell edit flag and shows
 * it.
 */
package com.telsavik.airtable.component.fragment.bottomsheet.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.utils.toStringOrEmpty
import com.telsavik.airtable.component.view.SyncedEditText
import com.telsavik.airtable.component.view.airtableviews.grid.row.RecordDetails
import com.telsavik.airtable.navigation.core.dialPhoneNumber
import com.telsavik.airtable.navigation.core.sendSmsMessage
import com.telsavik.airtable.type.provider.PhoneColumnTypeProvider.PhoneDetailViewRenderer

class PhoneCellEditBottomSheet : GenericDetailViewRendererCellEditBottomSheet() {
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState).apply {

            // If the renderer is not a PhoneDetailViewRenderer, renderer is null. Its buttons are
            // then not hidden, but the call and text buttons are still added.
            val renderer = detailViewRenderer as? PhoneDetailViewRenderer
            renderer?.hideActionButtons()

            // Passing actionBar with attachToRoot false gives the inflated view the action bar's
            // layout params without attaching it. addActionBarView does the attaching below.
            val actionButtons = inflater.inflate(R.layout.record_cell_edit_phone_actions, actionBar, false)

            // currentPhoneNumber is read inside the click listener, so edits made after the sheet
            // opened are dialled or texted.
            actionButtons.findViewById<ImageView>(R.id.call_button).setOnClickListener {
                requireContext().dialPhoneNumber(renderer?.currentPhoneNumber.toStringOrEmpty())
            }
            actionButtons.findViewById<ImageView>(R.id.text_button).setOnClickListener {
                requireContext().sendSmsMessage(renderer?.currentPhoneNumber.toStringOrEmpty())
            }

            addActionBarView(actionButtons)
        }
    }

    /**
     * Takes the first child of the synced_edit_text_container frame. first() throws if the
     * container has no children. If the first child is not a SyncedEditText, the safe cast returns
     * null.
     */
    override fun getTextInput(): EditText? {
        return detailViewRenderer
            ?.getView()
            ?.findViewById<FrameLayout>(R.id.synced_edit_text_container)
            ?.children
            ?.first() as? SyncedEditText
    }

    /**
     * Editors are shown phone_cell_edit_empty_state. Users who cannot edit are shown
     * phone_cell_uneditable_empty_state.
     */
    override fun getEmptyStateMessage(): String {
        return if (userCanEdit) {
            resources.getString(R.string.phone_cell_edit_empty_state)
        } else {
            resources.getString(R.string.phone_cell_uneditable_empty_state)
        }
    }
    
    companion object {
        const val TAG: String = "PhoneCellEditBottomSheet"

        fun showIfNotAlreadyShowing(
            supportFragmentManager: FragmentManager,
            recordDetails: RecordDetails
        ): RecordCellEditBottomSheetFragment {
            // Returns an existing sheet under TAG when one casts to
            // RecordCellEditBottomSheetFragment, so a second sheet is not stacked on top of it.
            return supportFragmentManager.findFragmentByTag(TAG) as? RecordCellEditBottomSheetFragment
                ?: PhoneCellEditBottomSheet().apply {
                    // The Bundle is assigned as arguments before show, so the record details and
                    // the faster cell edit flag are present when the fragment is created.
                    Bundle().apply {
                        putParcelable(RecordCellEditBottomSheetFragment.ARGUMENT_KEY_RECORD_DETAILS, recordDetails)
                        putBoolean(RecordCellEditBottomSheetFragment.ARGUMENT_KEY_IS_FASTER_CELL_EDIT, true)
                        arguments = this
                    }
                    show(supportFragmentManager, TAG)
                }.run { this as RecordCellEditBottomSheetFragment }
        }
    }
}
