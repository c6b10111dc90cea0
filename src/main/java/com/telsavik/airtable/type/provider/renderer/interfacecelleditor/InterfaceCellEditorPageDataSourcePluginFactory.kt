/*
 * Dagger assisted factory: the caller passes a SavedStateHandle, which becomes the assisted
 * argument of the page plugin it builds.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor

import androidx.lifecycle.SavedStateHandle
import dagger.assisted.AssistedFactory

@AssistedFactory
interface InterfaceCellEditorPageDataSourcePluginFactory {
	fun create(
		savedStateHandle: SavedStateHandle,
	): InterfaceCellEditorPageDataSourcePagePlugin
}
