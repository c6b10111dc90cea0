/*
 * Adapter for the drawer's table list, built on ListAdapter so each submitted list is diffed
 * against the previous one. Rows are matched by tableId and rebound only when their data changes.
 * onCreateViewHolder inflates one row per holder, and onBindViewHolder hands the item and the
 * click callback to bind, which applies the selection styling.
 */
package com.telsavik.airtable.activity.applicationia.ui.components

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.applicationia.model.NavigationViewTableRowInfo
import com.telsavik.airtable.databinding.ViewSwitcherNavigationViewTableRowBinding

// Resource id 0 clears a view's background.
private const val NULL_BACKGROUND_RES_INT = 0

internal class ViewSwitcherNavigationViewAdapter(
    private val tableRowClickedAction: (selectedTableId: String) -> Unit,
) : ListAdapter<NavigationViewTableRowInfo, ViewSwitcherNavigationViewAdapter.TableRowViewHolder>(
    object : DiffUtil.ItemCallback<NavigationViewTableRowInfo>() {
        /**
         * Identity is tableId alone, so a renamed table counts as the same row and is updated in
         * place rather than removed and reinserted.
         */
        override fun areItemsTheSame(first: NavigationViewTableRowInfo, second: NavigationViewTableRowInfo): Boolean =
            first.tableId == second.tableId

        /**
         * Uses data class equality, so any changed field, such as isSelectedTable, triggers a
         * rebind.
         */
        override fun areContentsTheSame(first: NavigationViewTableRowInfo, second: NavigationViewTableRowInfo): Boolean =
            first == second
    }
) {
    class TableRowViewHolder(
        private val viewBinding: ViewSwitcherNavigationViewTableRowBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Holders are recycled, so both branches must set the background and the typeface.
         * Otherwise a holder last bound as selected would keep its bold text and white background
         * when it shows an unselected table.
         */
        fun bind(tableRowInfo: NavigationViewTableRowInfo, tableRowClickedAction: (tableId: String) -> Unit) {

            // The listener is replaced on every bind, so it captures this item's tableId and not
            // one from an item the holder showed earlier.
            viewBinding.root.setOnClickListener {
                tableRowClickedAction(tableRowInfo.tableId)
            }

            viewBinding.tableNameTextView.text = tableRowInfo.tableName
            viewBinding.ellipsisIcon.setIconResource(R.drawable.overflow_icon_24)
            if (tableRowInfo.isSelectedTable) {
                viewBinding.root.setBackgroundResource(R.drawable.rounded_white_background_8)
                viewBinding.tableNameTextView.typeface = Typeface.DEFAULT_BOLD
            } else {
                viewBinding.root.setBackgroundResource(NULL_BACKGROUND_RES_INT)
                viewBinding.tableNameTextView.typeface = Typeface.DEFAULT
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TableRowViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the row view itself.
        return TableRowViewHolder(
            ViewSwitcherNavigationViewTableRowBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: TableRowViewHolder, position: Int) {
        holder.bind(getItem(position), tableRowClickedAction)
    }
}
