/*
 * Turns a page element's columns and rows into one flat list of grid cell states. The list holds a
 * header for each column first, then, for each row, one value cell per column in column order, so
 * C columns and R rows yield C*(R+1) entries. Each value cell combines the column type provider,
 * edit permission, lock display, a color from the column's color config and a callback that writes
 * edited values back to that cell. The column at index 0 is treated as primary in both headers and
 * values.
 */
package com.telsavik.airtable.interfaces.layout.elements.grid

import com.telsavik.airtable.core.lib.columntypes.utils.shouldShowLockState
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.core.lib.columntypes.DetailColumnDisplayConfiguration
import com.telsavik.airtable.core.lib.columntypes.FilterContext
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager
import com.telsavik.airtable.interfaces.usecase.GetRowColorFromColorConfigUseCase
import com.telsavik.airtable.lib.repositories.rowsequences.RowSequenceBuilder
import com.telsavik.airtable.lib.repositories.tables.isColumnExternallySynced
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.api.Table
import com.telsavik.airtable.model.lib.interfaces.levels.backFillColumnId
import com.telsavik.airtable.rowunits.RowUnit

import provider.base.DetailRendererConfiguration

/**
 * Builds grid cell states from columns and rows for the interface grid.
 */
fun buildGridCellState(
    config: GridPageElementConfig,
    permissionLevel: PermissionLevel,
    table: Table,
    columns: List<Column>,
    rows: List<Row>,
    tableDataManager: TableDataManager,
    columnTypeProviderFactory: ColumnTypeProviderFactory,
    applicationId: ApplicationId,
    appBlanket: AppBlanket?,
    tableIdToRowUnit: Map<String, RowUnit>,
    rowSequenceBuilder: RowSequenceBuilder,
    getRowColorFromColorConfig: GetRowColorFromColorConfigUseCase,
): List<GridPageElementState.Content.GridCellState> {
    val editability = config.element.editability
    // A missing editability config means no element-level edit rights, so canUserEditColumn is
    // false for every cell whatever the column permission.
    val canUpdateAllVisibleCells = editability?.canUpdateAllVisibleCells ?: false
    return buildList {
        // Add column headers
        columns.forEachIndexed { columnIndex, column ->
            val headerCellState = buildGridCellHeaderState(column, columnIndex)
            // Headers fill indices 0 until columns.size, so the value cell for row r and column c
            // lands at (r+1)*columns.size + c. For example, with 3 columns, row 0 and column 2
            // land at index 5.
            add(headerCellState)
        }

        // Add the value cells
        rows.forEach { row ->
            val rowSequenceKey = rowSequenceBuilder.addElement(row.id.assertModelIdType<RowId>())
            columns.forEachIndexed { columnIndex, column ->
                val columnIsExternallySynced = table.isColumnExternallySynced(column.id)
                val columnTypeProvider = columnTypeProviderFactory.provideColumnType(column.type)
                // This column-level permission alone drives the lock display. Editing also needs
                // canUpdateAllVisibleCells, which is combined with it below.
                val currentUserCanUpdateVisibleCellsInColumn =
                    tableDataManager.canCurrentUserUpdateCellsInColumn(
                        applicationId = applicationId,
                        table = table,
                        columnId = column.typedId,
                        isViewFilterTokenEditor = false,
                    )
                // Null when the element has no color config map or no entry for this column. The
                // null is passed on to the color use case as is.
                val columnColor =
                    config.element.columnColorConfigByColumnId?.get(column.typedId)?.backFillColumnId(column.typedId)
                // No precomputed colors by row id are given, so the use case works from the
                // column's config and this row's values under the conditional field coloring
                // filter context.
                val rowColor =
                    getRowColorFromColorConfig.invoke(
                        applicationId = config.applicationId.stringValue,
                        colorConfig = columnColor,
                        colorByRowId = emptyMap(),
                        row = row,
                        filterContext = FilterContext.ConditionalFieldColoring,
                    )
                // canUserEditColumn is true only when both the element flag and the column
                // permission are true. For example, true and false give false. The lock state
                // weighs the column permission, whether the user has at least edit level, and
                // external sync.
                val cellState =
                    GridPageElementState.Content.GridCellValueState(
                        row = row,
                        columnId = column.id.assertModelIdType<ColumnId>(),
                        columnTypeOptions = column.typeOptions,
                        isPrimaryColumn = columnIndex == 0,
                        columnTypeProvider = columnTypeProvider,
                        detailRendererConfiguration =
                            createDetailRendererConfiguration(
                                config = config,
                                column = column,
                                rowId = row.id.assertModelIdType<RowId>(),
                                columnTypeProvider = columnTypeProvider,
                                applicationId = applicationId,
                                appBlanket = appBlanket,
                                tableIdToRowUnit = tableIdToRowUnit,
                            ),
                        detailColumnDisplayConfiguration =
                            DetailColumnDisplayConfiguration(
                                applicationId = applicationId,
                                column = column,
                                canUserEditColumn = (canUpdateAllVisibleCells && currentUserCanUpdateVisibleCellsInColumn),
                                shouldShowLockState =
                                    column.shouldShowLockState(
                                        userIsEditorAndAbove = permissionLevel.can(PermissionLevel.EDIT),
                                        canUserEditColumn = currentUserCanUpdateVisibleCellsInColumn,
                                        isExternallySynced = columnIsExternallySynced,
                                    ),
                                isPrimaryColumn = columnIndex == 0,
                                columnTypeProvider = columnTypeProvider,
                                externallySyncedEditErrorStringRes = null,
                                isExternallySynced = table.isColumnExternallySynced(column.id),
                            ),
                        rowSequenceKey = rowSequenceKey,
                        cellColorRes = rowColor,
                    )
                // Added in the column order of the inner loop, which keeps the row-major layout
                // the index math above relies on.
                add(cellState)
            }
        }
    }
}

/**
 * Binds the cell-write callback to one exact row and column in the element's source table, so
 * edits made in the detail renderer reach that cell. The native updater and the page's
 * pagesContext are used. The view id is ViewId.Companion.Empty.
 */
private fun createDetailRendererConfiguration(
    config: GridPageElementConfig,
    column: Column,
    rowId: RowId,
    columnTypeProvider: BaseColumnTypeProvider,
    applicationId: ApplicationId,
    appBlanket: AppBlanket?,
    tableIdToRowUnit: Map<String, RowUnit>,
): DetailRendererConfiguration {
    val onCellValueSet =
        columnTypeProvider.obtainOnCellValueSetCallbackForModelIds(
            applicationId = applicationId,
            tableId = config.element.query.source.tableId,
            rowId = rowId,
            columnId = column.id.assertModelIdType<ColumnId>(),
            opts = column.typeOptions,
            displayType = column.displayType,
            useNativeUpdater = true,
            pagesContext = config.pagesContext,
        )

    return DetailRendererConfiguration(
        column = column,
        callback = onCellValueSet,
        appBlanket = appBlanket,
        tableIdToRowUnit = tableIdToRowUnit,
        applicationId = applicationId,
        tableId = config.element.query.source.tableId,
        viewId = ViewId.Companion.Empty,
        rowId = rowId,
        columnId = column.id.assertModelIdType<ColumnId>(),
    )
}

/**
 * Falls back to "-" when the column has no name. The column at index 0 is marked primary, matching
 * the value cells built above.
 */
fun buildGridCellHeaderState(
    column: Column,
    columnIndex: Int,
): GridPageElementState.Content.GridCellHeaderState =
    GridPageElementState.Content.GridCellHeaderState(
        name = column.name ?: "-",
        displayType = column.displayType,
        columnId = column.id.assertModelIdType<ColumnId>(),
        index = columnIndex,
        isPrimaryColumn = columnIndex == 0,
    )
