package com.telsavik.airtable.activity.search

import com.telsavik.airtable.model.lib.api.Row

/**
 * Immutable screen state; both fields default to empty.
 */
data class SearchViewState(
    val searchQuery: String = "",
    val searchResults: List<Row> = emptyList(),
)
