package com.telsavik.airtable.lib.usecases

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.lib.repositories.pages.PageRepository
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.PageElementExpandedRow
import com.telsavik.http.models.query.ApiPageElementQuery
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
                    .firstNotNullOfOrNull { node -> (node as? PageElement)?.getDetailPageIdIfIsContainer(tableId) }
            }
}

/**
 * Returns the custom detail page ID of a query-backed container, provided its query reads from [tableId].
 */
private fun getDetailPageIdFromQueryAndExpandedRow(
    tableId: TableId,
    query: ApiPageElementQuery,
    expandedRow: PageElementExpandedRow?,
) = if (query.source.tableId != tableId) {
    // A container whose query reads another table has no say over this table's detail page, even
    // when it has a custom page set.
    null
} else {
    (expandedRow as? PageElementExpandedRow.Custom)?.pageId
}

/**
 * Returns the detail page ID configured on this element for rows of [tableId], or null if the
 * element is not a container or has no custom detail page.
 */
private fun PageElement.getDetailPageIdIfIsContainer(
    tableId: TableId,
) = when (this) {
    is PageElement.Grid -> getDetailPageIdFromQueryAndExpandedRow(tableId, query, expandedRow)

    is PageElement.Gallery -> getDetailPageIdFromQueryAndExpandedRow(tableId, query, expandedRow)

    is PageElement.Calendar -> getDetailPageIdFromQueryAndExpandedRow(tableId, query, expandedRow)

    is PageElement.Levels -> {
        // Levels elements configure their detail-view pages as a map of table IDs to pages.
        (expandedRowByTableId[tableId] as? PageElementExpandedRow.Custom)?.pageId
    }

    is PageElement.Inbox -> {
        // Inbox uses its own configured row page, regardless of the requested table id.
        rowPageId
    }

    is PageElement.Timeline,
    is PageElement.Chart,
    is PageElement.PivotTable,
    is PageElement.Dashboard,
    is PageElement.InjectedChildrenLinkedRecords,
    is PageElement.Kanban,

    is PageElement.RowActivityFeed,
    is PageElement.DebugRowActivityFeed,
    is PageElement.DebugBuggyQuery,
    is PageElement.DebugBox,
    is PageElement.DebugTopBar,
    is PageElement.Button,
    is PageElement.CellEditor,
    is PageElement.Filter,
    is PageElement.Form,
    is PageElement.FormContainer,
    is PageElement.Section,
    is PageElement.VerticalStack,
    is PageElement.BookmarkGrid,
    is PageElement.SectionGridRow,
    is PageElement.SelectInput,
    is PageElement.BigNumber,
    is PageElement.RowSelector,
    is PageElement.Text,
    is PageElement.AttachmentCarousel,
    is PageElement.RecordContainer,
    is PageElement.InjectedCellEditor,
    is PageElement.HorizontalDivider,
    is PageElement.QueryContainer,
    is PageElement.Unknown -> null
}
