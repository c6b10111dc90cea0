package com.telsavik.airtable.interfaces.lib.compose.ui.callbacks

/**
 * These callbacks are required in order to show search.
 */
interface InterfaceSearchCallbacks {
    /**
     * Closes the search bar.
     */
    fun closeSearchBar()
}
