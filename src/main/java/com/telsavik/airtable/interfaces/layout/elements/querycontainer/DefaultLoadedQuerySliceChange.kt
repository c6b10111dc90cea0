/*
 * Wraps the updates delegate as a function of a saved filter set id. It passes that id with the
 * state's current keys to setQuerySlice.
 */
package com.telsavik.airtable.interfaces.layout.elements.querycontainer

import com.telsavik.airtable.core.lib.basevalues.SavedFilterSetId

internal class DefaultLoadedQuerySliceChange(
    private val updates: QueryContainerUpdatesDelegate,
    private val state: QueryContainerState,
) : (SavedFilterSetId) -> Unit {

    override fun invoke(savedFilterSetId: SavedFilterSetId) {
        updates.setQuerySlice(
            keys = state.keys,
            savedFilterSetId = savedFilterSetId
        )
    }
}
