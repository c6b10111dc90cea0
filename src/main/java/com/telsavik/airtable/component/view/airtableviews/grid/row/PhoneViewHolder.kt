/*
 * Opens the phone-number cell editor when a grid cell is tapped, and ends the cell's selection
 * through onSelectEnd once the bottom sheet is dismissed.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.row

import android.view.View
import com.telsavik.airtable.android.core.lib.utils.getActivity
import androidx.fragment.app.FragmentActivity
import com.telsavik.airtable.component.fragment.bottomsheet.record.PhoneCellEditBottomSheet

class PhoneViewHolder(itemView: View) : GenericDetailViewRendererViewHolder(itemView) {
    override fun onClick(recordDetails: RecordDetails) {
        // The cast throws if the view's activity is not a FragmentActivity.
        val activity = itemView.context.getActivity() as FragmentActivity
        val fragmentManager = activity.supportFragmentManager
        PhoneCellEditBottomSheet.showIfNotAlreadyShowing(
            supportFragmentManager = fragmentManager,
            recordDetails = recordDetails,
        ).onSheetDismiss = { onSelectEnd() }
    }
}
