/*
 * Holds a single pending reset request: resetSearch sets it to Unit and onSearchReset clears it
 * back to null.
 */
package com.telsavik.airtable.activity.search.ui.fragments

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SearchNoResultsViewModel @Inject constructor() : ViewModel() {
    private val resetSearchEvent = MutableStateFlow<Unit?>(null)
    val resetSearchStream: StateFlow<Unit?> = resetSearchEvent

    /**
     * StateFlow drops equal values, so two calls without an onSearchReset in between emit once.
     */
    fun resetSearch() {
        resetSearchEvent.value = Unit
    }

    /**
     * Clearing matters because StateFlow replays its latest value, so a new collector would
     * otherwise see the old request.
     */
    fun onSearchReset() {
        resetSearchEvent.value = null
    }
}
