/*
 * Copies realtime page events into two stores: the page repository, keyed by the raw page id
 * value, and the page bundle repository, which keeps each bundle's list of page metadata. Create,
 * delete, rename, reindex and hide-from-navigation changes write to both stores. A
 * published-layout change updates the page's layout and the bundle's published and hidden flags.
 * Hidden locked sections go only to the page repository, and only when section visibility is
 * enabled. A null payload or a false delete flag ends a call with no writes.
 */
package com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.repositories.pagebundles.PageBundleRepository
import com.telsavik.airtable.lib.repositories.pages.LocalPageRepository
import com.telsavik.airtable.model.adapter.modeladapters.interfaces.toAppModel
import com.telsavik.airtable.model.lib.interfaces.PageLayout
import com.telsavik.airtable.model.lib.interfaces.PageMetadata
import com.telsavik.airtable.model.lib.interfaces.ParentedPage
import com.telsavik.http.models.realtime.ApiPageChangesUpdatePayload
import com.telsavik.http.models.realtime.ApiPageCreatedPayload
import dagger.Reusable
import javax.inject.Inject
import kotlinx.serialization.json.Json

/**
 * As a data class, its equality and hashCode come from the four injected dependencies.
 */
@Reusable
internal data class PageChangePlugin @Inject constructor(
    private val pageBundleRepository: PageBundleRepository,
    private val pageRepository: LocalPageRepository,
    private val exceptionLogger: ExceptionLogger,
    private val json: Json
): PageChangeDelegate {

    /**
     * Builds one PageMetadata.Entry and hands that same object to both the new page and the
     * bundle's metadata list.
     */
    override fun onPageCreated(
        pageId: PageId,
        pageBundleId: PageBundleId,
        applicationId: ApplicationId,
        pagePayload: ApiPageCreatedPayload?,
    ) {
        // With no payload, neither store gets a page.
        pagePayload ?: return
        // A page that is not published starts hidden: isPublished false gives
        // isHiddenFromNavigation true. The page also starts with no hidden locked sections and
        // isFormRow false.
        val newPageMetaData = PageMetadata.Entry(
            id = pageId,
            isPublished = pagePayload.isPublished,
            lastClearUnpublishedChangesTime = pagePayload.lastClearUnpublishedChangesTime,
            lastPublishedRevisionChangeTime = pagePayload.lastPublishedRevisionChangeTime,
            lastWorkingDraftModifiedTime = pagePayload.lastWorkingDraftModifiedTime,
            isFormRow = false,
            hiddenLockedSections = emptyList(),
            index = pagePayload.metadata.index,
            name = pagePayload.metadata.name,
            description = pagePayload.metadata.description,
            isHiddenFromNavigation = !pagePayload.isPublished,
        )
        // The page starts with an empty published layout: no nodes, no slot elements, the Empty
        // root canvas area id and no root row container. A later published-layout update in
        // onPageUpdated is what fills it.
        pageRepository.addPage(
            pageId = pageId.value,
            page = ParentedPage(
                id = pageId,
                pageBundleId = pageBundleId,
                publishedLayout = PageLayout(
                    layoutNodesById = emptyMap(),
                    slotElementsById = emptyMap(),
                    rootCanvasAreaId = LayoutNodeId.PageLayoutCanvasId.PageLayoutCanvasAreaId.Empty,
                    rootRowContainer = null,
                ),
                metadata = newPageMetaData,
            )
        )
        // Adds the page's metadata to its bundle, so the bundle's list includes the new page.
        pageBundleRepository.addPageMetaData(
            pageBundleId = pageBundleId,
            applicationId = applicationId,
            pageMetadata = newPageMetaData
        )

    }

    override fun onPageDestroyed(
        pageId: PageId,
        pageBundleId: PageBundleId,
        applicationId: ApplicationId,
        pageDeletedPayload: Boolean
    ) {
        // Only a true flag deletes. The page record is removed first and then its entry in the
        // bundle's metadata list.
        if (pageDeletedPayload) {
            pageRepository.removePage(pageId = pageId.value)
            pageBundleRepository.removePageMetaData(
                pageId = pageId,
                pageBundleId = pageBundleId,
                applicationId = applicationId,
            )
        }
    }

    /**
     * Change lists are applied in a fixed order: layout, name, index, hidden-from-navigation, then
     * hidden locked sections. An explicit hidden flag in the same payload is therefore written
     * after the one derived from the layout.
     */
    override fun onPageUpdated(
        pageId: PageId,
        pageBundleId: PageBundleId,
        applicationId: ApplicationId,
        pagePayload: ApiPageChangesUpdatePayload?,
        isSectionVisibilityEnabled: Boolean,
    ) {
        pagePayload ?: return
        // Every layout entry is applied in turn, so the last entry sets the final published state.
        pagePayload.updatePagePublishedLayout.forEach {
            // An entry with no layout gives a null pageLayout. A present layout is converted using
            // the logger and the JSON parser.
            val pageLayout = it.layout?.toAppModel(
                exceptionLogger = exceptionLogger,
                json = json,
            )
            // When the layout is null, the page's stored layout is left as it is, and only the
            // flags below change.
            pageLayout?.let {
                pageRepository.updatePageLayout(
                    pageId = pageId.value,
                    pageLayout = pageLayout
                )
            }
            // The layout decides both bundle flags. A non-null layout gives hidden false and
            // published true, and a null layout gives hidden true and published false.
            pageBundleRepository.updatePageBundleIsHiddenFromNavigation(
                pageBundleId = pageBundleId,
                applicationId = applicationId,
                pageId = pageId,
                isHidden = pageLayout == null,
            )
            pageBundleRepository.updateIsPublished(
                pageBundleId = pageBundleId,
                applicationId = applicationId,
                pageId = pageId,
                isPublished = pageLayout != null
            )
        }
        // Renames write to both stores so that the page and the bundle's copy show the same name.
        pagePayload.updatePageName.forEach {
            pageRepository.updatePageName(
                pageId = pageId.value,
                newName = it.name
            )
            pageBundleRepository.updatePageBundlePageName(
                pageBundleId = pageBundleId,
                applicationId = applicationId,
                pageId = pageId,
                newName = it.name
            )
        }
        // Index changes write to both stores in the same way as renames.
        pagePayload.updatePageIndex.forEach {
            pageRepository.updatePageIndex(
                pageId = pageId.value,
                newIndex = it.index
            )
            pageBundleRepository.updatePageBundlePageIndex(
                pageBundleId = pageBundleId,
                applicationId = applicationId,
                pageId = pageId,
                newIndex = it.index
            )
        }
        // The hidden flag is written to both stores, using the value from each entry.
        pagePayload.updateEntryPageIsHiddenFromNavigation.forEach {
            pageRepository.updateIsHiddenFromNavigation(
                pageId = pageId.value,
                isHiddenFromNavigation = it.isHiddenFromNavigation
            )
            pageBundleRepository.updatePageBundleIsHiddenFromNavigation(
                pageBundleId = pageBundleId,
                applicationId = applicationId,
                pageId = pageId,
                isHidden = it.isHiddenFromNavigation
            )
        }
        // When the flag is off, hidden locked section changes are dropped entirely.
        if (isSectionVisibilityEnabled) {
            pagePayload.updatePageHiddenLockedSections.forEach {
                // Each section id is checked with assertModelIdType as a PageElementId before it
                // is stored. Only the page repository is updated, not the bundle's metadata.
                pageRepository.updateHiddenLockedSections(
                    pageId = pageId.value,
                    hiddenLockedSections = it.hiddenLockedSections.map { sectionId ->
                        assertModelIdType<LayoutNodeId.PageElementId>(sectionId)
                    }
                )
            }
        }
    }
}
