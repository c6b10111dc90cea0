/*
 * Builds the three data flows a bottom sheet cell editor reads, all from one set of cell update
 * arguments fixed at creation. The configuration flow is resolved first, from the application,
 * page, page bundle, row and editor element ids. The cell value flow and the async metadata flow
 * are both chained off the configuration flow, so neither emits before a configuration does.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.interfaces.bottomsheets.cellupdate.InterfacesCellUpdateArgs
import com.telsavik.airtable.interfaces.usecase.ResolveCellEditorRendererConfigurationUseCase
import com.telsavik.airtable.lib.usecases.StreamInterfaceTableCellValueUseCase
import com.telsavik.airtable.lib.usecases.StreamRowAsyncMetaDataByColumnId
import com.telsavik.airtable.lib.usecases.TableCellValueState
import com.telsavik.airtable.model.lib.api.AsyncCellMetaData
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

/**
 * Dagger injects the use cases, and the args come through the assisted factory, so an instance is
 * bound to a single row and column for its lifetime.
 */
class InterfaceCellEditorBottomSheetDataSourcePlugin @AssistedInject constructor(
	resolveCellEditorRendererConfiguration: ResolveCellEditorRendererConfigurationUseCase,
	streamInterfaceTableCellValue: StreamInterfaceTableCellValueUseCase,
	streamRowAsyncMetaDataByColumnId: StreamRowAsyncMetaDataByColumnId,
	@Assisted cellUpdateArgs: InterfacesCellUpdateArgs,
) : InterfaceCellEditorBottomSheetDataSourceDelegate {

	override val applicationId: ApplicationId = cellUpdateArgs.applicationId
	override val columnId: ColumnId = cellUpdateArgs.columnId
	override val rowId: RowId = cellUpdateArgs.rowId

	/**
	 * The use case is invoked once, at construction; collecting either of the flows below also
	 * collects this returned flow.
	 */
	override val configurationFlow: Flow<InterfaceCellEditorRendererConfiguration> = resolveCellEditorRendererConfiguration.invoke(
		applicationId = cellUpdateArgs.applicationId,
		pageId = cellUpdateArgs.pageId,
		pageBundleId = cellUpdateArgs.pageBundleId,
		rowId = cellUpdateArgs.rowId,
		cellEditorElementId = cellUpdateArgs.cellEditorElementId,
	)

	@OptIn(ExperimentalCoroutinesApi::class)
	override val tableCellValueStateFlow: Flow<TableCellValueState> = configurationFlow.map {
		it.pagesContext
	}.distinctUntilChanged().transformLatest {
		emitAll(
			streamInterfaceTableCellValue.invoke(
				applicationId = cellUpdateArgs.applicationId.stringValue,
				tableId = cellUpdateArgs.tableId,
				rowId = cellUpdateArgs.rowId,
				columnId = cellUpdateArgs.columnId,
				pagesContext = it,
			),
		)
	}

	@OptIn(ExperimentalCoroutinesApi::class)
	override val asyncMetaDataFlow: Flow<Map<ColumnId, AsyncCellMetaData>> = configurationFlow.transformLatest {
		emitAll(
			streamRowAsyncMetaDataByColumnId(
				applicationId = it.applicationId,
				rowId = it.rowId,
			)
		)
	}
}
