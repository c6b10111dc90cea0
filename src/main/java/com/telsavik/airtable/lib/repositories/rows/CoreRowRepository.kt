package com.telsavik.airtable.lib.repositories.rows

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.RowKey
import com.telsavik.airtable.model.lib.events.TableEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.JsonElement

/**
 * The shared state flow of rows; writers replace the whole map rather than mutating it.
 */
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
