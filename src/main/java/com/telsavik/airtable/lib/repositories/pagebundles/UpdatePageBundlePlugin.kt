/*
 * Applies edits to page bundles held in a CorePageBundleRepository, as the
 * UpdatePageBundleDelegate implementation. Bundle metadata (name, icon) and bundle data (index,
 * page metadata list) live in two separate maps, pageBundleMetadatasById and pageBundleDatasById,
 * both keyed by PageBundleKey (application id plus bundle id). Single-field edits pass a copy
 * lambda to the repository's updatePageBundleMetadata or updatePageBundleData. Adds, removals and
 * merges replace a whole map through kotlinx's update, which may rerun its lambda under
 * contention, so those lambdas only build new values. Per-page edits rewrite just the list element
 * whose id matches.
 */
package com.telsavik.airtable.lib.repositories.pagebundles

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.PageBundleKey
import com.telsavik.airtable.model.lib.interfaces.PageBundleData
import com.telsavik.airtable.model.lib.interfaces.PageBundleMetadata
import com.telsavik.airtable.model.lib.interfaces.PageMetadata
import kotlinx.coroutines.flow.update

/**
 * Keeps no state of its own, so every change is visible only through the repository's maps.
 */
class UpdatePageBundlePlugin(private val corePageBundleRepository: CorePageBundleRepository): UpdatePageBundleDelegate {

    override fun updateBundleName(pageBundleId: PageBundleId, applicationId: ApplicationId, newName: String) {
        corePageBundleRepository.updatePageBundleMetadata(pageBundleId, applicationId) { pageBundleMetadata ->
            pageBundleMetadata.copy(
                name = newName,
            )
        }
    }

    override fun updatePageBundleIndex(pageBundleId: PageBundleId, applicationId: ApplicationId, newIndex: String) {
        corePageBundleRepository.updatePageBundleData(pageBundleId, applicationId) { pageBundleData ->
            pageBundleData.copy(
                index = newIndex,
            )
        }
    }

    /**
     * Unlike the other per-page setters, this one changes all three PageMetadata variants.
     */
    override fun updateIsPublished(pageBundleId: PageBundleId, applicationId: ApplicationId, pageId: PageId, isPublished: Boolean) {
        corePageBundleRepository.updatePageBundleData(pageBundleId, applicationId) { pageBundleData ->
            pageBundleData.copy(
                pageMetadataList = pageBundleData.pageMetadataList.map {
                    val pageMetadata = it
                    // Every element with a matching id is changed, and a missing id leaves the
                    // list equal to before. The when has no else branch, so a new PageMetadata
                    // subtype will not compile until a branch is added here.
                    val copy = if (pageMetadata.id == pageId) {
                        when (pageMetadata) {
                            is PageMetadata.Entry -> pageMetadata.copy(isPublished = isPublished)
                            is PageMetadata.Row -> pageMetadata.copy(isPublished = isPublished)
                            is PageMetadata.Unknown -> pageMetadata.copy(isPublished = isPublished)
                        }
                    } else pageMetadata
                    copy
                }
            )
        }
    }

    /**
     * Metadata and data are written in two separate updates, so an observer can briefly see the
     * metadata without the data. An existing entry under the same key is overwritten in both maps.
     */
    override fun addNewPageBundle(
        pageBundleMetaData: PageBundleMetadata,
        applicationId: ApplicationId,
        pageBundleData: PageBundleData,
    ) {
        // The application id comes from the parameter, not from pageBundleMetaData.applicationId
        // as in addOrUpdatePagePageBundleMetadatas.
        val key = PageBundleKey(applicationId = applicationId, pageBundleId = pageBundleMetaData.id)
        corePageBundleRepository.pageBundleMetadatasById.update { it + (key to pageBundleMetaData) }
        corePageBundleRepository.pageBundleDatasById.update { it + (key to pageBundleData) }
    }

    /**
     * Touches only pageBundleMetadatasById. Minus on an absent key returns an equal map.
     */
    override fun removePageBundle(pageBundleId: PageBundleId, applicationId: ApplicationId) {
        val key = PageBundleKey(applicationId = applicationId, pageBundleId = pageBundleId)
        corePageBundleRepository.pageBundleMetadatasById.update { it - key }
    }

    override fun addPageMetaData(
        pageBundleId: PageBundleId,
        applicationId: ApplicationId,
        pageMetadata: PageMetadata
    ) {
        val key = PageBundleKey(applicationId = applicationId, pageBundleId = pageBundleId)
        // The page is appended to the end of the list with no check for an existing id, so adding
        // the same id twice leaves two entries.
        corePageBundleRepository.pageBundleDatasById.update { pageBundleMap ->
            pageBundleMap.toMutableMap().also { map ->
                // Bundles that aren't loaded are left untouched
                pageBundleMap[key]
                    ?.also { pageBundle ->
                        map[key] = pageBundle.copy(pageMetadataList = pageBundle.pageMetadataList + pageMetadata)
                    }
            }
        }
    }

    override fun removePageMetaData(pageBundleId: PageBundleId, applicationId: ApplicationId, pageId: PageId) {
        val key = PageBundleKey(applicationId = applicationId, pageBundleId = pageBundleId)
        // filter drops every entry with the given id. If none match, the bundle is rewritten with
        // an equal list.
        corePageBundleRepository.pageBundleDatasById.update { pageBundleMap ->
            pageBundleMap.toMutableMap().also { map ->
                // Bundles that aren't loaded are left untouched
                pageBundleMap[key]
                    ?.also { pageBundle ->
                        map[key] = pageBundle.copy(pageMetadataList = pageBundle.pageMetadataList.filter { it.id != pageId })
                    }
            }
        }
    }

    override fun updatePageBundlePageName(
        pageBundleId: PageBundleId,
        applicationId: ApplicationId,
        pageId: PageId,
        newName: String,
    ) {
        corePageBundleRepository.updatePageBundleData(pageBundleId, applicationId) { pageBundleData ->
            pageBundleData.copy(
                pageMetadataList = pageBundleData.pageMetadataList.map {
                    val pageMetadata = it
                    val copy = if (pageMetadata.id == pageId) {
                        // Only Entry pages carry a name here. Row and Unknown pages with the
                        // matching id are returned unchanged, so the call has no effect on them.
                        when (pageMetadata) {
                            is PageMetadata.Entry -> pageMetadata.copy(name = newName)
                            is PageMetadata.Row -> pageMetadata
                            is PageMetadata.Unknown -> pageMetadata
                        }
                    } else pageMetadata
                    copy
                }
            )
        }
    }

    override fun updatePageBundlePageIndex(
        pageBundleId: PageBundleId,
        applicationId: ApplicationId,
        pageId: PageId,
        newIndex: String,
    ) {
        corePageBundleRepository.updatePageBundleData(pageBundleId, applicationId) { pageBundleData ->
            pageBundleData.copy(
                pageMetadataList = pageBundleData.pageMetadataList.map {
                    val pageMetadata = it
                    val copy = if (pageMetadata.id == pageId) {
                        // As with the name, only an Entry's index changes. Row and Unknown stay as
                        // they are.
                        when (pageMetadata) {
                            is PageMetadata.Entry -> pageMetadata.copy(index = newIndex)
                            is PageMetadata.Row -> pageMetadata
                            is PageMetadata.Unknown -> pageMetadata
                        }
                    } else pageMetadata
                    copy
                }
            )
        }
    }

    override fun updatePageBundleIsHiddenFromNavigation(
        pageBundleId: PageBundleId,
        applicationId: ApplicationId,
        pageId: PageId,
        isHidden: Boolean,
    ) {
        corePageBundleRepository.updatePageBundleData(pageBundleId, applicationId) { pageBundleData ->
            pageBundleData.copy(
                pageMetadataList = pageBundleData.pageMetadataList.map {
                    val pageMetadata = it
                    val copy = if (pageMetadata.id == pageId) {
                        // The hidden flag is set only on Entry pages.
                        when (pageMetadata) {
                            is PageMetadata.Entry -> pageMetadata.copy(isHiddenFromNavigation = isHidden)
                            is PageMetadata.Row -> pageMetadata
                            is PageMetadata.Unknown -> pageMetadata
                        }
                    } else pageMetadata
                    copy
                }
            )
        }
    }

    /**
     * Goes through the metadata map, like the bundle name, not the data map that holds the index.
     */
    override fun updatePageBundleIcon(pageBundleId: PageBundleId, applicationId: ApplicationId, icon: String) {
        corePageBundleRepository.updatePageBundleMetadata(pageBundleId, applicationId) { pageBundleMetadata ->
            pageBundleMetadata.copy(
                icon = icon,
            )
        }
    }

    /**
     * Merges rather than replaces, so keys absent from the argument keep their old metadata.
     */
    override fun addOrUpdatePagePageBundleMetadatas(pageBundleMetadatas: List<PageBundleMetadata>) {
        corePageBundleRepository.pageBundleMetadatasById.update { oldPageBundleMetadatas ->
            val newPageBundleMetadatas = pageBundleMetadatas.associateBy { pageBundleMetadata ->
                PageBundleKey(
                    applicationId = pageBundleMetadata.applicationId,
                    pageBundleId = pageBundleMetadata.id
                )
            }
            // The right-hand map wins on key clashes, so incoming metadata overrides stored
            // metadata. Within the list, associateBy keeps the last element per key. For example,
            // two items with the same application and bundle id leave only the second. An empty
            // list leaves the map unchanged.
            oldPageBundleMetadatas + newPageBundleMetadatas
        }
    }
}
