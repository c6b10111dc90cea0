/*
 * Fetches one page of a row's comments with their authors, converts each one to display data
 * through RowCommentDataAdapter, and returns them with the next page cursor. Comments come out in
 * the server's orderedCommentIds order, and the response must contain every listed comment and its
 * author, or the call fails.
 */
package com.telsavik.airtable.lib.repositories.rows.comments

import com.telsavik.airtable.core.lib.basevalues.asModelId
import com.telsavik.http.lib.client.AirtableHttpClient
import com.telsavik.http.models.interfaces.ApiPagesContext
import dagger.Reusable
import javax.inject.Inject

@Reusable
class ReadRowCommentsPlugin @Inject constructor(
    private val airtableHttpClient: AirtableHttpClient,
    private val rowCommentDataAdapter: RowCommentDataAdapter,
) : ReadRowCommentsDelegate {
    override suspend fun readRowComments(
        applicationId: String,
        rowId: String,
        limit: Int,
        cursor: String?,
        pagesContext: ApiPagesContext,
        selfString: String,
    ): ReadRowCommentsResult {
        // The user map is requested explicitly here because each comment's author is looked up in
        // it below.
        val response = airtableHttpClient.readRowComments(
            applicationId.asModelId(),
            rowId.asModelId(),
            limit,
            pagesContext,
            cursor,
            false,
            shouldIncludeRowActivityOrCommentUserObjById = true,
        )

        val comments = response.orderedCommentIds.map { commentId ->
            response.commentsById[commentId]
                ?: throw IllegalStateException("Comment with id $commentId is not found in the response")
        }

        // Throws when the user map is absent or lacks the author; with an empty comment list
        // neither lookup runs and the result is empty.
        val apiRowComments = comments.map { comment ->
            val user = response.rowActivityOrCommentUserObjById?.get(comment.userId)
                ?: throw IllegalStateException("User of comment with id ${comment.userId} is not found in the response")
            rowCommentDataAdapter.toApiRowCommentData(
                applicationId.asModelId(),
                comment,
                user,
                selfString,
            )
        }

        return ReadRowCommentsResult(
            comments = apiRowComments,
            nextCursor = response.nextCursor,
            isRevisionHistoryDisabled = response.isRevisionHistoryDisabled,
        )
    }
}
