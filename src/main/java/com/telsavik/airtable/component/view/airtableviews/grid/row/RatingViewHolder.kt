/*
 * Handles a tap on a rating cell by showing the rating editor sheet for that record, calling
 * onSelectEnd when the sheet closes.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.row

import android.view.View
import com.telsavik.airtable.android.core.lib.utils.getActivity
import androidx.fragment.app.FragmentActivity
import unnamed.RatingCellEditBottomSheet

/** [RecyclerView.ViewHolder] for rating cells for the grid view. */
class RatingViewHolder(itemView: View) : GenericDetailViewRendererViewHolder(itemView) {

    override fun onClick(recordDetails: RecordDetails) {
        // The sheet needs the activity's support fragment manager, so the host must be a
        // FragmentActivity.
        val activity = itemView.context.getActivity() as FragmentActivity
        val fragmentManager = activity.supportFragmentManager
        RatingCellEditBottomSheet.showIfNotAlreadyShowing(
            supportFragmentManager = fragmentManager,
            recordDetails = recordDetails,
        ).onSheetDismiss = { onSelectEnd() }
    }
}
