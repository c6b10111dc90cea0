/*
 * Builds the multi-select cell editor's UI state by looking up the selected ids in the field's
 * choice map and pairing each found choice with a display color. Generic editor state is delegated
 * to the wrapped genericUiState, so this class adds only select-specific data. All derived values
 * are computed once, when the instance is constructed.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.select

import com.telsavik.airtable.interfaces.bottomsheets.cellupdate.InterfacesCellUpdateArgs
import com.telsavik.airtable.model.lib.api.AsyncCellMetaData
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.api.SelectChoice
import com.telsavik.airtable.model.lib.api.SelectItemColor
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorGenericUiState

data class MultiSelectInterfaceCellEditorUiState(
	private val genericUiState: InterfaceCellEditorGenericUiState,
	private val selectIds: List<String>,
	val navArgs: InterfacesCellUpdateArgs,
	val columnTypeOptions: ColumnTypeOptions?,
	val asyncMetaData: AsyncCellMetaData?,
) : InterfaceCellEditorGenericUiState by genericUiState {
	/**
	 * When the column type options are null, this map is empty, so no id resolves and the selected
	 * list ends up empty.
	 */
	private val selectChoicesById: Map<String, SelectChoice> = columnTypeOptions?.choices ?: emptyMap()
	/**
	 * The `== true` check means null options or a null flag both leave colors enabled.
	 */
	private val disableColors: Boolean = columnTypeOptions?.disableColors == true
	/**
	 * Order follows selectIds and duplicates are kept: ids ["a","x","a"] with only choice "a"
	 * defined give [a, a].
	 */
	private val selectedChoices: List<SelectChoice> = selectIds.mapNotNull { selectChoicesById[it] }

	// Ids without a matching choice are skipped; colors are UNKNOWN when the field disables them.
	val selectedChoiceWithColors = selectedChoices.map {
		it to if (disableColors) {
			SelectItemColor.UNKNOWN
		} else {
			SelectItemColor.fromString(it.color)
		}
	}
}
