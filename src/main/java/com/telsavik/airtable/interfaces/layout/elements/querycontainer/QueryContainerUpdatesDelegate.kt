/*
 * Declares the callbacks a query container uses to report search text, search open state, cancel
 * and slice selection, each scoped by the element's saved-state keys.
 */
package com.telsavik.airtable.interfaces.layout.elements.querycontainer

import com.telsavik.airtable.core.lib.basevalues.SavedFilterSetId
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.QueryContainerSavedStateKeys

internal interface QueryContainerUpdatesDelegate {

    fun setSearchText(
        keys: QueryContainerSavedStateKeys,
        searchText: String?,
    )

    fun onSearchCanceled(keys: QueryContainerSavedStateKeys)

    fun onSearchOpenedChange(
        keys: QueryContainerSavedStateKeys,
        isOpen: Boolean
    )

    /**
     * A null savedFilterSetId is accepted, matching the nullable selection held in
     * QueryContainerState.
     */
    fun setQuerySlice(
        keys: QueryContainerSavedStateKeys,
        savedFilterSetId: SavedFilterSetId?,
    )
}
