/*
 * Shows the rich text cell editor for the tapped record, and calls onSelectEnd when the sheet is
 * dismissed.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.row

import android.view.View
import com.telsavik.airtable.android.core.lib.utils.getActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import unnamed.RichTextCellEditBottomSheet

class RichTextViewHolder(itemView: View) : GenericDetailViewRendererViewHolder(itemView) {
    override fun onClick(recordDetails: RecordDetails) {
        val activity = itemView.context.getActivity() as FragmentActivity
        val fragmentManager: FragmentManager = activity.supportFragmentManager
        // No callback is registered on the session manager here, unlike the select and
        // collaborator holders.
        RichTextCellEditBottomSheet.showIfNotAlreadyShowing(
            supportFragmentManager = fragmentManager,
            recordDetails = recordDetails,
        ).onSheetDismiss = { onSelectEnd() }
    }
}
