/*
 * RecyclerView holders for the sidebar's view list. They form a sealed hierarchy so an adapter can
 * switch exhaustively over header, view and empty rows. Header and view rows implement
 * ItemTouchHelperViewHolder: onItemSelected paints a gray rounded background when a drag starts,
 * and onItemClear resets it to transparent. Header holders additionally report drag start and end
 * through callbacks supplied by whoever creates them.
 */
package com.telsavik.airtable.component.view.airtableviews.viewsidebar.select

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.lib.ItemTouchHelperViewHolder

sealed class ViewSelectionBaseHolder(
    view: android.view.View,
) : RecyclerView.ViewHolder(view) {
    class ViewHeaderRowHolder(
        view: android.view.View,
        val isMoreHeader: Boolean,
        private val onDragStart: (ViewHeaderRowHolder) -> Unit,
        private val onDragEnd: () -> Unit
    ) : ViewSelectionBaseHolder(view), ItemTouchHelperViewHolder {
        val label: TextView = view.findViewById(R.id.label)
        val editButton: ImageView = view.findViewById(R.id.edit)
        /**
         * Starts as null; binding code is expected to assign the section this header represents.
         */
        var viewSectionId: String? = null
        init {
            editButton.isVisible = isMoreHeader.not()
        }

        override fun onItemSelected() {
            onDragStart(this)
            itemView.setBackgroundResource(R.drawable.rounded_corner_filled_background_gray_border)
            // The edit button is hidden for the drag, and onItemClear does not restore it, so its
            // visibility depends on later binding.
            editButton.isVisible = false
        }

        override fun onItemClear() {
            onDragEnd()
            itemView.setBackgroundResource(R.color.transparent)
        }
    }

    class ViewSelectionRowHolder(
        view: android.view.View,
    ) : ViewSelectionBaseHolder(view), ItemTouchHelperViewHolder {
        /**
         * Narrows itemView to ViewSelectionRow; the cast throws ClassCastException if the holder
         * was built around a different view class.
         */
        val itemView: ViewSelectionRow
            get() {
                return super.itemView as ViewSelectionRow
            }

        override fun onItemSelected() {
            // super.itemView reaches the base property directly, without going through the casting
            // getter above.
            super.itemView.setBackgroundResource(R.drawable.rounded_corner_filled_background_gray_border)
        }

        override fun onItemClear() {
            super.itemView.setBackgroundResource(R.color.transparent)
        }
    }

    class EmptyViewSelectionViewHolder(
        view: android.view.View,
    ) : ViewSelectionBaseHolder(view)
}
