/*
 * Works out the display text and color of a single-select cell for the interface cell editor. It
 * reads the selected id from the loaded raw cell value, looks that id up among the column's
 * choices, and delegates every generic editor member to the wrapped state.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.select

import com.telsavik.airtable.interfaces.bottomsheets.cellupdate.InterfacesCellUpdateArgs
import com.telsavik.airtable.lib.usecases.TableCellValueState
import com.telsavik.airtable.model.lib.api.AsyncCellMetaData
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.api.SelectItemColor
import com.telsavik.airtable.model.lib.column.columndataproviders.SelectColumnDataProvider
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorGenericUiState

data class SingleSelectInterfaceCellEditorUiState(
	private val genericUiState: InterfaceCellEditorGenericUiState,
	private val value: TableCellValueState.Loaded,
	val navArgs: InterfacesCellUpdateArgs,
	val columnTypeOptions: ColumnTypeOptions?,
	val asyncCellMetaData: AsyncCellMetaData?,
	): InterfaceCellEditorGenericUiState by genericUiState {

	/**
	 * Null type options give an empty choice map and leave colors enabled.
	 */
	private val selectChoicesById = columnTypeOptions?.choices ?: emptyMap()
	private val disableColors = columnTypeOptions?.disableColors ?: false

	private val selectedId = SelectColumnDataProvider.getSelectIdFromCellValue(value.rawValue)
	/**
	 * An id that is not a key of the choice map leaves selectedChoice null, so selectedChoiceText
	 * is null too.
	 */
	private val selectedChoice = selectChoicesById[selectedId]

	val selectedChoiceText = selectedChoice?.name
	/**
	 * Falls back to UNKNOWN both when colors are turned off for the column and when no matching
	 * choice exists.
	 */
	val selectedChoiceColor = if (disableColors || selectedChoice == null) {
		SelectItemColor.UNKNOWN
	} else {
		SelectItemColor.fromString(selectedChoice.color)
	}
}
