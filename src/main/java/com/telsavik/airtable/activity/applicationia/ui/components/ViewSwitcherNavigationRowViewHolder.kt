/*
 * Binds one table row in the view switcher list. It shows the table's name, marks the selected
 * table with a check icon and a highlighted background, and passes the table's id to the click
 * callback.
 */
package com.telsavik.airtable.activity.applicationia.ui.components

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.applicationia.model.NavigationViewTableRowInfo
import com.telsavik.airtable.databinding.ViewholderViewSwitcherNavigationRowBinding

class ViewSwitcherNavigationRowViewHolder(
    private val viewBinding: ViewholderViewSwitcherNavigationRowBinding
): RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(
        viewModel: NavigationViewTableRowInfo,
        onRowClicked: (String) -> Unit
    ) {
        with(viewBinding) {
            with (viewModel) {
                viewBinding.tableName.text = viewModel.tableName
                activeCheckImageview.isVisible = isSelectedTable
                // Resource id 0 clears the background, so a recycled row that was selected loses
                // its highlight when it is rebound to an unselected table.
                val backgroundResId = if (isSelectedTable) R.color.aero_background_selected else 0
                root.setBackgroundResource(backgroundResId)
                // Each bind replaces the previous listener, so a click always reports the table id
                // of the model currently bound to the row.
                viewBinding.root.setOnClickListener {
                    onRowClicked(viewModel.tableId)
                }
            }
        }
    }

}
