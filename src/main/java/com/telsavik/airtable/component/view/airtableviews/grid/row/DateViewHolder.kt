/*
 * Opens the date editor bottom sheet for a tapped grid cell in place of the generic editor that
 * the parent class shows.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.row

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.telsavik.airtable.android.core.lib.utils.getActivity
import com.telsavik.airtable.component.fragment.bottomsheet.record.date.DateCellEditBottomSheet

class DateViewHolder(itemView: View) : GenericDetailViewRendererViewHolder(itemView) {

    /**
     * The parent ends the selection with no undo. This override instead passes the sheet's
     * undoable action to onSelectEnd on dismiss, so a date change can be undone.
     */
    override fun onClick(recordDetails: RecordDetails) {
        (itemView.context.getActivity() as FragmentActivity).supportFragmentManager.let { parentFragmentManager ->
            DateCellEditBottomSheet.showIfNotAlreadyShowing(
                parentFragmentManager,
                recordDetails
            ).onSheetDismiss = { undoableAction ->
                onSelectEnd(undoableAction)
            }
        }
    }
}
