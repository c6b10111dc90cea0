/*
 * Dagger assisted factory: the caller passes the cell update arguments and Dagger injects the
 * plugin's use cases.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor

import com.telsavik.airtable.interfaces.bottomsheets.cellupdate.InterfacesCellUpdateArgs
import dagger.assisted.AssistedFactory

@AssistedFactory
interface InterfaceCellEditorBottomSheetDataSourcePluginFactory {
	fun create(
		cellUpdateArgs: InterfacesCellUpdateArgs,
	): InterfaceCellEditorBottomSheetDataSourcePlugin
}
