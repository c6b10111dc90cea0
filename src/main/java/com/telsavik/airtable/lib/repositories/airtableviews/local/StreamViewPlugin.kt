package com.telsavik.airtable.lib.repositories.airtableviews.local

import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.model.lib.api.AirtableView
import com.telsavik.airtable.model.lib.api.DeletedAirtableView
import com.telsavik.airtable.model.lib.api.view
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.map

/**
 * Delegate for Flow-based views access.
 *
 * Implements the [StreamViewDelegate] interface by deriving its streams from the
 * flows exposed by [CoreViewRepository].
 */
class StreamViewPlugin(private val coreViewRepository: CoreViewRepository) : StreamViewDelegate {

    /**
     * Stream active view ID directly from CoreViewRepository, without transformation.
     */
    override fun streamActiveViewId(): Flow<ViewId?> {
        return coreViewRepository.activeViewId
    }

    /**
     * Drops null and partial views first, so a partial view with the same id never blocks the
     * later full load; comparing only ids means changes within one view are not re-emitted.
     */
    override fun streamLoadedActiveViewDistinctIds(): Flow<AirtableView> {
        return coreViewRepository.streamActiveView()
            .filterNotNull()
            .filterNot { it.isPartialView }
            .distinctUntilChanged { old, new ->
                old.id == new.id
            }
    }

    /**
     * Filter the viewsById flow to a single view.
     * Returns null when the view is not present.
     */
    override fun streamView(viewId: ViewId): Flow<AirtableView?> {
        // Deleted entries yield whatever view() returns; distinctUntilChanged skips emissions when
        // unrelated views in the map change.
        return coreViewRepository.viewsById.map { it[viewId]?.view() }.distinctUntilChanged()
    }

    override fun streamDeletedView(viewId: ViewId): Flow<DeletedAirtableView?> {
        // Only tombstones pass, so this never emits null or a live view; subscribers wait until
        // the view is deleted, and repeated map updates can re-emit the same tombstone.
        return coreViewRepository.viewsById.map { it[viewId] }.filterIsInstance<DeletedAirtableView>()
    }

    /**
     * Exposes per-view deletion state.
     * Returns a Flow that emits true when the view has a [DeletedAirtableView] tombstone,
     * false for live views and for views not yet in the map.
     */
    override fun streamIsViewDeleted(viewId: ViewId): Flow<Boolean> {
        // Emits on every map update, including repeats of the same value, since there is no
        // distinctUntilChanged.
        return coreViewRepository.viewsById.map { it[viewId] is DeletedAirtableView }
    }
}
