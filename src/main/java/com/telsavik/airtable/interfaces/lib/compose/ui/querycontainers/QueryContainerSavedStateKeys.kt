/*
 * Builds the saved-state key strings for one query container. Each key joins whatever
 * identifier.toString() returns, a hyphen and a fixed suffix, so that containers with different
 * identifiers keep separate saved values. All other key members are delegated to
 * DefaultEndUserControlSavedStateKeys built from the same identifier.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId

data class QueryContainerSavedStateKeys(
	val identifier: LayoutNodeId.PageElementId,
) : EndUserControlSavedStateKeys by DefaultEndUserControlSavedStateKeys(identifier) {

	val searchTermKey = identifier.toString() + "-" + SAVED_STATE_SEARCH_TERM
	val searchOpenedKey = identifier.toString() + "-" + SAVED_STATE_SEARCH_OPENED
	val selectedSavedFilterSetIdKey = identifier.toString() + "-" + SAVED_STATE_SELECTED_SAVED_FILTER_SET_ID
	val presetSavedFilterKey = identifier.toString() + "-" + SAVED_STATE_PRESET_FILTERS

	companion object {
		private const val SAVED_STATE_SEARCH_TERM = "searchTerm"
		private const val SAVED_STATE_SEARCH_OPENED = "searchOpened"
		private const val SAVED_STATE_SELECTED_SAVED_FILTER_SET_ID = "selectedSavedFilterSetId"
		private const val SAVED_STATE_PRESET_FILTERS = "selectedPresetFilter"
	}
}
