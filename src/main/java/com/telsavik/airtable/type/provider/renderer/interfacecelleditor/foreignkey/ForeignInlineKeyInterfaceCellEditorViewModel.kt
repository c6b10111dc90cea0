/*
 * Drives an editor for a cell that links to rows of another table. The page data source properties
 * come from a plugin built from the saved state. The ViewModel passes itself to a use case to get
 * its UI state stream. It removes linked rows through the cell value repository, using the
 * delegated application id.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.foreignkey

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.android.core.lib.ui.stateInWrappedUnderBaseUiStates
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.interfaces.usecase.StreamForeignKeyInterfaceCellEditorDisplayDataUseCase
import com.telsavik.airtable.repositories.cellvalue.CellValueRepository
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourceDelegate
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourcePluginFactory
import com.telsavik.http.models.interfaces.ApiPagesContext
import javax.inject.Inject

class ForeignInlineKeyInterfaceCellEditorViewModel @Inject constructor(
	streamForeignKeyInterfaceCellEditorDisplayData: StreamForeignKeyInterfaceCellEditorDisplayDataUseCase,
	interfaceCellEditorPageDataSourcePluginFactory: InterfaceCellEditorPageDataSourcePluginFactory,
	private val cellValueRepository: CellValueRepository,
	savedStateHandle: SavedStateHandle,
) : ViewModel(),
/**
 * The page data source properties (application id, entry identifier, configuration and cell value flows)
 * are provided by delegating to the plugin the factory creates from the savedStateHandle.
 */
	InterfaceCellEditorPageDataSourceDelegate by interfaceCellEditorPageDataSourcePluginFactory.create(savedStateHandle) {
	/**
	 * Passing this works because the delegate is set up in the constructor before property
	 * initializers run. The stream is bound to viewModelScope, so it stops when the ViewModel is
	 * cleared.
	 */
	val uiState = streamForeignKeyInterfaceCellEditorDisplayData(this).stateInWrappedUnderBaseUiStates(viewModelScope)

	/**
	 * The table, row and column identify the cell, and foreignRowId names the linked row to drop
	 * from it.
	 */
	fun unlinkForeignRecord(
		tableId: TableId,
		rowId: RowId,
		columnId: ColumnId,
		foreignRowId: RowId,
		pagesContext: ApiPagesContext?,
	) {
		// The call's return value is ignored, so callers get no result here. A null pagesContext
		// is passed through unchanged.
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
