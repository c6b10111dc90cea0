/*
 * Declares the suspend calls for reading row comments, reading row activity with comments, and
 * creating and destroying a row comment, each scoped by an application id and a pages context.
 * Optional parameters default to null so callers pass only what they need, and the plugin in this
 * package wraps those nulls as optional request fields.
 */
package com.telsavik.http.client.delegates

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.http.models.ApiRowCommentCellLevel
import com.telsavik.http.models.comments.ApiRowReadRowCommentsResponse
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.rowactivity.ApiRowReadRowActivitiesAndCommentsResponse

interface CommentsAirtableHttpClientDelegate {
	/**
	 * Unlike readRowActivitiesAndComments, limit is required here, while cursor and the filtering
	 * flags may be left null.
	 */
	suspend fun readRowComments(
        applicationId: ApplicationId,
        rowId: RowId,
        limit: Int,
		pagesContext: ApiPagesContext,
        cursor: String? = null,
        shouldIncludeOnlyRowLevelComments: Boolean? = null,
        requestedColumnIdsForCellComments: List<ColumnId>? = null,
		shouldIncludeRowActivityOrCommentUserObjById: Boolean? = null,
    ): ApiRowReadRowCommentsResponse

	suspend fun readRowActivitiesAndComments(
		applicationId: ApplicationId,
		pagesContext: ApiPagesContext,
		rowId: RowId,
		offset: String? = null,
		limit: Int? = null,
		shouldIncludeRowActivityOrCommentUserObjById: Boolean? = null,
		shouldOmitComments: Boolean? = null,
		requestedColumnIds: List<ColumnId>? = null,
    ): ApiRowReadRowActivitiesAndCommentsResponse

	/**
	 * Returns the id of the created comment; rowCommentId, rootRowCommentId and cellLevel may all
	 * be omitted, leaving only the text required.
	 */
	suspend fun createRowComment(
		applicationId: ApplicationId,
		rowId: RowId,
		text: String,
		pagesContext: ApiPagesContext,
		rowCommentId: CommentId? = null,
		rootRowCommentId: CommentId? = null,
		cellLevel: ApiRowCommentCellLevel? = null,
	): CommentId

	suspend fun destroyRowComment(
		applicationId: ApplicationId,
		rowId: RowId,
		rowCommentId: CommentId,
		pagesContext: ApiPagesContext,
	)
}
