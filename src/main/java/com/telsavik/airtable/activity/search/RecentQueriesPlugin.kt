package com.telsavik.airtable.activity.search

/**
 * Records search terms per view so recent queries can be offered again.
 */
internal interface RecentQueriesPlugin {
    /**
     * Saves [saveSearchTermEvent.searchTerm] for [saveSearchTermEvent.viewId] into a most recently used cache
     */
    fun saveMostRecentSearchTerm(saveSearchTermEvent: SaveSearchTermEvent)
}
