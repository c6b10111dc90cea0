/*
 * Contract for observing, setting and clearing one selected suggested search term, where null
 * means no selection.
 */
package com.telsavik.airtable.activity.search.ui.fragments

import kotlinx.coroutines.flow.StateFlow

internal interface RecentSearchTermsSelectionPlugin {
    fun streamSuggestedSearchTermSelection(): StateFlow<String?>
    fun selectSuggestedSearchTerm(suggestion: String)
    fun clearSuggestedSearchTerm()
}
