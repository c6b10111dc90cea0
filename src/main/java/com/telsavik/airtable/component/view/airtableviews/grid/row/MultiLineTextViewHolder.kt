/*
 * Handles a click on a multi-line text cell by showing the multi-line text edit sheet, unless one
 * is already showing, and ending the cell's selection via onSelectEnd when that sheet is
 * dismissed.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.row

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.telsavik.airtable.android.core.lib.utils.getActivity
import com.telsavik.airtable.component.fragment.bottomsheet.record.MultiLineTextCellEditBottomSheet

/**
 * Opens the multi-line text edit sheet for a clicked cell.
 */
class MultiLineTextViewHolder(
  itemView: View,
) : GenericDetailViewRendererViewHolder(itemView) {
  /**
   * The host activity must be a FragmentActivity, since its supportFragmentManager hosts the
   * sheet.
   */
  override fun onClick(recordDetails: RecordDetails) {

    MultiLineTextCellEditBottomSheet.showIfNotAlreadyShowing((itemView.context.getActivity() as FragmentActivity).supportFragmentManager, recordDetails).onSheetDismiss = {
      onSelectEnd()
    }
  }
}
