package com.telsavik.airtable.type.provider.renderer.interfacecelleditor

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.lib.usecases.TableCellValueState
import com.telsavik.airtable.model.lib.api.AsyncCellMetaData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Interface for accessing the [Flow]s that are required for rendering the regions of Interface Cell Editors, either
 * in the form of bottom sheet/modal overlays or tangible page elements.
 */
interface InterfaceCellEditorDataSourceDelegate {
	/**
	 * Shared by the bottom sheet and page element entry points, so renderers can read the same
	 * flows from either.
	 */
	val applicationId: ApplicationId
	val configurationFlow: Flow<InterfaceCellEditorRendererConfiguration>
	val tableCellValueStateFlow: Flow<TableCellValueState>
	val asyncMetaDataFlow: Flow<Map<ColumnId, AsyncCellMetaData>>
}

/**
 * Flow of [TableCellValueState.Loaded] from [InterfaceCellEditorDataSourceDelegate.tableCellValueStateFlow].
 */
val InterfaceCellEditorDataSourceDelegate.loadedCellValueState: Flow<TableCellValueState.Loaded>
	get() = tableCellValueStateFlow.filterIsInstance<TableCellValueState.Loaded>()
