/*
 * TableColumnPlugin keeps three stores in step: the ordered column ids of each table in
 * TableRepository, the column objects in LocalColumnRepository, and per-view column data in
 * ViewRepository. Reads look up the table snapshot by TableKey. They then choose a view: the
 * active view when the table is the active one, otherwise the first grid view or first supported
 * view of that table. The column order itself is worked out by GetColumnPlugin or
 * LocalColumnRepository. Streaming variants combine repository flows instead of reading snapshots.
 * Foreign-table lookups follow rollup columns until they reach a column that names the foreign
 * table.
 */
package com.telsavik.airtable.lib.repositories.columns

import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.basevalues.isNullOrEmpty
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.ColumnKey
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.TableKey
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository
import com.telsavik.airtable.lib.repositories.columns.local.ColumnsWithHiddenLast
import com.telsavik.airtable.lib.repositories.columns.local.GetColumnPlugin
import com.telsavik.airtable.lib.repositories.columns.local.LocalColumnRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.lib.repositories.tables.isColumnExternallySynced as isTableColumnExternallySynced
import com.telsavik.airtable.model.lib.api.AbstractColumn
import com.telsavik.airtable.model.lib.api.AirtableView
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.column
import com.telsavik.airtable.model.lib.api.table

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * Has no state of its own; every result is read from or written to the three injected
 * repositories.
 */
internal class TableColumnPlugin(
    private val tableRepository: TableRepository,
    private val viewRepository: ViewRepository,
    private val localColumnRepository: LocalColumnRepository,
) : TableColumnDelegate {
    /**
     * String overload that wraps both ids in their value types before the lookup.
     */
    override fun getColumnOrderWithHiddenLast(applicationId: String, tableId: String): List<Column?> =
        getColumnOrderWithHiddenLast(ApplicationId(applicationId), TableId(tableId))

    private fun getColumnOrderWithHiddenLast(applicationId: ApplicationId, tableId: TableId): List<Column?> {
        // Reads the current snapshot once, so the result is not updated later; a missing table
        // gives an empty list.
        return tableRepository.tablesByKey.value[TableKey(applicationId, tableId)]
            ?.table()?.let { table ->
                val activeViewDataHolder = getViewForColumnOrder(applicationId, tableId)
                // Gets the whole column map, the table's id order and the chosen view, which may
                // be null, and keeps only the column list of the result.
                GetColumnPlugin.getColumnOrderWithHiddenLast(
                    applicationId,
                    localColumnRepository.columnsById.value,
                    table.columnIds,
                    activeViewDataHolder
                ).columns
            } ?: emptyList()
    }

    override fun addTableColumn(applicationId: ApplicationId, tableId: TableId, column: Column) {
        // The column is stored before its id is appended, so anything that sees the new id in
        // columnIds can already resolve the column.
        localColumnRepository.addOrUpdateColumns(applicationId, listOf(column))
        tableRepository.updateExistingTable(applicationId, tableId) { table ->
            table.copy(columnIds = table.columnIds.plus(column.id))
        }
    }

    override fun updateTableColumns(applicationId: ApplicationId, tableId: TableId, columns: List<Column>) {
        // The given list becomes the full new order: ids absent from it leave columnIds but stay
        // in the local column store.
        localColumnRepository.addOrUpdateColumns(applicationId, columns)
        val columnOrder = columns.map { it.id }
        tableRepository.updateExistingTable(applicationId, tableId) {
            it.copy(columnIds = columnOrder)
        }
    }

    override fun updatePrimaryColumnId(applicationId: ApplicationId, tableId: TableId, primaryColumnId: ColumnId) {
        tableRepository.updateExistingTable(applicationId, tableId) {
            // Stored as the raw string value, not as a ColumnId.
            it.copy(primaryColumnId = primaryColumnId.value)
        }
    }

    override fun deleteTableColumn(applicationId: ApplicationId, tableId: TableId, columnId: ColumnId, isFromOwnClient: Boolean) {
        // The id is removed from the table first, so the table re-read below already lacks it.
        tableRepository.updateExistingTable(applicationId, tableId) { table ->
            table.copy(
                columnIds = table.columnIds.minus(columnId.value)
            )
        }
        val table = tableRepository.tablesByKey.value[TableKey(applicationId, tableId)]
        // If the table is not found, neither the view columns nor the local column are deleted.
        table?.table()?.run {
            viewIds.forEach {
                viewRepository.deleteViewColumn(it.value, columnId.value)
            }
            // isFromOwnClient is passed through unchanged; this class does not read it.
            localColumnRepository.deleteColumn(applicationId, columnId, isFromOwnClient)
        }
    }

    override fun streamTableColumnOrder(
        applicationId: ApplicationId,
        tableId: TableId
    ): Flow<List<String>> {
        val tableKey = TableKey(applicationId, tableId)
        // Emits on every tablesByKey emission, even when this table's ids did not change; an empty
        // list is emitted while the table is absent.
        return tableRepository.tablesByKey.map { tablesByKey ->
            val table = tablesByKey[tableKey]
            table?.table()?.columnIds ?: emptyList()
        }
    }

    override fun streamVisibleTableColumnOrAllIfNotPossible(
        applicationId: ApplicationId,
        tableId: TableId,
        viewId: ViewId?,
    ): Flow<List<Column?>> {
        return streamColumnsWithHiddenLast(applicationId, tableId, viewId)
            .map {
                // With 5 columns and firstHiddenColumnIndex 3, the first 3 are returned. An index
                // of 0 or -1 gives all 5, not an empty list.
                if (it.firstHiddenColumnIndex < 1) {
                    // No usable index of the first hidden column, so return all columns
                    it.columns
                } else {
                    // Only the columns before the first hidden one
                    it.columns.subList(0, it.firstHiddenColumnIndex)
                }
            }
    }

    override fun streamVisibleTableColumnIdOrAllIfNotPossible(applicationId: ApplicationId, tableId: TableId): Flow<List<ColumnId?>> {
        // Uses no view id, so the view is chosen as in streamColumnsWithHiddenLast for a null id.
        // Null columns stay null entries.
        return streamVisibleTableColumnOrAllIfNotPossible(applicationId = applicationId, tableId = tableId).map { columns ->
            columns.map { it?.id?.assertModelIdType(ColumnId::class.java) }
        }
    }

    override fun streamColumnsWithHiddenLast(
        applicationId: ApplicationId,
        tableId: TableId,
        viewId: ViewId?
    ): Flow<ColumnsWithHiddenLast> {
        // getActiveTableId is read once, when the flow is built, so a later change of active table
        // does not switch the branch for this flow.
        val activeViewOrNullFlow =
            if (viewId.isNullOrEmpty() && tableId != tableRepository.getActiveTableId(applicationId)) {
                // No view given and the table isn't the active one:
                // use the first supported view of that table.
                viewRepository.streamFirstSupportedView(applicationId, tableId)
            } else {
                // An explicit viewId is used even if the view belongs to another table; with none,
                // the active view id is taken at call time.
                viewRepository.streamView(viewId ?: viewRepository.getActiveViewId())
            }
        val streamTableColumnOrderFlow = streamTableColumnOrder(applicationId, tableId)
        // LocalColumnRepository combines the view and order flows; distinctUntilChanged drops
        // results equal to the previous one, such as those caused by unrelated table updates.
        return localColumnRepository.streamColumnsWithHiddenLast(
            applicationId,
            activeViewOrNullFlow,
            streamTableColumnOrderFlow
        ).distinctUntilChanged()
    }

    override fun getActiveTableColumnOrderWithHiddenLast(applicationId: ApplicationId?): List<Column?> {
        // A null application id gives an empty list without touching any repository.
        applicationId ?: return emptyList()
        val activeTableId = tableRepository.getActiveTableId(applicationId)
        // With no active table, TableId.Empty is used, which finds no table and so gives an empty
        // list.
        return getColumnOrderWithHiddenLast(applicationId, activeTableId ?: TableId.Empty)
    }

    @Deprecated("To be removed when java usages are removed")
    override fun getActiveTableColumnOrderWithHiddenLast(applicationId: String): List<Column?> {
        // String entry point that converts the id with assertModelIdType before delegating.
        return getActiveTableColumnOrderWithHiddenLast(applicationId.assertModelIdType(ApplicationId::class.java))
    }

    override fun getVisibleColumnOrder(applicationId: ApplicationId, tableId: TableId): List<Column> {
        // Uses the same view choice as getColumnOrderWithHiddenLast: the active view for the
        // active table, otherwise the first grid view.
        val view = getViewForColumnOrder(applicationId, tableId)
        // Keeps the view's own order and drops entries whose visibility is false; with no view the
        // list is empty.
        val visibleColumnOrder =
            view?.columnOrder?.filter { it.visibility }?.map { it.columnId } ?: emptyList()
        // The return type holds no nulls, so ids without a stored column cannot appear as null
        // entries.
        return localColumnRepository.getNonNullColumns(applicationId, visibleColumnOrder)
    }

    override fun getActiveTableVisibleColumnOrder(applicationId: ApplicationId?): List<Column?> {
        applicationId ?: return emptyList()
        val activeTableId = tableRepository.getActiveTableId(applicationId)
        // With no active table, TableId.Empty is passed, so the lookup normally finds no view to
        // read an order from.
        return getVisibleColumnOrder(applicationId, activeTableId ?: TableId.Empty)
    }

    @Deprecated("To be removed when java usages are removed")
    override fun getActiveTableVisibleColumnOrder(applicationId: String): List<Column?> {
        // String entry point that converts the id with assertModelIdType before delegating.
        return getActiveTableVisibleColumnOrder(applicationId.assertModelIdType(ApplicationId::class.java))
    }

    override fun getForeignKeyColumnCount(
        applicationId: ApplicationId,
        tableId: TableId
    ): Int {
        val table = tableRepository.tablesByKey.value[TableKey(applicationId, tableId)]
        // A missing table counts as 0 foreign key columns.
        val tableColumnIds = table?.table()?.columnIds ?: return 0
        // Ids with no stored column do not match FOREIGN_KEY and so are not counted.
        return tableColumnIds.count { columnId ->
            localColumnRepository.getColumn(
                applicationId = applicationId,
                columnId = columnId.assertModelIdType(ColumnId::class.java)
            )?.type == ColumnType.FOREIGN_KEY
        }
    }

    override fun streamColumnForeignTableId(
        applicationId: ApplicationId,
        columnId: ColumnId
    ): Flow<TableId> {
        // Re-runs the lookup on every change to the column map. Null results are skipped, so
        // nothing is emitted until the chain resolves, and equal table ids are not repeated.
        return localColumnRepository.columnsById
            .mapNotNull { columnsById ->
                getForeignTableIdForColumnId(columnsById, applicationId, columnId)
            }
            .distinctUntilChanged()
    }

    override fun isColumnExternallySynced(applicationId: ApplicationId, columnId: ColumnId): Boolean {
        // An unknown column is reported as not externally synced.
        val column = localColumnRepository.getColumn(applicationId, columnId) ?: return false
        return isColumnExternallySynced(applicationId, column)
    }

    override fun isColumnExternallySynced(applicationId: ApplicationId, column: Column): Boolean {
        // A column without parentTableId yields a null table, which the == true check turns into
        // false.
        val table = column.parentTableId?.let { tableId ->
            tableRepository.getTable(applicationId, tableId.assertModelIdType(TableId::class.java))
        }
        return table?.isTableColumnExternallySynced(column.id) == true
    }

    // Follows rollup columns until a column that carries the foreign table id.
    private fun getForeignTableIdForColumnId(
        columnsById: Map<ColumnKey, AbstractColumn?>,
        applicationId: ApplicationId,
        columnId: ColumnId
    ): TableId? {
        // Returns null at once if the starting column is not in the map.
        var column = columnsById[ColumnKey(applicationId, columnId)]?.column()
            ?: return null

        // Each pass replaces a relational column with its rollup column. For example, A with
        // rollup id B moves to B; if B is not relational, or is COUNT, the loop stops and B's
        // foreignTableId is read. A missing rollup id or column ends with null.
        while (column.isRelational && column.type != ColumnType.COUNT && !column.isFormulaicColumnInError) {
            val rollupColumnId = column.typeOptions?.foreignTableRollupColumnId
                    ?: return null
            column = columnsById[ColumnKey(applicationId, rollupColumnId.assertModelIdType(ColumnId::class.java))]?.column() ?: return null
        }
        return column.typeOptions?.foreignTableId?.assertModelIdType(TableId::class.java)
    }

    private fun getViewForColumnOrder(
        applicationId: ApplicationId,
        tableId: TableId
    ): AirtableView? {
        val activeTableId = tableRepository.getActiveTableId(applicationId)
        // The active view is returned whether or not it is a grid view.
        return if (activeTableId == tableId) {
            // Table is active so we can get the correct column order from the active view
            viewRepository.getActiveView()
        } else {
            // Table is not active: use the first grid view of the table.
            val firstGridViewWithColumnOrder = tableRepository.tablesByKey.value[TableKey(applicationId, tableId)]
                ?.table()
                ?.viewIds
                ?.firstOrNull { viewId ->
                    viewRepository.getView(viewId.assertModelIdType())?.isGridView() == true
                } ?: AirtableModelId.create(ViewId::class.java)
            // When the table is missing or has no grid view, the id created by
            // AirtableModelId.create is looked up instead.
            viewRepository.getView(firstGridViewWithColumnOrder)
        }
    }
}
