@file:JvmName("SearchViewModelKt")

package com.telsavik.airtable.activity.search

/**
 * Whether an event marks the current term as most recently used; every current event type returns
 * true.
 */
internal fun AirtableViewUiEvent.triggersSearchTermSave(): Boolean {
    /**
     * Exhaustive so that every new [AirtableViewUiEvent] must decide whether it saves the
     * search term as most recently used.
     */
    return when (this) {
        is AirtableViewUiEvent.CellEdit,
        is AirtableViewUiEvent.ContentScrolled,
        is AirtableViewUiEvent.RowOpened -> true
    }
}
