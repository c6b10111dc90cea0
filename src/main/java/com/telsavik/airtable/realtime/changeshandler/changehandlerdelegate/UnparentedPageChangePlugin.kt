/*
 * Applies realtime create, update and destroy events for unparented pages to the local page
 * repository, which holds all page state; this class keeps none of its own. Creating stores a new
 * page whose metadata comes from the payload and whose published layout starts empty. Updating
 * applies each list in the payload in a fixed order: layouts, then names, indexes, navigation
 * visibility and, only when the caller's flag is set, hidden locked sections. Destroying removes
 * the page only when told it was destroyed. None of the three methods reads applicationId.
 */
package com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.core.lib.basevalues.BaseId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.repositories.pages.LocalPageRepository
import com.telsavik.airtable.model.adapter.modeladapters.interfaces.toAppModel
import com.telsavik.airtable.model.lib.interfaces.PageLayout
import com.telsavik.airtable.model.lib.interfaces.PageMetadata
import com.telsavik.airtable.model.lib.interfaces.UnparentedPage
import com.telsavik.http.models.realtime.ApiPageChangesUpdatePayload
import com.telsavik.http.models.realtime.ApiPageCreatedPayload
import dagger.Reusable
import javax.inject.Inject
import kotlinx.serialization.json.Json

@Reusable
data class UnparentedPageChangePlugin @Inject constructor(
    private val pageRepository: LocalPageRepository,
    private val exceptionLogger: ExceptionLogger,
    private val json: Json,
) : UnparentedPageChangeDelegate {
    override fun onPageCreated(
        pageId: PageId,
        applicationId: BaseId,
        pagePayload: ApiPageCreatedPayload?,
    ) {
        // A null payload adds nothing, so the page stays absent from the repository until some
        // later event creates it.
        pagePayload ?: return

        // isFormRow is always false and hiddenLockedSections starts empty here.
        // isHiddenFromNavigation is the inverse of isPublished: for example, isPublished = false
        // gives a page hidden from navigation.
        val pageMetadata = PageMetadata.Entry(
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

        // create a blank, initial state for the page
        pageRepository.addPage(
            pageId = pageId.value,
            page = UnparentedPage(
                id = pageId,

                // build an empty layout until we get updated page layout messages.
                publishedLayout = PageLayout(
                    layoutNodesById = emptyMap(),
                    slotElementsById = emptyMap(),
                    rootCanvasAreaId = LayoutNodeId.PageLayoutCanvasId.PageLayoutCanvasAreaId.Empty,
                    null,
                ),

                metadata = pageMetadata,
            )
        )
    }

    override fun onPageUpdated(
        pageId: PageId,
        applicationId: BaseId,
        pagePayload: ApiPageChangesUpdatePayload?,
        shouldEnableAppDesignerSectionDisplaySettings: Boolean
    ) {
        if (pagePayload == null) {
            return
        }

        // A layout entry is skipped when its layout is null or toAppModel returns null. Entries
        // that do convert go to updatePageLayout one at a time, in list order.
        pagePayload.updatePagePublishedLayout.forEach { pageLayout ->
            pageLayout.layout?.toAppModel(exceptionLogger, json)?.let { appModel ->
                pageRepository.updatePageLayout(pageId.value, appModel)
            }
        }
        pagePayload.updatePageName.forEach { pageName ->
            pageRepository.updatePageName(pageId.value, pageName.name)
        }
        pagePayload.updatePageIndex.forEach { pageIndex ->
            pageRepository.updatePageIndex(pageId.value, pageIndex.index)
        }
        pagePayload.updateEntryPageIsHiddenFromNavigation.forEach {
            pageRepository.updateIsHiddenFromNavigation(pageId.value, it.isHiddenFromNavigation)
        }
        // When the flag is false, hidden-section updates are dropped, not queued, so the stored
        // list keeps its old value. Each id passes assertModelIdType with PageElementId before it
        // is stored.
        if (shouldEnableAppDesignerSectionDisplaySettings) {
            pagePayload.updatePageHiddenLockedSections.forEach { payload ->
                pageRepository.updateHiddenLockedSections(
                    pageId = pageId.value,
                    payload.hiddenLockedSections.map { it.assertModelIdType(LayoutNodeId.PageElementId::class.java) }
                )
            }
        }
    }

    /**
     * When destroyed is false, nothing is removed and the call does nothing.
     */
    override fun onPageDestroyed(pageId: PageId, applicationId: BaseId, destroyed: Boolean) {
        if (destroyed) {
            pageRepository.removePage(pageId.value)
        }
    }
}
