package com.telsavik.airtable.type.provider.renderer.interfacecelleditor

import androidx.compose.runtime.Composable
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.interfaces.bottomsheets.cellupdate.InterfacesCellUpdateArgs
import com.telsavik.airtable.model.lib.interfaces.PageElement
import provider.base.ColumnTypeConfig

/**
 * Provides support for [Flow]s done in a way to support the entry point of page element cell editors.
 */
interface InterfaceCellEditorPageDataSourceDelegate : InterfaceCellEditorDataSourceDelegate {
	/**
	 * Identifies the entry point this delegate serves.
	 */
	val entryIdentifier: String

	@Composable
	fun ConfigurationListener(
		element: PageElement.CellEditor,
		columnTypeConfig: ColumnTypeConfig,
		rowIdOutputs: Map<PageElementOutputId, RowId>,
		pageBundleId: PageBundleId,
	)

	/**
	 * Builds bottom sheet args from a page configuration, so a page element cell can open the same
	 * editor as the sheet.
	 */
	fun createCellUpdateArgs(
		configuration: InterfaceCellEditorRendererConfiguration,
		rowId: RowId,
	): InterfacesCellUpdateArgs
}
