/*
 * Builds one labelled field row for a record card: an icon for the column's display type, the
 * column name, and a value view produced by the provider for the column's type. All work happens
 * in the constructor, so each instance is fixed to one cell value. A provider that returns no card
 * view is replaced by an empty-cell placeholder, which is pinned to the top with a top margin
 * instead of centred. When a non-empty search query matches the cell's string form, the value area
 * gets the search highlight background.
 */
package com.telsavik.airtable.component.view.airtableviews.shared

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telsavik.airtable.R
import com.telsavik.airtable.app.AirtableApp
import com.telsavik.airtable.component.view.airtableviews.grid.cell.GridTableEmptyRecordCell
import com.telsavik.airtable.dagger.getColumnTypeProvider
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.DisplayTypeManager
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.util.matchWithCollapsedWhitespace
import kotlinx.serialization.json.JsonElement

/**
 * The table id, row id, cell value and row-unit map go straight to the type provider, both to
 * build the card view and to turn the value into text for search.
 */
class RecordItemCardField(
    context: Context,
    tableId: String,
    rowId: String,
    column: Column,
    cellValue: JsonElement?,
    tableIdToRowUnit: Map<String, RowUnit>,
    searchQuery: String?
) : ConstraintLayout(context) {

    private val applicationRepository = AirtableApp.instance.component.applicationRepository()
    private val emptyCellPadding = resources.getDimensionPixelSize(R.dimen.record_item_card_empty_cell_padding)
    private val columnIcon: ImageView
    private val columnName: TextView
    private val rowValue: FrameLayout

    init {
        // Inflates the layout into this view itself, so the three child lookups below only work
        // after this call.
        inflate(context, R.layout.record_item_card_field, this)

        columnIcon = findViewById(R.id.column_icon)
        columnName = findViewById(R.id.column_name)
        rowValue = findViewById(R.id.row_value)

        val padding = resources.getDimensionPixelSize(R.dimen.record_item_card_field_padding)
        setPadding(0, padding, 0, padding)

        columnIcon.setImageResource(DisplayTypeManager.getDisplayIconResource(column.displayType))

        columnName.text = column.name

        val columnTypeProvider = AirtableApp.instance.component.getColumnTypeProvider(column.type)

        val activeAppBlanket = applicationRepository.activeAppBlanket
        // The elvis fallback means rowValue always receives exactly one child, even when the
        // provider has nothing to show for this cell.
        val recordItemCardView = columnTypeProvider.getCardView(
            context,
            tableId,
            rowId,
            column.id,
            cellValue,
            column.typeOptions,
            activeAppBlanket,
            tableIdToRowUnit
        ) ?: GridTableEmptyRecordCell(context)

        val isEmptyRecordCell = recordItemCardView is GridTableEmptyRecordCell
        // Placeholder cells sit at the top-left, while real values are centred vertically and
        // start-aligned inside the fixed-height value area.
        val gravity = if (isEmptyRecordCell) Gravity.TOP or Gravity.START else Gravity.CENTER_VERTICAL or Gravity.START
        val cellTopMargin = if (isEmptyRecordCell) emptyCellPadding else 0

        // The value area's height comes from the column type and its options, not from the child's
        // content.
        rowValue.layoutParams.height = columnTypeProvider.getRecordItemCardHeight(column.typeOptions, rowValue.resources)

        // Keeps the child's own width and height but rebuilds them as FrameLayout params with the
        // gravity and margin chosen above, so the card view must already carry layout params.
        recordItemCardView.layoutParams = FrameLayout.LayoutParams(recordItemCardView.layoutParams.width, recordItemCardView.layoutParams.height, gravity).apply {
            setMargins(0, cellTopMargin, 0, 0)
        }

        rowValue.addView(recordItemCardView)

        // A null or empty query skips matching and leaves the default background.
        if (!searchQuery.isNullOrEmpty()) {
            // Matching uses the same provider, blanket and row units that built the card view, so
            // the text searched corresponds to the cell shown.
            val matchesSearch = matchWithCollapsedWhitespace(
                searchQuery,
                columnTypeProvider.convertCellValueToString(cellValue, column.typeOptions, activeAppBlanket, tableIdToRowUnit)
            )

            if (matchesSearch) {
                rowValue.setBackgroundResource(R.color.grid_cell_search_background)
            }
        }
    }
}
