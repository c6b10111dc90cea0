/*
 * Keeps every loaded page in one shared state flow keyed by page id, and empties it whenever
 * either inherited reset hook runs. Changes go through `updatePage` or `updateMetaData`. Each one
 * applies a caller-supplied transform to a single existing page inside `MutableStateFlow.update`,
 * so concurrent writers don't lose each other's changes. Neither method inserts a page that is not
 * already in the map.
 */
package com.telsavik.airtable.lib.repositories.pages

import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.lib.repositories.applications.ApplicationAwareCoreRepository
import com.telsavik.airtable.lib.repositories.applications.CoreApplicationRepository
import com.telsavik.airtable.model.lib.interfaces.Page
import com.telsavik.airtable.model.lib.interfaces.PageMetadata
import com.telsavik.airtable.model.lib.interfaces.ParentedPage
import com.telsavik.airtable.model.lib.interfaces.UnparentedPage
import com.telsavik.airtable.usersession.UserSessionRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@Singleton
class CorePageRepository @Inject constructor(
    private val scope: CoroutineScope,
    userSessionRepository: UserSessionRepository,
    coreApplicationRepository: CoreApplicationRepository,
) : ApplicationAwareCoreRepository(scope, userSessionRepository, coreApplicationRepository) {

    /**
     * The map is swapped for a new one on every change and never mutated in place, so collectors
     * see each change. It starts empty.
     */
    val pagesById: MutableStateFlow<Map<PageId, Page>> = MutableStateFlow(mapOf())

    override fun clearOnSessionReset() {
        clear()
    }

    override fun clearOnApplicationChange() {
        clear()
    }

    fun updatePage(pageId: PageId, updatePage: (Page) -> Page) {
        // `update` re-runs this lambda if another writer changed the value first, so the transform
        // may be called more than once.
        pagesById.update { currentMap ->
            if (currentMap[pageId] != null) {
                // For example, with the map {A→p1}, calling `updatePage(A, f)` gives {A→f(p1)},
                // and any other entries are kept.
                currentMap + (pageId to updatePage(currentMap[pageId]!!))
            } else {
                currentMap
            }
        }
    }

    // Pages whose metadata is not of type T are left unchanged.
    inline fun <reified T : PageMetadata> updateMetaData(pageId: PageId, updateMetaData: (T) -> PageMetadata) {
        pagesById.update { currentMap ->
            val pageToUpdate = currentMap[pageId]
            // The safe cast gives null when the metadata is not a T, which sends the page to the
            // unchanged branch.
            val metadata = pageToUpdate?.metadata as? T
            if (pageToUpdate != null && metadata != null) {
                // Each page kind is rebuilt with its own `copy`, replacing only `metadata`.
                val updatedPage = when (pageToUpdate) {
                    is UnparentedPage -> pageToUpdate.copy(
                        metadata = updateMetaData(
                            metadata,
                        ),
                    )

                    is ParentedPage -> pageToUpdate.copy(metadata = updateMetaData(metadata))
                }
                currentMap + (pageId to updatedPage)
            } else {
                currentMap
            }
        }
    }

    /**
     * Both reset hooks route here, so a session reset and an application change leave the same
     * empty map.
     */
    private fun clear() {
        pagesById.value = mapOf()
    }
}
