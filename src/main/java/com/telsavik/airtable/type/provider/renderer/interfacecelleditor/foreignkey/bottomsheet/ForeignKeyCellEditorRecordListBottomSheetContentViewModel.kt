/*
 * Backs the bottom sheet that lists the foreign records of a foreign-key cell editor.
 * streamUiState asks the plugin factory to build a data source from the cell update args, passes
 * it to the streaming use case, and turns the resulting display-data flow into a StateFlow wrapped
 * in BaseUiState and bound to viewModelScope. unlinkForeignRecord is a separate path that hands
 * removal of one foreign row from a cell to the cell value repository; this class keeps no state
 * shared between the two.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.foreignkey.bottomsheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.android.core.lib.ui.stateInWrappedUnderBaseUiStates
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.interfaces.bottomsheets.cellupdate.InterfacesCellUpdateArgs
import com.telsavik.airtable.interfaces.usecase.ForeignKeyInterfaceCellEditorDisplayData
import com.telsavik.airtable.interfaces.usecase.StreamForeignKeyInterfaceCellEditorDisplayDataUseCase
import com.telsavik.airtable.repositories.cellvalue.CellValueRepository
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorBottomSheetDataSourcePluginFactory
import com.telsavik.http.models.interfaces.ApiPagesContext

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

class ForeignKeyCellEditorRecordListBottomSheetContentViewModel @Inject constructor(
	private val streamForeignKeyInterfaceCellEditorDisplayData: StreamForeignKeyInterfaceCellEditorDisplayDataUseCase,
	private val interfaceCellEditorBottomSheetDataSourcePluginFactory: InterfaceCellEditorBottomSheetDataSourcePluginFactory,
	private val cellValueRepository: CellValueRepository,
): ViewModel() {

	/**
	 * Each call builds a new data source and a new StateFlow, so calling it repeatedly starts
	 * separate streams; hold on to the returned flow instead of calling this again.
	 */
	fun streamUiState(
		cellUpdateArgs: InterfacesCellUpdateArgs
	): StateFlow<BaseUiState<ForeignKeyInterfaceCellEditorDisplayData>> {
		val displayDataFlow: Flow<ForeignKeyInterfaceCellEditorDisplayData> = streamForeignKeyInterfaceCellEditorDisplayData(
			dataSource = interfaceCellEditorBottomSheetDataSourcePluginFactory.create(
				cellUpdateArgs = cellUpdateArgs
			)
		)
		return displayDataFlow.stateInWrappedUnderBaseUiStates(coroutineScope = this.viewModelScope)
	}

	/**
	 * Nothing is awaited or returned, so the caller gets no signal of success or failure;
	 * pagesContext may be null and is passed through unchanged.
	 */
	fun unlinkForeignRecord(
		applicationId: ApplicationId,
		tableId: TableId,
		rowId: RowId,
		columnId: ColumnId,
		foreignRowId: RowId,
		pagesContext: ApiPagesContext?,
	) {
		cellValueRepository.removeForeignKeyItemFromCellByIdAsync(
			applicationId = applicationId,
			tableId = tableId,
			rowId = rowId,
			columnId = columnId,
			foreignRowId = foreignRowId,
			pagesContext = pagesContext,
		)
	}

}
