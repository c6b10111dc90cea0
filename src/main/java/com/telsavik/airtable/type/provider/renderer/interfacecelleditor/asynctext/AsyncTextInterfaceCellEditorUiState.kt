/*
 * Holds everything an async-text cell editor needs for one cell: the ids that locate the cell, its
 * current value, and the read/write callbacks. It also exposes the generic editor UI state by
 * delegating that interface to a wrapped instance.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.asynctext

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorGenericUiState

/**
 * Members of InterfaceCellEditorGenericUiState are forwarded to uiState; as a data class, uiState
 * and callbacks also take part in equals and hashCode.
 */
data class AsyncTextInterfaceCellEditorUiState private constructor(
    val applicationId: ApplicationId,
    private val uiState: InterfaceCellEditorGenericUiState,
    val callbacks: AsyncTextDetailViewCallbacks,
    val rowId: RowId,
    val columnId: ColumnId,
    val tableId: TableId,
    val cellValue: CellValueWithUpdateSource,
): InterfaceCellEditorGenericUiState by uiState {
    companion object {
        /**
         * Lets callers write AsyncTextInterfaceCellEditorUiState(...) with their own parameter
         * names and order; configuration becomes uiState, asyncTextDetailViewCallbacks becomes
         * callbacks, and cellValue moves to the last constructor slot.
         */
        operator fun invoke(
            applicationId: ApplicationId,
            configuration: InterfaceCellEditorGenericUiState,
            cellValue: CellValueWithUpdateSource,
            asyncTextDetailViewCallbacks: AsyncTextDetailViewCallbacks,
            rowId: RowId,
            columnId: ColumnId,
            tableId: TableId,
        ) = AsyncTextInterfaceCellEditorUiState(applicationId, configuration, asyncTextDetailViewCallbacks, rowId, columnId, tableId, cellValue)
    }
}
