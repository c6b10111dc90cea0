/*
 * Defines a row store kept as a state flow keyed by RowKey, with a single-cell update, plus Row
 * helpers that read cell values by typed column id.
 */
package com.telsavik.airtable.lib.repositories.rows

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.RowKey
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.events.TableEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.JsonElement

interface CoreRowRepository {
    val rowsByKey: MutableStateFlow<Map<RowKey, AbstractRow>>
    fun updateCellValue(
        applicationId: ApplicationId,
        rowId: RowId,
        columnId: ColumnId,
        cellValue: JsonElement?,
        event: TableEvent.CellValueChanged,
    )
}

internal fun Row.getCellValue(columnId: ColumnId): JsonElement? = cellValuesByColumnId[columnId.value]

/**
 * Every key is converted with assertModelIdType before filtering, so the result holds only
 * requested columns the row actually has; requested ids missing from the row get no null entry.
 */
internal fun Row.getCellValues(
    columnIds: Collection<ColumnId>
): Map<ColumnId, JsonElement?> =
    cellValuesByColumnId
        .mapKeys { assertModelIdType<ColumnId>(it.key) }
        .filterKeys { columnId -> columnId in columnIds }
