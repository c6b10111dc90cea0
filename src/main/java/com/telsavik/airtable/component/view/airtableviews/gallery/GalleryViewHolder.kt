/*
 * Defines the two kinds of gallery holder: a card holder wrapping a RecordItemCard that changes
 * height while dragged, and an empty-state holder wrapping a TextView for a message. The sealed
 * parent lets the adapter branch on the holder kind when binding and when assigning drag flags.
 */
package com.telsavik.airtable.component.view.airtableviews.gallery

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.component.view.airtableviews.shared.RecordItemCard
import com.telsavik.airtable.lib.ItemTouchHelperViewHolder

sealed class GalleryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    class GalleryCardViewHolder(
        itemView: RecordItemCard,
        private val cardColumnCount: Int,
    ) : GalleryViewHolder(itemView), ItemTouchHelperViewHolder {

        /**
         * Height limit, in pixels, applied to a card while it is dragged.
         */
        private val maxDragCardHeight: Int =
            itemView.resources.getDimensionPixelSize(R.dimen.record_item_card_max_drag_height)

        override fun onItemSelected() {
            // Only single-column galleries shrink, and only cards taller than the limit.
            if (cardColumnCount == 1 && itemView.height > maxDragCardHeight) {
                itemView.layoutParams.height = maxDragCardHeight
                itemView.invalidate()
                itemView.requestLayout()
            }
        }

        override fun onItemClear() {
            if (cardColumnCount == 1) {
                // In single-column galleries, height goes back to WRAP_CONTENT after every drag,
                // whether or not the card was shrunk.
                itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                itemView.invalidate()
                itemView.requestLayout()
            }
        }

        /**
         * Typed accessor; the constructor only accepts a RecordItemCard, so the cast matches what
         * was passed in.
         */
        val itemView: RecordItemCard get() = super.itemView as RecordItemCard
    }

    class GalleryEmptyStateViewHolder(itemView: TextView): GalleryViewHolder(itemView) {
        fun setMessage(message: String) {
            textView.text = message
        }

        private val textView get() = itemView as TextView
    }
}
