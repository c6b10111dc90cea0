package com.telsavik.airtable.interfaces.layout.elements.rowactivityfeed

import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.http.models.ApiConjunction
import com.telsavik.http.models.common.asApiOptional
import com.telsavik.http.models.query.ApiQueryCommentsVirtualColumnsSpec
import com.telsavik.http.models.query.ApiQueryFiltersSpec
import com.telsavik.http.models.query.ApiQueryRowIdsFilterSpec
import com.telsavik.http.models.query.ApiQuerySpec
import com.telsavik.http.models.query.ApiQueryVirtualColumnsSpec
import com.telsavik.http.models.query.ApiTableQuerySourceSpec

/**
 * Builds a query for the source row's table, filtered to exactly one row and asking for comment
 * counts and comment data.
 */
internal fun resolveRowActivityFeedQuerySpecs(
    element: PageElement.RowActivityFeed,
    recordId: RowId
): ApiQuerySpec {
    // Unread count and unread comment id are requested only when comments are enabled on the
    // element.
    return ApiQuerySpec(
        source = ApiTableQuerySourceSpec(
            tableId = element.sourceRow.tableId,
        ),
        virtualColumns = ApiQueryVirtualColumnsSpec(
            commentCounts = ApiQueryVirtualColumnsSpec.CommentCounts(
                columnIds = emptyList(),
                includeRowLevelComments = !element.areCommentsDisabled
            ).asApiOptional(),
            comments = ApiQueryCommentsVirtualColumnsSpec(
                includeHtmlStripped = true,
                includeTextInAuthor = emptyList(),
                includeUnreadCommentId = !element.areCommentsDisabled,
            ).asApiOptional()
        ).asApiOptional(),
        filters = ApiQueryFiltersSpec(
            conjunction = ApiConjunction.AND,
            filterSet = listOf(
                ApiQueryRowIdsFilterSpec(
                    rowIds = listOf(recordId),
                )
            ),
        )
    )
}
