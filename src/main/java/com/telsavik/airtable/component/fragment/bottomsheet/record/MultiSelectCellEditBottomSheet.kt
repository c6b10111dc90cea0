/*
 * A bottom sheet for editing a multi-select cell, built on SelectFlowLayoutFragment. It reuses the
 * parent's view and calls toggleSelectedOptions(false) once that view exists. It dismisses itself
 * when a column config update shows the column is no longer MULTI_SELECT, and it always reports
 * the switch button as shown. showIfNotAlreadyShowing returns a sheet already registered under
 * TAG, or builds a new one, fills its arguments and shows it.
 */
package com.telsavik.airtable.component.fragment.bottomsheet.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.telsavik.airtable.component.fragment.SelectFlowLayoutFragment
import com.telsavik.airtable.component.view.airtableviews.grid.row.RecordDetails
import com.telsavik.airtable.model.lib.api.ColumnType

class MultiSelectCellEditBottomSheet : SelectFlowLayoutFragment() {
    /**
     * The parent builds the view first, and toggleSelectedOptions(false) runs only after that. The
     * view is returned unchanged.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = super.onCreateView(inflater, container, savedInstanceState).also { toggleSelectedOptions(false) }

    override fun updateColumnConfig() {
        // Close the sheet once the column is no longer a multi-select
        if (column?.type != ColumnType.MULTI_SELECT) {
            dismiss()
        }
    }

    override fun shouldShowSwitchButton(): Boolean = true

    companion object {
        const val TAG = "MultiSelectCellEditBottomSheet"

        fun showIfNotAlreadyShowing(
            supportFragmentManager: FragmentManager,
            selectIds: Array<String>,
            optsJson: String,
            recordDetails: RecordDetails
        ): RecordCellEditBottomSheetFragment {
            // If a fragment is already registered under TAG and casts to
            // RecordCellEditBottomSheetFragment, it is returned and nothing new is shown, so
            // repeated taps open only one sheet. A fragment under TAG of another type fails the
            // safe cast, and a new sheet is created.
            return supportFragmentManager.findFragmentByTag(TAG) as? RecordCellEditBottomSheetFragment
                ?: MultiSelectCellEditBottomSheet().apply {
                    // safeSetArguments must run first: the next two puts use arguments?., so they
                    // are skipped if no arguments Bundle exists at that point.
                    safeSetArguments(3, selectIds, optsJson)
                    arguments?.putParcelable(RecordCellEditBottomSheetFragment.ARGUMENT_KEY_RECORD_DETAILS, recordDetails)
                    arguments?.putBoolean(RecordCellEditBottomSheetFragment.ARGUMENT_KEY_IS_FASTER_CELL_EDIT, true)
                    // show is called only after all arguments are stored, so the sheet sees them
                    // when it is created.
                    show(supportFragmentManager, TAG)
                }.run { this as RecordCellEditBottomSheetFragment }
        }
    }
}
