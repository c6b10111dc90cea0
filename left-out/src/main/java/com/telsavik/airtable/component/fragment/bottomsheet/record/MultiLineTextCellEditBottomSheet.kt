package com.telsavik.airtable.component.fragment.bottomsheet.record

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.telsavik.airtable.component.view.airtableviews.grid.row.RecordDetails
import com.telsavik.airtable.component.view.mentions.MentionableInputPresenter
import javax.inject.Inject

/**
 * Bottom sheet for editing a multi-line text cell of the grid; the column's type provider supplies
 * the renderer, as for the other generic cell sheets.
 */
class MultiLineTextCellEditBottomSheet : GenericDetailViewRendererCellEditBottomSheet() {

    @Inject
    lateinit var presenter: MentionableInputPresenter

    companion object {
        const val TAG = "MultiLineTextCellEditBottomSheet"

        fun showIfNotAlreadyShowing(
            supportFragmentManager: FragmentManager,
            recordDetails: RecordDetails,
        ): RecordCellEditBottomSheetFragment {
            var bottomSheetFragment =
                supportFragmentManager.findFragmentByTag(TAG) as? RecordCellEditBottomSheetFragment
            if (bottomSheetFragment == null) {
                bottomSheetFragment = MultiLineTextCellEditBottomSheet()
                bottomSheetFragment.arguments = Bundle().apply {
                    putParcelable("record_details", recordDetails)
                    putBoolean("is_faster_cell_edit", true)
                }
                bottomSheetFragment.show(supportFragmentManager, TAG)
            }
            return bottomSheetFragment
        }
    }
}
