/*
 * Implements the comments delegate by turning each call into an enterprise V1 request on a row
 * path through one shared core client. Each method builds common headers from the application id
 * and pages context, encodes a params object to a JSON body with the client's own json instance,
 * and, where a response is expected, decodes the CRUD response wrapper and returns only its data.
 * Nullable arguments are wrapped with asApiOptional before encoding.
 */
package com.telsavik.http.client.delegates

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.http.client.CoreAirtableHttpClient
import com.telsavik.http.client.commonHeaders
import com.telsavik.http.client.params.RowCreateRowCommentParams
import com.telsavik.http.client.params.RowDestroyRowCommentParams
import com.telsavik.http.client.params.RowReadRowActivitiesAndCommentsParams
import com.telsavik.http.client.params.RowReadRowCommentsParams
import com.telsavik.http.models.ApiCrudResponseWrapper
import com.telsavik.http.models.ApiRowCommentCellLevel
import com.telsavik.http.models.comments.ApiRowCreateRowCommentResponse
import com.telsavik.http.models.comments.ApiRowReadRowCommentsResponse
import com.telsavik.http.models.common.asApiOptional
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.rowactivity.ApiRowReadRowActivitiesAndCommentsResponse
import io.ktor.http.HttpMethod
import kotlinx.serialization.encodeToString

internal class CommentsAirtableHttpClientPlugin(
	private val airtableHttpClient: CoreAirtableHttpClient,
) : CommentsAirtableHttpClientDelegate {
    /**
     * This GET carries its arguments in a JSON body while the query params stay empty. cursor and
     * limit go into the params unchanged, and only the three filtering arguments are wrapped as
     * optionals.
     */
    override suspend fun readRowComments(
        applicationId: ApplicationId,
        rowId: RowId,
        limit: Int,
		pagesContext: ApiPagesContext,
        cursor: String?,
        shouldIncludeOnlyRowLevelComments: Boolean?,
        requestedColumnIdsForCellComments: List<ColumnId>?,
		shouldIncludeRowActivityOrCommentUserObjById: Boolean?
    ): ApiRowReadRowCommentsResponse {
        return airtableHttpClient.makeRequest(
            method = HttpMethod.Get,
            path = "row/${rowId}/readRowComments",
            useEnterpriseV1 = true,
			params = emptyMap(),
            headers = commonHeaders(applicationId, pagesContext),
            body = airtableHttpClient.json.encodeToString(
                RowReadRowCommentsParams(
                    cursor = cursor,
                    limit = limit,
                    shouldIncludeOnlyRowLevelComments = shouldIncludeOnlyRowLevelComments.asApiOptional(),
                    requestedColumnIdsForCellComments = requestedColumnIdsForCellComments.asApiOptional(),
					shouldIncludeRowActivityOrCommentUserObjById = shouldIncludeRowActivityOrCommentUserObjById.asApiOptional(),
                )
            ),
            serializer = ApiCrudResponseWrapper.serializer(ApiRowReadRowCommentsResponse.serializer())
        ).data
    }

	/**
	 * Here offset and limit are also wrapped as optionals, unlike in readRowComments. Column ids
	 * are mapped to their value fields before encoding, so a list of two ColumnIds becomes a list
	 * of two plain values; a null list stays null and is then wrapped.
	 */
	override suspend fun readRowActivitiesAndComments(
		applicationId: ApplicationId,
		pagesContext: ApiPagesContext,
		rowId: RowId,
		offset: String?,
		limit: Int?,
		shouldIncludeRowActivityOrCommentUserObjById: Boolean?,
		shouldOmitComments: Boolean?,
		requestedColumnIds: List<ColumnId>?
	): ApiRowReadRowActivitiesAndCommentsResponse {
		// serializer is passed before body here; because every argument is named, the order does
		// not change the call.
		return airtableHttpClient.makeRequest(
			method = HttpMethod.Get,
			path = "row/${rowId}/readRowActivitiesAndComments",
			useEnterpriseV1 = true,
			params = emptyMap(),
			headers = commonHeaders(applicationId, pagesContext),
			serializer = ApiCrudResponseWrapper.serializer(
				ApiRowReadRowActivitiesAndCommentsResponse.serializer()
			),
			body = airtableHttpClient.json.encodeToString(
				RowReadRowActivitiesAndCommentsParams(
                    offset = offset.asApiOptional(),
                    limit = limit.asApiOptional(),
					shouldIncludeRowActivityOrCommentUserObjById = shouldIncludeRowActivityOrCommentUserObjById.asApiOptional(),
					shouldOmitComments = shouldOmitComments.asApiOptional(),
					requestedColumnIds = requestedColumnIds?.map { it.value }.asApiOptional(),
				)
			)
		).data
	}

	/**
	 * Sends a POST whose body holds the comment text with the optional comment ids and cell level.
	 * The result is read from the rowCommentId field of the decoded create response, so the rest
	 * of that response is dropped.
	 */
	override suspend fun createRowComment(
		applicationId: ApplicationId,
		rowId: RowId,
		text: String,
		pagesContext: ApiPagesContext,
		rowCommentId: CommentId?,
		rootRowCommentId: CommentId?,
		cellLevel: ApiRowCommentCellLevel?
	): CommentId {
		return airtableHttpClient.makeRequest(
			method = HttpMethod.Post,
			path = "row/${rowId}/createRowComment",
			useEnterpriseV1 = true,
			params = emptyMap(),
			headers = commonHeaders(applicationId, pagesContext),
			body = airtableHttpClient.json.encodeToString(
				RowCreateRowCommentParams(
					rowCommentId = rowCommentId.asApiOptional(),
					rootRowCommentId = rootRowCommentId.asApiOptional(),
					cellLevel = cellLevel.asApiOptional(),
					text = text,
				)
			),
			serializer = ApiCrudResponseWrapper.serializer(ApiRowCreateRowCommentResponse.serializer())
		).data.rowCommentId
	}

	/**
	 * Posts only the comment id in the body, with rowId used only in the path.
	 * makeRequestWithoutResponse takes no serializer, so nothing is decoded and the method returns
	 * Unit.
	 */
	override suspend fun destroyRowComment(
		applicationId: ApplicationId,
		rowId: RowId,
		rowCommentId: CommentId,
		pagesContext: ApiPagesContext,
	) {
		airtableHttpClient.makeRequestWithoutResponse(
			method = HttpMethod.Post,
			path = "row/${rowId}/destroyRowComment",
			useEnterpriseV1 = true,
			params = emptyMap(),
			headers = commonHeaders(applicationId, pagesContext),
			body = airtableHttpClient.json.encodeToString(
				RowDestroyRowCommentParams(
					rowCommentId = rowCommentId
				)
			),
		)
	}
}
