/*
 * Implements InterfaceSearchCallbacks by closing the search bar with onSearchCanceled and the
 * state's keys, just like the search bar's own cancel.
 */
package com.telsavik.airtable.interfaces.layout.elements.querycontainer

import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.InterfaceSearchCallbacks

internal class DefaultLoadedSearchCallbacks(
    private val updates: QueryContainerUpdatesDelegate,
    private val state: QueryContainerState,
) : InterfaceSearchCallbacks {

    override fun closeSearchBar() {
        updates.onSearchCanceled(state.keys)
    }
}
