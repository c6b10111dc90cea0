/*
 * Bundles what a number cell editor shows: the shared editor state, the cell value, text
 * conversion callbacks, a validator, the column, navigation arguments and optional async metadata.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.text

import com.telsavik.airtable.common.ui.compose.columns.validation.FormattedTextValidator
import com.telsavik.airtable.interfaces.bottomsheets.cellupdate.InterfacesCellUpdateArgs
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.AsyncCellMetaData
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.RendererStringValueConversionCallbacks
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorGenericUiState

/**
 * Members of InterfaceCellEditorGenericUiState are forwarded to genericUiState by delegation;
 * though private, it still counts in the generated equals, hashCode and copy.
 */
data class NumberInterfaceCellEditorUiState(
	private val genericUiState: InterfaceCellEditorGenericUiState,
	val value: CellValueWithUpdateSource,
	val callbacks: RendererStringValueConversionCallbacks,
	val validator: FormattedTextValidator,
	val column: Column,
	val navArgs: InterfacesCellUpdateArgs,
	val asyncCellMetaData: AsyncCellMetaData?,
) : InterfaceCellEditorGenericUiState by genericUiState
