/*
 * Exposes single properties of a table (active table ID, name, description, lock and comment
 * counts) as flows derived from the repository's activeTableId, tablesByKey and streamActiveTable
 * flows. Each table lookup uses a TableKey built from the application and table IDs, picks one
 * field, and most methods add distinctUntilChanged so subscribers see only changes to that field
 * rather than every map update. Row comment totals add a row's own count to the cell totals of
 * caller-chosen columns through one private helper. The class holds no state beyond the injected
 * repository.
 */
package com.telsavik.airtable.lib.repositories.tables.local

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.TableKey
import com.telsavik.airtable.model.lib.api.ColumnCommentCounts
import com.telsavik.airtable.model.lib.api.RowCommentCounts
import com.telsavik.airtable.model.lib.api.TableLock
import com.telsavik.airtable.model.lib.api.table

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

class StreamTableFieldPlugin(
  private val coreTableRepository: CoreTableRepository,
) : StreamTableFieldDelegate {

  /**
   * An application missing from the activeTableId map produces no emission rather than null, so
   * the flow stays silent until a table becomes active for it.
   */
  override fun streamActiveTableId(applicationId: ApplicationId): Flow<TableId> {
    return coreTableRepository.activeTableId
      .mapNotNull { it[applicationId] }
      // Empty IDs are skipped rather than emitted.
      .filter { !it.isEmpty }
      .distinctUntilChanged()
  }

  /**
   * mapNotNull skips updates where the table or its name is missing, so the flow keeps its last
   * name instead of emitting a gap.
   */
  override fun streamTableName(applicationId: ApplicationId, tableId: TableId): Flow<String> {
    return coreTableRepository.tablesByKey
      .mapNotNull { tablesMap -> tablesMap[TableKey(applicationId, tableId)]?.table()?.name }
      .distinctUntilChanged()
  }

  override fun streamActiveTableName(applicationId: ApplicationId): Flow<String> {
    return coreTableRepository.streamActiveTable(applicationId)
      .mapNotNull { it?.name }
      .distinctUntilChanged()
  }

  /**
   * Uses map rather than mapNotNull, so a missing table or description emits null.
   */
  override fun streamTableDescription(applicationId: ApplicationId, tableId: TableId): Flow<String?> {
    return coreTableRepository.tablesByKey
      .map { tablesMap -> tablesMap[TableKey(applicationId, tableId)]?.table()?.description }
      .distinctUntilChanged()
  }

  override fun streamTableRowTotalCommentCounts(
    applicationId: ApplicationId,
    tableId: TableId,
    rowId: RowId,
    includedCellCommentColumnIds: Collection<ColumnId>
  ): Flow<Int> {
    // A missing table or a row with no counts entry yields 0.
    return coreTableRepository.tablesByKey.map { tablesMap ->
      tablesMap[TableKey(applicationId, tableId)]
        ?.table()
        ?.rowCommentCountsByRowId
        ?.get(rowId.value)
        ?.let { rowCommentCounts -> getCountIncludingCellComments(rowCommentCounts, includedCellCommentColumnIds) }
        ?: 0
    }
    .distinctUntilChanged()
  }

  override fun streamTableTotalCommentCountsByRowId(
    applicationId: ApplicationId,
    tableId: TableId,
    includedCellCommentColumnIds: Collection<ColumnId>
  ): Flow<Map<RowId, Int>> {
    // The count map is keyed by raw row values, which assertModelIdType turns back into RowId
    // keys. A missing table gives an empty map.
    return coreTableRepository.tablesByKey.map { tablesMap ->
      (tablesMap[TableKey(applicationId, tableId)]
        ?.table()?.rowCommentCountsByRowId ?: mapOf())
        .map { (rowId, rowCommentCounts) -> rowId.assertModelIdType(RowId::class.java) to getCountIncludingCellComments(rowCommentCounts, includedCellCommentColumnIds) }
        .toMap()
    }
    .distinctUntilChanged()
  }

  override fun streamTableRowCommentCounts(
    applicationId: ApplicationId,
    tableId: TableId,
    rowId: RowId
  ): Flow<RowCommentCounts> {
    // Falls back to RowCommentCounts.EMPTY, so every upstream update produces a value even before
    // the row has counts.
    return coreTableRepository.tablesByKey.map { tablesMap ->
      tablesMap[TableKey(applicationId, tableId)]
        ?.table()
        ?.rowCommentCountsByRowId
        ?.get(rowId.value)
        ?: RowCommentCounts.EMPTY
    }
    .distinctUntilChanged()
  }

  override fun streamCellCommentCounts(
    applicationId: ApplicationId,
    tableId: TableId,
    rowId: RowId,
    columnId: ColumnId
  ): Flow<ColumnCommentCounts> {
    // Duplicates are already filtered upstream. A column with no entry emits nothing for that
    // update.
    return streamTableRowCommentCounts(applicationId, tableId, rowId)
      .mapNotNull { rowCommentCounts -> rowCommentCounts.commentCountsByColumnId[columnId.value] }
  }

  override fun streamTableLock(applicationId: ApplicationId, tableId: TableId): Flow<TableLock?> {
    return coreTableRepository.tablesByKey.map { tablesMap ->
      tablesMap[TableKey(applicationId, tableId)]
        ?.table()
        ?.lock
    }
    .distinctUntilChanged()
  }

  /**
   * Only the listed columns contribute cell counts. Duplicate IDs in the collection are summed
   * again. Example: rowLevelCommentCount 2, column A total 3, column B absent gives 2 + 3 + 0 = 5.
   */
  private fun getCountIncludingCellComments(rowCommentCounts: RowCommentCounts, includedCellCommentColumnIds: Collection<ColumnId>): Int {
    val cellLevelCount = includedCellCommentColumnIds.sumOf { rowCommentCounts.commentCountsByColumnId[it.value]?.total ?: 0 }
    return rowCommentCounts.rowLevelCommentCount + cellLevelCount
  }
}
