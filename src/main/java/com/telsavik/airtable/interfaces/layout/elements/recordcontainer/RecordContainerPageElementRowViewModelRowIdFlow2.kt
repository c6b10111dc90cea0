package com.telsavik.airtable.interfaces.layout.elements.recordcontainer

import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.RowId

/**
 * Looks up the row id output of the config for the given output id
 */
private class RecordContainerPageElementRowViewModelRowIdFlow2 :
    suspend (PageElementOutputId?, RecordContainerPageElementConfig) -> RowId? {
    /**
     * A null output id is still used as a lookup key; when no entry exists, the result is null.
     */
    override suspend operator fun invoke(p1: PageElementOutputId?, p2: RecordContainerPageElementConfig): RowId? {
        // The map is read on every call, so a changed config yields the new row id.
        return p2.rowIdOutputs.get(p1)
    }
}
