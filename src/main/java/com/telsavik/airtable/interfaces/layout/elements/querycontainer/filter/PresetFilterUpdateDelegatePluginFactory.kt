/*
 * Dagger assisted factory that builds a PresetFilterUpdateDelegatePlugin bound to the
 * SavedStateHandle the caller passes in.
 */
package com.telsavik.airtable.interfaces.layout.elements.querycontainer.filter

import androidx.lifecycle.SavedStateHandle
import dagger.assisted.AssistedFactory

@AssistedFactory
interface PresetFilterUpdateDelegatePluginFactory {
    fun create(savedStateHandle: SavedStateHandle): PresetFilterUpdateDelegatePlugin
}
