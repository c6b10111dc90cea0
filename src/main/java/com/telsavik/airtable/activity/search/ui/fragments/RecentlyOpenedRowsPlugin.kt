/*
 * Contract for streaming lists of recently opened row suggestions.
 */
package com.telsavik.airtable.activity.search.ui.fragments

import kotlinx.coroutines.flow.Flow

internal interface RecentlyOpenedRowsPlugin {
    fun streamRecentlyOpenedRowSuggestions(): Flow<List<RowSuggestion>>
}
