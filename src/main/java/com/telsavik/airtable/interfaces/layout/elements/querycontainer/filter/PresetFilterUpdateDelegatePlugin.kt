/*
 * Implements the preset filter callbacks by editing the filter map stored in one SavedStateHandle.
 * Each callback goes through mutateMapInState, which decodes the stored map, applies the edit and
 * writes it back.
 */
package com.telsavik.airtable.interfaces.layout.elements.querycontainer.filter

import androidx.lifecycle.SavedStateHandle
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.QueryContainerSavedStateKeys
import com.telsavik.airtable.model.lib.interfaces.PageElement
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class PresetFilterUpdateDelegatePlugin @AssistedInject constructor(
    private val presetFilterSavedStateHandle: PresetFilterSavedStateHandle,
    @Assisted private val savedStateHandle: SavedStateHandle,
)
    : PresetFilterUpdateDelegate
{
    override fun onPresetFilterChange(
        keys: QueryContainerSavedStateKeys,
        presetFilter: PageElement.QueryContainer.QueryContainerPresetFilters,
    ) {
        presetFilterSavedStateHandle.mutateMapInState(keys, savedStateHandle) {
            // Inserts or replaces the entry keyed by the filter's id. Other filters stay
            // unchanged.
            it[presetFilter.id] = presetFilter
        }
    }

    override fun onPresetFilterClear(
        keys: QueryContainerSavedStateKeys,
        presetFilter: PageElement.QueryContainer.QueryContainerPresetFilters,
    ) {
        // The entry is kept with a null value rather than removed, so the filter stays in the map
        // as cleared.
        presetFilterSavedStateHandle.mutateMapInState(keys, savedStateHandle) { filters ->
            filters[presetFilter.id] = presetFilter.copy(
                value = null,
            )
        }
    }

    override fun onPresetFilterReset(
        keys: QueryContainerSavedStateKeys,
        presetFilters: List<PageElement.QueryContainer.QueryContainerPresetFilters>,
    ) {
        presetFilterSavedStateHandle.mutateMapInState(keys, savedStateHandle) { mutableFilters ->
            mutableFilters.clear()
            // associateBy keeps the last filter for a duplicate id. An empty list saves an empty
            // map.
            mutableFilters.putAll(presetFilters.associateBy { it.id })
        }
    }
}
