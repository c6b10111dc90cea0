package com.telsavik.airtable.lib.usecases

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.lib.repositories.pages.PageRepository
import com.telsavik.airtable.model.lib.interfaces.PageElement
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Starting from the given entry page, looks for container elements that point to [tableId] and have a detail page set,
 * and returns the pageId of that detail page, or null if there is none.
 */
@Reusable
class FindDetailPageIdForEntryPageUseCase @Inject constructor(
    private val pageRepository: PageRepository,
) {
    /**
     * Emits again whenever the page stream emits, and emits null when no element matches. When
     * several container elements point to the table, the first one found in the layout's node map
     * wins. Nodes that are not PageElement are skipped.
     */
    operator fun invoke(
        applicationId: ApplicationId,
        entryPageId: PageId,
        tableId: TableId,
    ): Flow<PageId?> =
        pageRepository.streamPageById(
            applicationId = applicationId,
            pageId = entryPageId
        )
            .map { page ->
                page.publishedLayout.layoutNodesById.values
                    .firstNotNullOfOrNull { node -> (node as? PageElement)?.getDetailPageIdIfIsContainer(tableId)?.let(::PageId) }
            }
}
