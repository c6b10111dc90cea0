/*
 * Stores the query container's selected saved filter set, its search text and its search-opened
 * flag in a SavedStateHandle, under the keys that each caller passes in. Closing search clears the
 * stored text before it records the closed flag, so a reopened search starts with empty text.
 */
package com.telsavik.airtable.interfaces.layout.elements.querycontainer

import androidx.lifecycle.SavedStateHandle

import com.telsavik.airtable.core.lib.basevalues.SavedFilterSetId
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.QueryContainerSavedStateKeys

/**
 * Default plugin that handles updating the various search/filter parameters.
 *
 * This uses saved state to persist things like search text.
 */
class DefaultQueryContainerUpdatesPlugin(
	private val savedStateHandle: SavedStateHandle
): QueryContainerUpdatesDelegate {

	override fun setQuerySlice(keys: QueryContainerSavedStateKeys, savedFilterSetId: SavedFilterSetId?) {
		savedStateHandle.set(keys.selectedSavedFilterSetIdKey, savedFilterSetId)
	}

	override fun setSearchText(keys: QueryContainerSavedStateKeys, searchText: String?) {
		savedStateHandle.set(keys.searchTermKey, searchText)
	}

	override fun onSearchOpenedChange(keys: QueryContainerSavedStateKeys, isOpen: Boolean) {
		if (!isOpen) {
			setSearchText(keys, null)
		}
		savedStateHandle.set(keys.searchOpenedKey, isOpen)
	}

	override fun onSearchCanceled(keys: QueryContainerSavedStateKeys) {
		// Cancelling is handled exactly like closing search, so it also clears the stored search
		// text.
		onSearchOpenedChange(keys, false)
	}
}
