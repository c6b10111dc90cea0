/*
 * Holds one sort-rule row: a column spinner and a sort-order spinner, each given its own adapter
 * here, plus a remove button. usedColumnIds reaches only the column adapter and is fixed when the
 * holder is created, not on each bind.
 */
package com.telsavik.airtable.component.view.airtableviews.config

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.telsavik.airtable.R
import com.telsavik.airtable.lib.SpinnerWrapContent

class ViewConfigColumnOrderItemViewHolder(
    view: View,
    usedColumnIds: Set<String>,
) : RecyclerView.ViewHolder(view) {
    var columnSpinner: SpinnerWrapContent
    val removeButton: ImageView
    var columnSpinnerAdapter: ViewConfigColumnSpinnerAdapter
    var orderSpinner: SpinnerWrapContent
    var orderSpinnerAdapter: ViewConfigOrderSpinnerAdapter

    init {
        columnSpinner = view.findViewById(R.id.spinner_column)
        removeButton = view.findViewById(R.id.remove)

        // The adapter is also given the spinner itself.
        columnSpinnerAdapter = ViewConfigColumnSpinnerAdapter(view.context, columnSpinner, usedColumnIds)
        columnSpinner.adapter = columnSpinnerAdapter

        orderSpinner = view.findViewById(R.id.spinner_sort_order)
        orderSpinnerAdapter = ViewConfigOrderSpinnerAdapter(view.context, orderSpinner)
        orderSpinner.adapter = orderSpinnerAdapter
    }
}
