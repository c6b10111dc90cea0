/*
 * Implements the comments delegate on top of the shared core client. Each method builds a typed
 * params object, encodes it to a JSON string with the client's own json instance, and hands it to
 * makeRequest or makeRequestWithoutResponse along with the HTTP method, a row-scoped path and
 * headers. The two read methods use GET with isSequential false, and every mutation uses POST with
 * isSequential true. Read and create responses arrive in a CRUD wrapper, and its data field is
 * unwrapped before returning.
 */
package com.telsavik.http.lib.client.delegates

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.AttachmentId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.http.lib.client.CoreAirtableHttpClient
import com.telsavik.http.lib.client.applicationIdHeader
import com.telsavik.http.lib.client.commonHeaders
import com.telsavik.http.lib.client.params.RowAddRowCommentReactionParams
import com.telsavik.http.lib.client.params.RowCreateRowCommentParams
import com.telsavik.http.lib.client.params.RowDeleteRowCommentReactionParams
import com.telsavik.http.lib.client.params.RowDestroyRowCommentParams
import com.telsavik.http.lib.client.params.RowReadCellCommentsParams
import com.telsavik.http.lib.client.params.RowReadRowCommentsParams
import com.telsavik.http.lib.client.params.RowUpdateRowCommentParams
import com.telsavik.http.models.ApiCrudResponseWrapper
import com.telsavik.http.models.ApiPageNavigationDeeplink
import com.telsavik.http.models.ApiRowCommentCellLevel
import com.telsavik.http.models.comments.ApiRowCreateRowCommentResponse
import com.telsavik.http.models.comments.ApiRowReadCellCommentsResponse
import com.telsavik.http.models.comments.ApiRowReadRowCommentsResponse
import com.telsavik.http.models.common.asApiOptional
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.ApiUnifiedEmoji
import io.ktor.http.HttpMethod

/**
 * The core client is used both to send requests and, through its json property, to encode params,
 * so every params string follows that client's Json settings.
 */
class CommentsAirtableHttpClientPlugin(
    private val airtableHttpClient: CoreAirtableHttpClient,
) : CommentsAirtableHttpClientDelegate {

    /**
     * This override takes its defaults from the delegate interface, so a caller that omits the
     * cursor or the filters arrives here with nulls.
     */
    override suspend fun readRowComments(
        applicationId: ApplicationId,
        rowId: RowId,
        limit: Int,
        pagesContext: ApiPagesContext?,
        cursor: String?,
        shouldIncludeOnlyRowLevelComments: Boolean?,
        requestedColumnIdsForCellComments: List<ColumnId>?,
        shouldIncludeRowActivityOrCommentUserObjById: Boolean?,
    ): ApiRowReadRowCommentsResponse {
        // cursor and limit go into the params unchanged, while the three nullable options pass
        // through asApiOptional, the same wrapping used for optional fields elsewhere in this
        // class. The headers combine the application id string with pagesContext, which may be
        // null.
        return airtableHttpClient.makeRequest(
            requestMethod = HttpMethod.Get,
            requestPath = "row/$rowId/readRowComments",
            isSequential = false,
            headers = commonHeaders(applicationId.stringValue, pagesContext),
            stringifiedObjectParamsJson = airtableHttpClient.json.encodeToString(
                RowReadRowCommentsParams.serializer(),
                RowReadRowCommentsParams(
                    cursor = cursor,
                    limit = limit,
                    shouldIncludeOnlyRowLevelComments = shouldIncludeOnlyRowLevelComments.asApiOptional(),
                    requestedColumnIdsForCellComments = requestedColumnIdsForCellComments.asApiOptional(),
                    shouldIncludeRowActivityOrCommentUserObjById = shouldIncludeRowActivityOrCommentUserObjById.asApiOptional(),
                ),
            ),
            deserializationStrategy = ApiCrudResponseWrapper.serializer(ApiRowReadRowCommentsResponse.serializer()),
        ).data
    }

    override suspend fun readCellComments(
        applicationId: ApplicationId,
        rowId: RowId,
        columnId: ColumnId,
        attachmentId: AttachmentId,
    ): ApiRowReadCellCommentsResponse {
        // Headers come from applicationIdHeader, which takes the typed id rather than its string,
        // and not from commonHeaders, so no pages context is sent. columnId and attachmentId are
        // non-null here, yet they still go through asApiOptional like the nullable fields in the
        // other methods.
        return airtableHttpClient.makeRequest(
            requestMethod = HttpMethod.Get,
            requestPath = "row/$rowId/readCellComments",
            isSequential = false,
            headers = applicationIdHeader(applicationId),
            stringifiedObjectParamsJson = airtableHttpClient.json.encodeToString(
                RowReadCellCommentsParams.serializer(),
                RowReadCellCommentsParams(
                    columnId = columnId.asApiOptional(),
                    attachmentId = attachmentId.asApiOptional(),
                ),
            ),
            deserializationStrategy = ApiCrudResponseWrapper.serializer(ApiRowReadCellCommentsResponse.serializer()),
        ).data
    }

    override suspend fun createRowComment(
        applicationId: ApplicationId,
        rowId: RowId,
        text: String,
        pagesContext: ApiPagesContext?,
        rowCommentId: CommentId?,
        rootRowCommentId: CommentId?,
        cellLevel: ApiRowCommentCellLevel?,
        pageNavigationDeeplink: ApiPageNavigationDeeplink?,
    ): CommentId {
        // text is set directly, and the four optional values are wrapped with asApiOptional. The
        // response is decoded as ApiRowCreateRowCommentResponse, but only its rowCommentId is
        // returned, so any other field it holds goes no further than this method.
        return airtableHttpClient.makeRequest(
            requestMethod = HttpMethod.Post,
            requestPath = "row/$rowId/createRowComment",
            isSequential = true,
            headers = commonHeaders(applicationId.stringValue, pagesContext),
            stringifiedObjectParamsJson = airtableHttpClient.json.encodeToString(
                RowCreateRowCommentParams.serializer(),
                RowCreateRowCommentParams(
                    rowCommentId = rowCommentId.asApiOptional(),
                    rootRowCommentId = rootRowCommentId.asApiOptional(),
                    cellLevel = cellLevel.asApiOptional(),
                    pageNavigationDeepLink = pageNavigationDeeplink.asApiOptional(),
                    text = text,
                ),
            ),
            deserializationStrategy = ApiCrudResponseWrapper.serializer(ApiRowCreateRowCommentResponse.serializer()),
        ).data.rowCommentId
    }

    override suspend fun destroyRowComment(
        applicationId: ApplicationId,
        rowId: RowId,
        rowCommentId: CommentId,
        pagesContext: ApiPagesContext?,
    ) {
        // Only the comment id goes into the body, and the row id is in the path.
        // makeRequestWithoutResponse is used, so no response type is decoded and the method
        // returns Unit.
        airtableHttpClient.makeRequestWithoutResponse(
            requestMethod = HttpMethod.Post,
            requestPath = "row/$rowId/destroyRowComment",
            isSequential = true,
            headers = commonHeaders(applicationId.stringValue, pagesContext),
            stringifiedObjectParamsJson = airtableHttpClient.json.encodeToString(
                RowDestroyRowCommentParams.serializer(),
                RowDestroyRowCommentParams(
                    rowCommentId = rowCommentId,
                ),
            ),
        )
    }

    override suspend fun updateRowComment(
        applicationId: ApplicationId,
        rowId: RowId,
        rowCommentId: CommentId,
        text: String,
        cellLevel: ApiRowCommentCellLevel?,
        pagesContext: ApiPagesContext?,
        pageNavigationDeeplink: ApiPageNavigationDeeplink?,
    ) {
        // The full text is sent each time, together with the comment id. The params field is
        // spelled pageNavigationDeepLink with a capital L, unlike the argument name.
        airtableHttpClient.makeRequestWithoutResponse(
            requestMethod = HttpMethod.Post,
            requestPath = "row/$rowId/updateRowComment",
            isSequential = true,
            headers = commonHeaders(applicationId.stringValue, pagesContext),
            stringifiedObjectParamsJson = airtableHttpClient.json.encodeToString(
                RowUpdateRowCommentParams.serializer(),
                RowUpdateRowCommentParams(
                    rowCommentId = rowCommentId,
                    text = text,
                    cellLevel = cellLevel.asApiOptional(),
                    pageNavigationDeepLink = pageNavigationDeeplink.asApiOptional(),
                ),
            ),
        )
    }

    override suspend fun addRowCommentReaction(
        applicationId: ApplicationId,
        rowId: RowId,
        rowCommentId: CommentId,
        emoji: String,
        pagesContext: ApiPagesContext?,
    ) {
        // The raw emoji string is wrapped in ApiUnifiedEmoji before encoding, and its content is
        // not checked here. Adding and deleting a reaction send the same two fields and differ
        // only in path and params type.
        airtableHttpClient.makeRequestWithoutResponse(
            requestMethod = HttpMethod.Post,
            requestPath = "row/$rowId/addRowCommentReaction",
            isSequential = true,
            headers = commonHeaders(applicationId.stringValue, pagesContext),
            stringifiedObjectParamsJson = airtableHttpClient.json.encodeToString(
                RowAddRowCommentReactionParams.serializer(),
                RowAddRowCommentReactionParams(
                    rowCommentId = rowCommentId,
                    emoji = ApiUnifiedEmoji(emoji),
                ),
            ),
        )
    }

    override suspend fun deleteRowCommentReaction(
        applicationId: ApplicationId,
        rowId: RowId,
        rowCommentId: CommentId,
        emoji: String,
        pagesContext: ApiPagesContext?,
    ) {
        // Mirrors addRowCommentReaction, with the same POST, headers, sequential flag and emoji
        // wrapping, but with the deleteRowCommentReaction path and params type.
        airtableHttpClient.makeRequestWithoutResponse(
            requestMethod = HttpMethod.Post,
            requestPath = "row/$rowId/deleteRowCommentReaction",
            isSequential = true,
            headers = commonHeaders(applicationId.stringValue, pagesContext),
            stringifiedObjectParamsJson = airtableHttpClient.json.encodeToString(
                RowDeleteRowCommentReactionParams.serializer(),
                RowDeleteRowCommentReactionParams(
                    rowCommentId = rowCommentId,
                    emoji = ApiUnifiedEmoji(emoji),
                ),
            ),
        )
    }
}
