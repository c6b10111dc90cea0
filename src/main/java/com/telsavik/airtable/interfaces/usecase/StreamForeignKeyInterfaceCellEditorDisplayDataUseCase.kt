/*
 * Streams the display state for an interface cell editor on a linked-record column. Each editor
 * configuration is first resolved into internal data: the linked table and which of its columns to
 * show. The linked-record values for the edited row are then combined with the user's cell
 * permissions into one display object. A new configuration cancels the work for the previous one.
 * The top-level visibleColumnIds extension picks the columns to show from the element's visual
 * variant and asks for the primary column only when it needs it.
 */
package com.telsavik.airtable.interfaces.usecase

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.model.lib.interfaces.constrainedlayout.CellEditorPageElementVisualVariant
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorDataSourceDelegate
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorGenericUiState
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorRendererConfiguration
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.foreignkey.bottomsheet.ForeignKeyCellEditorInternalData
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.loadedCellValueState
import com.telsavik.http.models.interfaces.ApiPagesContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import javax.inject.Inject

class StreamForeignKeyInterfaceCellEditorDisplayDataUseCase @Inject constructor(
    private val streamForeignKeyValues: StreamForeignKeyValuesUseCase,
    private val tableRepository: TableRepository,
    private val columnRepository: ColumnRepository,
    private val permissionsManager: PermissionsManager,
) {

    /**
     * Emits nothing until a configuration resolves and both the foreign key values and the
     * permissions have each produced a value. After that, a change in either produces a fresh
     * display object.
     */
    operator fun invoke(dataSource: InterfaceCellEditorDataSourceDelegate): Flow<ForeignKeyInterfaceCellEditorDisplayData> {
        // transformLatest cancels the inner combined flow as soon as a new configuration arrives.
        // If that configuration has no foreign table id, the editor stays silent until a later
        // configuration resolves.
        return dataSource.configurationFlow.transformLatest { configuration ->
            val data = toInternalData(configuration) ?: return@transformLatest
            // The configuration must also be an InterfaceCellEditorGenericUiState, or the cast in
            // the combine lambda throws when the first pair of values arrives.
            emitAll(
                combine(
                    flow = queryForeignKeyData(
                        applicationId = dataSource.applicationId,
                        rowId = configuration.rowId,
                        pagesContext = configuration.pagesContext,
                        foreignKeyInternalData = data,
                        foreignCellValueStateFlow = dataSource.loadedCellValueState.map { it.value }
                    ),
                    flow2 = permissionsManager.streamUserCellPermissionInApplication(
                        applicationId = dataSource.applicationId,
                        pageBundleId = configuration.pagesContext.pageBundleId,
                        tableId = data.tableId,
                        columnId = data.column.typedId,
                        isElementReadOnly = data.element.isReadOnly
                    )
                ) { result, permissions ->
                    ForeignKeyInterfaceCellEditorDisplayData(
                        uiState = configuration as InterfaceCellEditorGenericUiState,
                        applicationId = dataSource.applicationId,
                        pagesContext = configuration.pagesContext,
                        tableId = data.tableId,
                        rowId = result.foreignKeyRowId,
                        foreignRowWithTitles = result.foreignRowWithTitles,
                        hasDanglingRecords = result.hasDanglingRecords,
                        foreignTableRowUnit = result.foreignRowRowUnit,
                        columnOrder = data.foreignRecordsVisibleColumnIds,
                        foreignTableId = data.foreignRecordsTableId,
                        column = data.column,
                        element = data.element,
                        userPermissions = permissions,
                    )
                }
            )
        }
    }

    /**
     * Returns null when the column's foreign table id stream ends without a value or emits null,
     * which suppresses output for that configuration.
     */
    private suspend fun toInternalData(config: InterfaceCellEditorRendererConfiguration): ForeignKeyCellEditorInternalData? {
        val foreignRecordsTableId = columnRepository.streamColumnForeignTableId(
            applicationId = config.applicationId,
            columnId = config.columnId,
        ).firstOrNull() ?: return null

        // Both tableId and foreignKeyTableId are the editor's own table, where the linking cell
        // lives; foreignRecordsTableId is the linked table whose rows are shown.
        return ForeignKeyCellEditorInternalData(
            element = config.element,
            column = config.columnTypeConfig.column,
            tableId = config.tableId,
            foreignKeyTableId = config.tableId,
            foreignKeyColumnId = config.columnId,
            foreignRecordsTableId = foreignRecordsTableId,
            // The primary column of the foreign table is resolved lazily, only when the visual variant needs it.
            foreignRecordsVisibleColumnIds = config.element.visualVariant.visibleColumnIds {
                // A null primary column id leaves the pill variant with no visible columns.
                tableRepository.suspendGetPrimaryColumnId(
                    applicationId = config.applicationId,
                    tableId = foreignRecordsTableId,
                )
            }
        )
    }

    private fun queryForeignKeyData(
        applicationId: ApplicationId,
        rowId: RowId,
        pagesContext: ApiPagesContext,
        foreignKeyInternalData: ForeignKeyCellEditorInternalData,
        foreignCellValueStateFlow: Flow<CellValueWithUpdateSource>
    ): Flow<StreamForeignKeyValuesResult> {
        // Converts the typed ids into strings. The resolved arguments describe the linked table
        // and its shown columns, the foreignKey arguments locate the cell that holds the links,
        // and the editor's live cell value flow is passed through as the cell value source.
        return streamForeignKeyValues(
            applicationId = applicationId.stringValue,
            resolvedTableId = foreignKeyInternalData.foreignRecordsTableId.stringValue,
            foreignKeyTableId = foreignKeyInternalData.foreignKeyTableId.stringValue,
            foreignKeyRowId = rowId.stringValue,
            foreignKeyColumnId = foreignKeyInternalData.foreignKeyColumnId.stringValue,
            resolvedColumnIds = foreignKeyInternalData.foreignRecordsVisibleColumnIds,
            foreignCellValueFlow = foreignCellValueStateFlow,
            pagesContext = pagesContext,
        )
    }
}

/**
 * The lambda is suspend and is called only for the pill variant, so the other variants never reach
 * the table repository.
 */
suspend fun CellEditorPageElementVisualVariant?.visibleColumnIds(getPrimaryColumnId: suspend () -> ColumnId?): List<ColumnId> {
    return when (this) {
        is CellEditorPageElementVisualVariant.CardForeignKeyColumn -> visibleColumnIds
        is CellEditorPageElementVisualVariant.PillForeignKeyColumn -> listOfNotNull(getPrimaryColumnId())
        // The when has no else branch, so adding a new visual variant will not compile until it is
        // placed in one of these branches.
        CellEditorPageElementVisualVariant.BigCheckboxColumn,
        CellEditorPageElementVisualVariant.BigCollaboratorColumn,
        CellEditorPageElementVisualVariant.SmallCollaboratorColumn,
        is CellEditorPageElementVisualVariant.BigSelectColumn,
        CellEditorPageElementVisualVariant.Default,
        CellEditorPageElementVisualVariant.ExtraLargePrimaryColumnHeader,
        CellEditorPageElementVisualVariant.PrimaryColumnHeader,
        is CellEditorPageElementVisualVariant.SmallSelectColumn,
        null  -> emptyList()
    }
}
