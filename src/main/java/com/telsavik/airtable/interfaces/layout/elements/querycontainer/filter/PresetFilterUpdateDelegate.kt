package com.telsavik.airtable.interfaces.layout.elements.querycontainer.filter

import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.QueryContainerSavedStateKeys
import com.telsavik.airtable.model.lib.interfaces.PageElement

/**
 * A delegate that can be used to update the preset filter state.
 */
interface PresetFilterUpdateDelegate {
    /**
     * Updates the preset filter state with the given [presetFilter].
     */
    fun onPresetFilterChange(
        keys: QueryContainerSavedStateKeys,
        presetFilter: PageElement.QueryContainer.QueryContainerPresetFilters,
    )

    /**
     * Clears the preset filter state with the given [presetFilter].
     */
    fun onPresetFilterClear(
        keys: QueryContainerSavedStateKeys,
        presetFilter: PageElement.QueryContainer.QueryContainerPresetFilters,
    )

    /**
     * Resets the preset filter state with the given [presetFilters].
     */
    fun onPresetFilterReset(
        keys: QueryContainerSavedStateKeys,
        presetFilters: List<PageElement.QueryContainer.QueryContainerPresetFilters>,
    )
}
