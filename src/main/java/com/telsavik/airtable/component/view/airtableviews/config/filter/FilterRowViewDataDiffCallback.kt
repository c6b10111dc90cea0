/*
 * Tells RecyclerView's DiffUtil how to match and compare filter rows when a new list replaces the
 * old one.
 */
package com.telsavik.airtable.component.view.airtableviews.config.filter

import androidx.recyclerview.widget.DiffUtil

class FilterRowViewDataDiffCallback : DiffUtil.ItemCallback<FilterRowViewData>() {
    override fun areItemsTheSame(
        oldItem: FilterRowViewData,
        newItem: FilterRowViewData
    ): Boolean {
        // Since && binds tighter than ||, two rows match whenever both are groups or both are
        // comparisons; ids are not compared, so contents are checked next.
        return oldItem is ConditionGroupViewData &&
                newItem is ConditionGroupViewData ||
                oldItem is ColumnComparisonViewData &&
                newItem is ColumnComparisonViewData
    }

    override fun areContentsTheSame(
        oldItem: FilterRowViewData,
        newItem: FilterRowViewData
    ): Boolean {
        // Data class equality compares every property, so any changed field, spinner selection or
        // callback instance makes the row rebind.
        return oldItem == newItem
    }
}
