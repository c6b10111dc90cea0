package com.telsavik.airtable.lib.repositories.airtableviews.local

import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.model.lib.api.AirtableView
import com.telsavik.airtable.model.lib.api.DeletedAirtableView
import kotlinx.coroutines.flow.Flow

/**
 * Flow-based read access to views from the views repository.
 */
interface StreamViewDelegate {

    /**
     * Stream the active view id.
     */
    fun streamActiveViewId(): Flow<ViewId?>

    /**
     * Stream the active view, skipping null and partial views, and emitting only
     * when the active view's ID changes.
     */
    fun streamLoadedActiveViewDistinctIds(): Flow<AirtableView>

    /**
     * Emits null while the view is absent from the map.
     */
    fun streamView(viewId: ViewId): Flow<AirtableView?>
    fun streamDeletedView(viewId: ViewId): Flow<DeletedAirtableView?>
    /**
     * False both for live views and for ids not yet loaded.
     */
    fun streamIsViewDeleted(viewId: ViewId): Flow<Boolean>
}
