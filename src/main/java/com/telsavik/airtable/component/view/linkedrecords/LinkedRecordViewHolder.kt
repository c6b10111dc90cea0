/*
 * Gives a linked-record card visual feedback during item touch handling by enlarging it while
 * selected and restoring it when cleared.
 */
package com.telsavik.airtable.component.view.linkedrecords

import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.component.view.LinkedRecordCard
import com.telsavik.airtable.lib.ItemTouchHelperViewHolder

class LinkedRecordViewHolder(
    var linkedRecordCard: LinkedRecordCard,
) : RecyclerView.ViewHolder(linkedRecordCard), ItemTouchHelperViewHolder {

    override fun onItemSelected() {
        itemView.scaleX = ON_LONG_PRESS_SCALE_FACTOR
        itemView.scaleY = ON_LONG_PRESS_SCALE_FACTOR
    }

    override fun onItemClear() {
        itemView.scaleX = ON_LONG_PRESS_IDENTITY_SCALE
        itemView.scaleY = ON_LONG_PRESS_IDENTITY_SCALE
    }

    private companion object {
        /**
         * 1.05 draws the card 5% larger, so a 200px-wide card appears 210px wide, without changing
         * its layout size.
         */
        const val ON_LONG_PRESS_SCALE_FACTOR = 1.05f
        const val ON_LONG_PRESS_IDENTITY_SCALE = 1.0f
    }
}
