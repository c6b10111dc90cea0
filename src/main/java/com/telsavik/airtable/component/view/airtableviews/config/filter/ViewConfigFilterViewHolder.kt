/*
 * RecyclerView holders for each kind of filter list row. The unsupported-error, add-group and
 * add-condition holders only wrap their item view. The header holder picks its text from two flags
 * and a RowUnit. The comparison and group holders expose their custom row views for binding
 * elsewhere.
 */
package com.telsavik.airtable.component.view.airtableviews.config.filter

import android.view.View as AndroidView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telsavik.airtable.R
import com.telsavik.airtable.component.view.airtableviews.config.filter.condition.ViewConfigFilterRow
import com.telsavik.airtable.component.view.airtableviews.config.filter.group.ViewConfigFilterConditionGroupRow
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.rowunits.android.RowUnitStringsResource
import com.telsavik.airtable.rowunits.android.getRowUnitString

/**
 * Being sealed, the holder set is closed, so a when over these subclasses can be exhaustive
 * without an else branch.
 */
sealed class ViewConfigFilterViewHolder(itemView: AndroidView) : RecyclerView.ViewHolder(itemView) {

    class UnsupportedErrorViewHolder(itemView: AndroidView) : ViewConfigFilterViewHolder(itemView)

    class AddNewConditionGroupViewHolder(itemView: AndroidView) : ViewConfigFilterViewHolder(itemView)

    class AddNewConditionViewHolder(itemView: AndroidView) : ViewConfigFilterViewHolder(itemView)

    class HeaderViewHolder(val view: TextView) : ViewConfigFilterViewHolder(view) {
        fun bind(hasFilters: Boolean, isActionsHeader: Boolean, rowUnit: RowUnit) {
            // Branch order matters: an empty filter list wins even for the actions header, e.g.
            // hasFilters=false and isActionsHeader=true shows the no-filters string.
            when {
                !hasFilters -> {
                    view.setText(R.string.filter_config_no_filters)
                }

                isActionsHeader -> {
                    view.setText(R.string.filter_config_actions_header)
                }

                else -> {
                    // Only this branch uses rowUnit, resolving the header string for that unit
                    // through the view's context.
                    view.text = view.context.getRowUnitString(
                        RowUnitStringsResource.FILTER_CONFIG_HEADER,
                        rowUnit
                    )
                }
            }
        }
    }

    class ColumnComparisonFilterViewHolder(val view: ViewConfigFilterRow) : ViewConfigFilterViewHolder(view)

    class ConditionGroupViewHolder(val view: ViewConfigFilterConditionGroupRow) : ViewConfigFilterViewHolder(view)
}
