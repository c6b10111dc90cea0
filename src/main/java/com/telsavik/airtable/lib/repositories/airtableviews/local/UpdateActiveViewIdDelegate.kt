package com.telsavik.airtable.lib.repositories.airtableviews.local

import com.telsavik.airtable.core.lib.basevalues.ViewId

/**
 * Synchronous (non-suspend, non-Flow) updates to the active view ID.
 */
interface UpdateActiveViewIdDelegate {
    /**
     * Takes effect immediately without suspending.
     */
    fun updateActiveViewId(viewId: ViewId)
    /**
     * Afterwards the active view id stream emits null.
     */
    fun clearActiveViewId()
}
