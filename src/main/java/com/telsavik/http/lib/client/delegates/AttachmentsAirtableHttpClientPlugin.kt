/*
 * Implements the attachment delegate by turning each call into one request through the shared
 * CoreAirtableHttpClient. Every method follows the same path: it builds a path under
 * application/{id}/ or row/{id}/ and encodes its arguments to a JSON string with the client's json
 * instance. It then passes a serializer inferred from the declared ApiCrudResponseWrapper type and
 * unwraps the data field. The five application-level calls are POSTs marked sequential, while the
 * two row-level calls are GETs marked non-sequential. No state is kept beyond the injected client.
 */
package com.telsavik.http.lib.client.delegates

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.http.lib.client.CoreAirtableHttpClient
import com.telsavik.http.lib.client.commonHeaders
import com.telsavik.http.lib.client.applicationIdHeader
import com.telsavik.http.lib.client.generatedRequestIdParameter
import com.telsavik.http.lib.client.params.ApplicationReadSignedAttachmentUrlsParams
import com.telsavik.http.lib.client.params.GetUrlForAttachmentDownloadParams
import com.telsavik.http.lib.client.params.ReadSignedAttachmentUrlsSource
import com.telsavik.http.lib.client.params.ResolveAttachmentSourceParams
import com.telsavik.http.models.ApiCrudResponseWrapper
import com.telsavik.http.models.attachments.ApiCompleteMultipartUpload
import com.telsavik.http.models.attachments.ApiCompleteMultipartUploadResponse
import com.telsavik.http.models.attachments.ApiGetUrlForAttachmentDownloadResponse
import com.telsavik.http.models.attachments.ApiMultipartPresignedUrlResponse
import com.telsavik.http.models.attachments.ApiMultipartUpload
import com.telsavik.http.models.attachments.ApiResolveAttachmentSourceResponse
import com.telsavik.http.models.attachments.ApiUploadCandidate
import com.telsavik.http.models.attachments.ApiUploadPartCandidate
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.airtable.core.lib.basevalues.AttachmentId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import io.ktor.http.HttpMethod
import kotlinx.serialization.encodeToString
import kotlinx.serialization.serializer

/**
 * Holds only the client; the JSON encoder comes from it and the header and parameter builders are
 * functions imported from the client package.
 */
internal class AttachmentsAirtableHttpClientPlugin(
    private val coreAirtableHttpClient: CoreAirtableHttpClient,
) : AttachmentsAirtableHttpClientDelegate {
    /**
     * The arguments are split across query, header and body: requestId goes to the parameters, and
     * applicationId goes to both the path and an X-Airtable-Application-Id header written here
     * directly. tableId and the row-to-columns map go into the JSON body.
     */
    override suspend fun loadSignedAttachmentUrls(
        requestId: String,
        applicationId: String,
        tableId: String,
        columnIdsOrNullByRowId: Map<String, List<String>?>,
    ): Map<String, String> {
        // The body fixes the source to the TABLE serialized name and caps signing at
        // MAX_ATTACHMENTS_PER_CELL per cell, so callers choose neither. For applicationId "app1"
        // and requestId "r1", this is a POST to application/app1/readSignedAttachmentUrls with r1
        // passed as the requestId parameter.
        val response: ApiCrudResponseWrapper<Map<String, String>> =
            coreAirtableHttpClient.makeRequest(
                requestMethod = HttpMethod.Post,
                requestPath = "application/$applicationId/readSignedAttachmentUrls",
                isSequential = true,
                parameters = mapOf("requestId" to requestId),
                headers =
                    mapOf("X-Airtable-Application-Id" to applicationId),
                stringifiedObjectParamsJson =
                    coreAirtableHttpClient.json.encodeToString(ApplicationReadSignedAttachmentUrlsParams(
                        refreshUrlSource = ReadSignedAttachmentUrlsSource.TABLE.serializedName,
                        tableId = tableId,
                        columnIdsOrNullByRowId = columnIdsOrNullByRowId,
                        signFirstNAttachmentsInCell = ApplicationReadSignedAttachmentUrlsParams.MAX_ATTACHMENTS_PER_CELL,
                    )),
                deserializationStrategy = serializer(),
            )
        // The map is returned exactly as decoded from the data field, and its keys are not checked
        // against the row ids sent.
        return response.data
    }

    /**
     * Wraps the candidate under the key uploadCandidate, so the body is a one-field JSON object.
     * Headers come from commonHeaders with the id's stringValue and the possibly null
     * pagesContext.
     */
    override suspend fun createMultipartUpload(
        applicationId: ApplicationId,
        pagesContext: ApiPagesContext?,
        uploadCandidate: ApiUploadCandidate,
    ): ApiMultipartUpload {
        val response: ApiCrudResponseWrapper<ApiMultipartUpload> =
            coreAirtableHttpClient.makeRequest(
                requestMethod = HttpMethod.Post,
                requestPath = "application/$applicationId/createMultipartUpload",
                isSequential = true,
                headers = commonHeaders(applicationId.stringValue, pagesContext),
                stringifiedObjectParamsJson =
                    coreAirtableHttpClient.json.encodeToString(mapOf(
                        "uploadCandidate" to uploadCandidate,
                    )),
                deserializationStrategy = serializer(),
            )
        // This returned ApiMultipartUpload is what cancelMultipartUpload later sends back whole
        // under the key multipartUpload.
        return response.data
    }

    /**
     * Unlike the other upload calls, this takes no pagesContext and sets the application id header
     * itself from applicationId.value rather than through commonHeaders.
     */
    override suspend fun cancelMultipartUpload(
        applicationId: ApplicationId,
        multipartUpload: ApiMultipartUpload,
    ) {
        // The reply is decoded as a wrapper around a String, so its data field must deserialize as
        // a string.
        val response: ApiCrudResponseWrapper<String> =
            coreAirtableHttpClient.makeRequest(
                requestMethod = HttpMethod.Post,
                requestPath = "application/$applicationId/cancelMultipartUpload",
                isSequential = true,
                headers = mapOf("X-Airtable-Application-Id" to applicationId.value),
                stringifiedObjectParamsJson =
                    coreAirtableHttpClient.json.encodeToString(mapOf(
                        "multipartUpload" to multipartUpload,
                    )),
                deserializationStrategy = serializer(),
            )
        // The data value is read but not returned, so the function yields Unit once the request
        // completes.
        response.data
    }

    /**
     * Sends one part candidate under the key uploadPartCandidate, using the same commonHeaders as
     * createMultipartUpload.
     */
    override suspend fun getUrlMultipartUpload(
        applicationId: ApplicationId,
        pagesContext: ApiPagesContext?,
        uploadPartCandidate: ApiUploadPartCandidate,
    ): String {
        val response: ApiCrudResponseWrapper<ApiMultipartPresignedUrlResponse> =
            coreAirtableHttpClient.makeRequest(
                requestMethod = HttpMethod.Post,
                requestPath = "application/$applicationId/getUrlMultipartUpload",
                isSequential = true,
                headers = commonHeaders(applicationId.stringValue, pagesContext),
                stringifiedObjectParamsJson =
                    coreAirtableHttpClient.json.encodeToString(mapOf(
                        "uploadPartCandidate" to uploadPartCandidate,
                    )),
                deserializationStrategy = serializer(),
            )
        // Only the presignedUrl field of the decoded response is handed back, and any other fields
        // it carries are dropped here.
        return response.data.presignedUrl
    }

    /**
     * The argument goes into the body under the JSON key multipartUploadComplete, not under its
     * parameter name.
     */
    override suspend fun completeMultipartUpload(
        applicationId: ApplicationId,
        pagesContext: ApiPagesContext?,
        upload: ApiCompleteMultipartUpload,
    ): ApiCompleteMultipartUploadResponse {
        val response: ApiCrudResponseWrapper<ApiCompleteMultipartUploadResponse> =
            coreAirtableHttpClient.makeRequest(
                requestMethod = HttpMethod.Post,
                requestPath = "application/$applicationId/completeMultipartUpload",
                isSequential = true,
                headers = commonHeaders(applicationId.stringValue, pagesContext),
                stringifiedObjectParamsJson =
                    coreAirtableHttpClient.json.encodeToString(mapOf(
                        "multipartUploadComplete" to upload,
                    )),
                deserializationStrategy = serializer(),
            )
        // Returns the whole decoded response, unlike getUrlMultipartUpload, which keeps a single
        // field.
        return response.data
    }

    /**
     * Addresses the row in the path and sends the column and attachment ids in the body, wrapped
     * as ColumnId and AttachmentId. Headers come from applicationIdHeader, so no pagesContext is
     * involved.
     */
    override suspend fun resolveAttachmentSource(
        applicationId: ApplicationId,
        columnId: String,
        rowId: RowId,
        attachmentId: String,
    ): ApiResolveAttachmentSourceResponse {
        // A GET that still carries a body.
        val response: ApiCrudResponseWrapper<ApiResolveAttachmentSourceResponse> =
            coreAirtableHttpClient.makeRequest(
                requestMethod = HttpMethod.Get,
                requestPath = "row/$rowId/resolveAttachmentSource",
                isSequential = false,
                headers = applicationIdHeader(applicationId),
                stringifiedObjectParamsJson =
                    coreAirtableHttpClient.json.encodeToString(ResolveAttachmentSourceParams(
                        columnId = ColumnId(columnId),
                        attachmentId = AttachmentId(attachmentId),
                    )),
                deserializationStrategy = serializer(),
            )
        return response.data
    }

    /**
     * Uses the same row path and body shape as resolveAttachmentSource, but headers go through
     * commonHeaders with the possibly null pagesContext instead of applicationIdHeader.
     */
    override suspend fun getUrlForAttachmentDownload(
        applicationId: ApplicationId,
        rowId: RowId,
        columnId: String,
        attachmentId: String,
        pagesContext: ApiPagesContext?,
    ): String {
        // This call takes its request id from generatedRequestIdParameter in the query.
        val response: ApiCrudResponseWrapper<ApiGetUrlForAttachmentDownloadResponse> =
            coreAirtableHttpClient.makeRequest(
                requestMethod = HttpMethod.Get,
                requestPath = "row/$rowId/getUrlForAttachmentDownload",
                isSequential = false,
                headers = commonHeaders(applicationId.stringValue, pagesContext),
                parameters = generatedRequestIdParameter(),
                stringifiedObjectParamsJson =
                    coreAirtableHttpClient.json.encodeToString(GetUrlForAttachmentDownloadParams(
                        columnId = ColumnId(columnId),
                        attachmentId = AttachmentId(attachmentId),
                    )),
                deserializationStrategy = serializer(),
            )
        // Only the url field of the decoded response is returned.
        return response.data.url
    }
}
