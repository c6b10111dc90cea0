/*
 * Lets a single-line text cell be edited from the grid: a tap shows the text editor bottom sheet
 * for the record, and its dismissal calls onSelectEnd.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.row

import android.view.View
import com.telsavik.airtable.android.core.lib.utils.getActivity
import androidx.fragment.app.FragmentActivity
import com.telsavik.airtable.component.fragment.bottomsheet.record.SingleLineTextCellEditBottomSheet

/** [RecyclerView.ViewHolder] for single line text cells for the grid view. */
class SingleLineTextViewHolder(itemView: View) : GenericDetailViewRendererViewHolder(itemView) {

    override fun onClick(recordDetails: RecordDetails) {
        val activity = itemView.context.getActivity() as FragmentActivity
        val fragmentManager = activity.supportFragmentManager
        // Only record details are passed; the sheet is given no current value or column options
        // here.
        SingleLineTextCellEditBottomSheet.showIfNotAlreadyShowing(
            supportFragmentManager = fragmentManager,
            recordDetails = recordDetails
        ).onSheetDismiss = { onSelectEnd() }
    }
}
