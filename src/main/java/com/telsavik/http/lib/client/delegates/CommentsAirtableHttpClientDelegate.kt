package com.telsavik.http.lib.client.delegates

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.AttachmentId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.http.models.ApiPageNavigationDeeplink
import com.telsavik.http.models.ApiRowCommentCellLevel
import com.telsavik.http.models.comments.ApiRowReadCellCommentsResponse
import com.telsavik.http.models.comments.ApiRowReadRowCommentsResponse
import com.telsavik.http.models.interfaces.ApiPagesContext

/**
 * Row and cell comment operations. Every call is scoped to one application and one row.
 */
interface CommentsAirtableHttpClientDelegate {
    /**
     * Null optional arguments become absent fields in the request body. Pass the response cursor
     * back to fetch the next page.
     */
    suspend fun readRowComments(
        applicationId: ApplicationId,
        rowId: RowId,
        limit: Int,
        pagesContext: ApiPagesContext?,
        cursor: String? = null,
        shouldIncludeOnlyRowLevelComments: Boolean? = null,
        requestedColumnIdsForCellComments: List<ColumnId>? = null,
        shouldIncludeRowActivityOrCommentUserObjById: Boolean? = null,
    ): ApiRowReadRowCommentsResponse

    suspend fun readCellComments(
        applicationId: ApplicationId,
        rowId: RowId,
        columnId: ColumnId,
        attachmentId: AttachmentId,
    ): ApiRowReadCellCommentsResponse

    /**
     * Returns the id of the created comment. rootRowCommentId, when set, places the comment as a
     * reply under that root comment.
     */
    suspend fun createRowComment(
        applicationId: ApplicationId,
        rowId: RowId,
        text: String,
        pagesContext: ApiPagesContext?,
        rowCommentId: CommentId? = null,
        rootRowCommentId: CommentId? = null,
        cellLevel: ApiRowCommentCellLevel? = null,
        pageNavigationDeeplink: ApiPageNavigationDeeplink? = null,
    ): CommentId

    suspend fun destroyRowComment(
        applicationId: ApplicationId,
        rowId: RowId,
        rowCommentId: CommentId,
        pagesContext: ApiPagesContext?,
    )

    /**
     * Unlike create, cellLevel and pageNavigationDeeplink are required here, although the body
     * still wraps them as optionals.
     */
    suspend fun updateRowComment(
        applicationId: ApplicationId,
        rowId: RowId,
        rowCommentId: CommentId,
        text: String,
        cellLevel: ApiRowCommentCellLevel?,
        pagesContext: ApiPagesContext?,
        pageNavigationDeeplink: ApiPageNavigationDeeplink?,
    )

    suspend fun addRowCommentReaction(
        applicationId: ApplicationId,
        rowId: RowId,
        rowCommentId: CommentId,
        emoji: String,
        pagesContext: ApiPagesContext?,
    )

    suspend fun deleteRowCommentReaction(
        applicationId: ApplicationId,
        rowId: RowId,
        rowCommentId: CommentId,
        emoji: String,
        pagesContext: ApiPagesContext?,
    )
}
