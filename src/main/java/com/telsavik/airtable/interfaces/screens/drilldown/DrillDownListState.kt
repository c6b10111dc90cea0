package com.telsavik.airtable.interfaces.screens.drilldown

import com.telsavik.airtable.android.core.lib.utils.filterNotNullValues
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.lib.usecases.QueryResult
import com.telsavik.airtable.lib.usecases.getCardRenderer
import com.telsavik.airtable.model.lib.api.displaysAsAttachment

/**
 * State for a drilldown list component.
 *
 * @param queryResult The query result containing all available data
 * @param visibleColumnIds The columns to display
 */
data class DrillDownListState(
    private val queryResult: QueryResult.Success,
    val visibleColumnIds: List<ColumnId>,
) {
    /**
     * The first visible column ID (if any) whose column displays as an attachment.
     */
    val attachmentColumnId = visibleColumnIds.firstOrNull { columnId ->
        val columnData = queryResult.columnDataById[columnId] as? QueryResult.Success.ColumnData.Default
        // Columns that are not Default column data, or have no column, never count as attachments.
        columnData?.column?.displaysAsAttachment ?: false
    }

    /**
     * The column ID (if any) used as the title: the first visible column that isn't the attachment column.
     */
    val titleColumnId = visibleColumnIds.firstOrNull { it != attachmentColumnId }

    /**
     * The remaining column IDs that are not used for title or attachment display.
     */
    val mainContentColumnIds = visibleColumnIds.filter { it != attachmentColumnId && it != titleColumnId }

    /**
     * Covers every column in the query result, not only visible ones; non-Default columns map to
     * null type options.
     */
    val columnTypeOptionsByColumnId = queryResult.columnDataById.mapValues { (_, columnData) ->
        (columnData as? QueryResult.Success.ColumnData.Default)?.column?.typeOptions
    }

    /**
     * Built eagerly once per state instance, one item per row in query result order.
     */
    val items = queryResult.rowData.map { row ->
        DrillDownItem(
            row = row,
            visibleCardRendererByColumnId = visibleColumnIds.associateWith { columnId ->
                queryResult.getCardRenderer(
                    rowData = row,
                    columnId = columnId,
                )
            }.filterNotNullValues()
        )
    }
}
