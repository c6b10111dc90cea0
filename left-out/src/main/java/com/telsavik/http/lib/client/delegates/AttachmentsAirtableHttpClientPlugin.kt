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
import io.ktor.http.HttpMethod

/**
 * Implements the delegate by forwarding every call to CoreAirtableHttpClient.makeRequest and
 * unwrapping ApiCrudResponseWrapper.data.
 */
internal class AttachmentsAirtableHttpClientPlugin(
    private val coreAirtableHttpClient: CoreAirtableHttpClient,
) : AttachmentsAirtableHttpClientDelegate {
    override suspend fun loadSignedAttachmentUrls(
        requestId: String,
        applicationId: String,
        tableId: String,
        columnIdsOrNullByRowId: Map<String, List<String>?>,
    ): Map<String, String> {
        // The caller's requestId goes in the query string, and the raw applicationId string is
        // sent as the application header, without pagesContext headers.
        val response: ApiCrudResponseWrapper<Map<String, String>> =
            coreAirtableHttpClient.makeRequest(
                httpMethod = HttpMethod.Post,
                path = "application/$applicationId/readSignedAttachmentUrls",
                includesStripePlanInfo = true,
                queryParams = mapOf("requestId" to requestId),
                headerParams =
                    mapOf("X-Airtable-Application-Id" to applicationId),
                bodyParams =
                    ApplicationReadSignedAttachmentUrlsParams(
                        source = ReadSignedAttachmentUrlsSource.TABLE.serializedName,
                        tableId = tableId,
                        columnIdsOrNullByRowId = columnIdsOrNullByRowId,
                        rowLimit = 1000,
                    ),
            )
        return response.data
    }

    override suspend fun createMultipartUpload(
        applicationId: ApplicationId,
        pagesContext: ApiPagesContext,
        uploadCandidate: ApiUploadCandidate,
    ): ApiMultipartUpload {
        val response: ApiCrudResponseWrapper<ApiMultipartUpload> =
            coreAirtableHttpClient.makeRequest(
                httpMethod = HttpMethod.Post,
                path = "application/$applicationId/createMultipartUpload",
                includesStripePlanInfo = true,
                headerParams = commonHeaders(applicationId, pagesContext),
                bodyParams =
                    mapOf(
                        "uploadCandidate" to uploadCandidate,
                    ),
            )
        return response.data
    }

    override suspend fun cancelMultipartUpload(
        applicationId: ApplicationId,
        multipartUpload: ApiMultipartUpload,
    ) {
        // Only the application header is sent here, since cancel takes no pagesContext.
        val response: ApiCrudResponseWrapper<String> =
            coreAirtableHttpClient.makeRequest(
                httpMethod = HttpMethod.Post,
                path = "application/$applicationId/cancelMultipartUpload",
                includesStripePlanInfo = true,
                headerParams = mapOf("X-Airtable-Application-Id" to applicationId.value),
                bodyParams =
                    mapOf(
                        "multipartUpload" to multipartUpload,
                    ),
            )
        // The data is read and dropped so the wrapped response is still decoded before returning.
        response.data
    }

    override suspend fun getUrlMultipartUpload(
        applicationId: ApplicationId,
        pagesContext: ApiPagesContext,
        uploadPartCandidate: ApiUploadPartCandidate,
    ): String {
        val response: ApiCrudResponseWrapper<ApiMultipartPresignedUrlResponse> =
            coreAirtableHttpClient.makeRequest(
                httpMethod = HttpMethod.Post,
                path = "application/$applicationId/getUrlMultipartUpload",
                includesStripePlanInfo = true,
                headerParams = commonHeaders(applicationId, pagesContext),
                bodyParams =
                    mapOf(
                        "uploadPartCandidate" to uploadPartCandidate,
                    ),
            )
        return response.data.presignedUrl
    }

    /**
     * The parameter is named upload rather than completeMultipartUpload; callers passing it by
     * name must use upload.
     */
    override suspend fun completeMultipartUpload(
        applicationId: ApplicationId,
        pagesContext: ApiPagesContext,
        upload: ApiCompleteMultipartUpload,
    ): ApiCompleteMultipartUploadResponse {
        val response: ApiCrudResponseWrapper<ApiCompleteMultipartUploadResponse> =
            coreAirtableHttpClient.makeRequest(
                httpMethod = HttpMethod.Post,
                path = "application/$applicationId/completeMultipartUpload",
                includesStripePlanInfo = true,
                headerParams = commonHeaders(applicationId, pagesContext),
                bodyParams =
                    mapOf(
                        "multipartUploadComplete" to upload,
                    ),
            )
        return response.data
    }

    override suspend fun resolveAttachmentSource(
        applicationId: ApplicationId,
        columnId: String,
        rowId: RowId,
        attachmentId: String,
    ): ApiResolveAttachmentSourceResponse {
        // A GET that still carries a body; requestId is set to null here, so no request id is sent
        // in the body.
        val response: ApiCrudResponseWrapper<ApiResolveAttachmentSourceResponse> =
            coreAirtableHttpClient.makeRequest(
                httpMethod = HttpMethod.Get,
                path = "row/$rowId/resolveAttachmentSource",
                includesStripePlanInfo = true,
                headerParams = applicationIdHeader(applicationId),
                bodyParams =
                    ResolveAttachmentSourceParams(
                        columnId = columnId,
                        attachmentId = attachmentId,
                        requestId = null,
                    ),
            )
        return response.data
    }

    override suspend fun getUrlForAttachmentDownload(
        applicationId: ApplicationId,
        rowId: RowId,
        columnId: String,
        attachmentId: String,
        pagesContext: ApiPagesContext,
    ): String {
        // Unlike the other calls this one passes includesStripePlanInfo false, and it takes its
        // request id from generatedRequestIdParameter in the query, leaving the body requestId
        // null.
        val response: ApiCrudResponseWrapper<ApiGetUrlForAttachmentDownloadResponse> =
            coreAirtableHttpClient.makeRequest(
                httpMethod = HttpMethod.Get,
                path = "row/$rowId/getUrlForAttachmentDownload",
                includesStripePlanInfo = false,
                headerParams = commonHeaders(applicationId, pagesContext),
                queryParams = generatedRequestIdParameter(),
                bodyParams =
                    GetUrlForAttachmentDownloadParams(
                        columnId = columnId,
                        attachmentId = attachmentId,
                        requestId = null,
                    ),
            )
        // Only the url field of the response is returned; any other fields are dropped.
        return response.data.url
    }
}
