package com.telsavik.airtable.component.view.airtableviews

import com.telsavik.airtable.activity.SearchListener

/**
 * This event system is deprecated; instead of this use [TableViewEvent] observables.
 */
@Deprecated(message = "As we're moving away from Otto, try to use [TableViewEvent] observables instead.")
interface BaseAirtableViewContainer : SearchListener {
    fun onPermissionChanged()
    fun onColumnsUpdated()
    fun onAppColorChanged()

    /**
     * Clear any cached table view data in this view container. After this function is called,
     * [refreshData] should be called before doing anything else with its recorded data.
     */
    fun clearData()
    /**
     * By default the scroll position resets; onResume passes false to keep the user's place.
     */
    fun refreshData(resetScroll: Boolean = true)
}

/**
 * Delay in milliseconds, 300 ms, used to hold back search queries.
 */
const val SEARCH_QUERY_DELAY_MS = 300L
