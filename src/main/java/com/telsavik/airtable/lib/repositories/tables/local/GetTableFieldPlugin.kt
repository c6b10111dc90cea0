/*
 * Reads a row's comment counts from a snapshot of the shared table map.
 */
package com.telsavik.airtable.lib.repositories.tables.local

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.TableKey
import com.telsavik.airtable.model.lib.api.RowCommentCounts
import com.telsavik.airtable.model.lib.api.table
import kotlinx.coroutines.flow.first

class GetTableFieldPlugin(
    private val coreTableRepository: CoreTableRepository,
) : GetTableFieldDelegate {
    override suspend fun suspendGetTableRowCommentCounts(
        applicationId: ApplicationId,
        tableId: TableId,
        rowId: String,
    ): RowCommentCounts {
        val tableKey = TableKey(applicationId, tableId)
        // first() reads the current map without waiting; a missing table, an entry with no Table,
        // or an unknown row each fall back to RowCommentCounts.EMPTY.
        return coreTableRepository.tablesByKey.first()[tableKey]?.table()?.rowCommentCountsByRowId?.get(rowId) ?: RowCommentCounts.EMPTY
    }
}
