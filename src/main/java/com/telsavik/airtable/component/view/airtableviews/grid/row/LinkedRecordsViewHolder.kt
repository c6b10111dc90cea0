/*
 * Handles a click on a linked records cell by showing the linked records edit sheet on the host
 * activity's fragment manager; when a sheet is returned, its dismissal ends the cell's selection
 * through onSelectEnd.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.row

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.telsavik.airtable.android.core.lib.utils.getActivity
import com.telsavik.airtable.component.fragment.bottomsheet.record.LinkedRecordsCellEditBottomSheet

/**
 * Opens the linked records edit sheet for a clicked cell.
 */
class LinkedRecordsViewHolder(
  itemView: View,
) : BaseRecordCellViewHolder(itemView) {
  fun onClick(recordDetails: RecordDetails) {
    LinkedRecordsCellEditBottomSheet.showIfNotAlreadyShowing((itemView.context.getActivity() as FragmentActivity).supportFragmentManager, recordDetails)
      ?.onSheetDismiss = {
        onSelectEnd()
      }
  }
}
