/*
 * Keeps the selected suggested search term in a StateFlow that starts as null, where selecting
 * sets it and clearing resets it to null.
 */
package com.telsavik.airtable.activity.search.ui.fragments

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class RecentSearchTermsSelectionDelegate : RecentSearchTermsSelectionPlugin {
    private val suggestionSelectionState = MutableStateFlow<String?>(null)
    override fun streamSuggestedSearchTermSelection(): StateFlow<String?> = suggestionSelectionState
    /**
     * Setting a string equal to the current one emits nothing, because StateFlow skips equal
     * values.
     */
    override fun selectSuggestedSearchTerm(suggestion: String) {
        suggestionSelectionState.value = suggestion
    }

    override fun clearSuggestedSearchTerm() {
        suggestionSelectionState.value = null
    }
}
