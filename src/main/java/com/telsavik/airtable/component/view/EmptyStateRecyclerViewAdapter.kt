/*
 * Makes a RecyclerView show one empty-state row when there is no data. Subclasses supply the data
 * count, types and holders, and the final overrides put in a single empty-state item whenever the
 * data count is zero.
 */
package com.telsavik.airtable.component.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class EmptyStateRecyclerViewAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    companion object {
        /**
         * Data view types must differ from 999, or onCreateViewHolder would build the empty-state
         * holder for a data row.
         */
        const val EMPTY_STATE_VIEW = 999 // View type reserved for the empty state view
    }

    abstract fun getDataItemCount(): Int
    abstract fun getDataItemViewType(position: Int): Int
    abstract fun onCreateNonEmptyViewHolder(parent: ViewGroup, viewType: Int): VH
    abstract fun getEmptyStateViewHolder(parent: ViewGroup): VH

    final override fun getItemCount(): Int {
        val dataItemCount = getDataItemCount()
        return if (dataItemCount == 0) {
            1 // Without data items there is still one item, so we can show the empty state view
        } else {
            dataItemCount
        }
    }

    final override fun getItemViewType(position: Int): Int {
        // Reads the live data count, so position 0 maps to the empty-state type only while the
        // data is empty.
        return if (getDataItemCount() == 0) {
            EMPTY_STATE_VIEW
        } else {
            getDataItemViewType(position)
        }
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return if (isEmptyStateView(viewType)) {
            getEmptyStateViewHolder(parent)
        } else {
            onCreateNonEmptyViewHolder(parent, viewType)
        }
    }

    private fun isEmptyStateView(viewType: Int): Boolean {
        return viewType == EMPTY_STATE_VIEW
    }
}
