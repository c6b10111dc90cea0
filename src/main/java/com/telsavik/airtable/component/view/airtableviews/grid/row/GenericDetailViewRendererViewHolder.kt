/*
 * Opens a generic bottom sheet editor for a tapped grid cell through the hosting activity's
 * fragment manager. When the sheet is dismissed, it ends the cell selection with no undoable
 * action.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.row

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.telsavik.airtable.android.core.lib.utils.getActivity
import com.telsavik.airtable.component.fragment.bottomsheet.record.GenericDetailViewRendererCellEditBottomSheet

open class GenericDetailViewRendererViewHolder(itemView: View) : BaseRecordCellViewHolder(itemView) {

    /**
     * This method is open so that subclasses such as DateViewHolder can show a different sheet.
     */
    open fun onClick(recordDetails: RecordDetails) {
        (itemView.context.getActivity() as FragmentActivity).supportFragmentManager.let { parentFragmentManager ->
            GenericDetailViewRendererCellEditBottomSheet.showIfNotAlreadyShowing(
                parentFragmentManager,
                recordDetails
            ).onSheetDismiss = { onSelectEnd() }
        }
    }
}
