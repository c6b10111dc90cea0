/*
 * Follows one cell, chosen by application, row and column, through a stream of row maps and emits
 * its JsonElement on every update. It emits null when the key is absent, the entry is null or
 * rowOrNull is null, and it does not suppress repeats.
 */
package com.telsavik.airtable.lib.repositories.rows

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.RowKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.JsonElement

class RowCellValueFlow(
    private val flow: Flow<Map<RowKey, AbstractRow?>>,
    private val applicationId: ApplicationId,
    private val rowId: RowId,
    private val columnId: ColumnId,
): Flow<JsonElement?> {
    override suspend fun collect(collector: FlowCollector<JsonElement?>) {
        // A fresh RowKey is built from the stored ids on each update and used as the lookup key.
        flow.collect { rowsUpdate: Map<RowKey, AbstractRow?> ->
            collector.emit(rowsUpdate[RowKey(applicationId, rowId)]?.rowOrNull?.getCellValue(columnId))
        }
    }
}
