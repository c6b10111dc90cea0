/*
 * Streams a page and turns each emission into the table id of its published layout's root row
 * container, but only for pages whose metadata is a row page. Updates that are not row pages, or
 * that lack a root row container, produce no emission at all.
 */
package com.telsavik.airtable.lib.usecases

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.lib.repositories.pages.PageRepository
import com.telsavik.airtable.model.lib.interfaces.PageMetadata
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/**
 * Finds the table ID of the current page when it is a row page
 */
class FindTableIdOfCurrentPageUseCase @Inject constructor(
    private val pageRepository: PageRepository
) {
    /**
     * The flow emits again every time the repository stream emits for this page, so collectors see
     * the table id follow later changes to the page.
     */
    operator fun invoke(
        applicationId: ApplicationId,
        pageId: PageId,
    ): Flow<TableId> = pageRepository.streamPageById(
        applicationId,
        pageId,
    )
        .mapNotNull { page ->
            val isRowMetadata = page.metadata is PageMetadata.Row
            // Both the else branch and a null root container return null, which mapNotNull drops
            // rather than passing on.
            when {
                isRowMetadata -> {
                    val layout = page.publishedLayout
                    val rootRowContainer = layout.configuredOrInjectedRootRowContainer
                    val rootTableIdFromLayout = rootRowContainer?.tableId
                    rootTableIdFromLayout
                }
                else -> null
            }
        }
}
