/*
 * Declares the suspend operations for attachment traffic: starting a multipart upload, getting a
 * URL for each part, and completing or cancelling the upload, plus fetching download, source and
 * signed URLs. Every method except loadSignedAttachmentUrls takes the typed ApplicationId. Most of
 * the upload steps also carry an ApiPagesContext.
 */
package com.telsavik.http.client.delegates

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.http.models.attachments.ApiCompleteMultipartUpload
import com.telsavik.http.models.attachments.ApiCompleteMultipartUploadResponse
import com.telsavik.http.models.attachments.ApiMultipartUpload
import com.telsavik.http.models.attachments.ApiResolveAttachmentSourceResponse
import com.telsavik.http.models.attachments.ApiUploadCandidate
import com.telsavik.http.models.attachments.ApiUploadPartCandidate
import com.telsavik.http.models.interfaces.ApiPagesContext

interface AttachmentsAirtableHttpClientDelegate {
    suspend fun createMultipartUpload(
        applicationId: ApplicationId,
        pagesContext: ApiPagesContext,
        uploadCandidate: ApiUploadCandidate
    ): ApiMultipartUpload

    suspend fun getUrlForAttachmentDownload(
        applicationId: ApplicationId,
        rowId: String,
        columnId: String,
        attachmentId: String,
        pagesContext: ApiPagesContext
    ): String

    suspend fun getUrlMultipartUpload(
        applicationId: ApplicationId,
        pagesContext: ApiPagesContext,
        uploadPartCandidate: ApiUploadPartCandidate
    ): String

    suspend fun completeMultipartUpload(
        applicationId: ApplicationId,
        pagesContext: ApiPagesContext,
        completeMultipartUpload: ApiCompleteMultipartUpload
    ): ApiCompleteMultipartUploadResponse

    /**
     * Takes the ApiMultipartUpload value that createMultipartUpload returns, and unlike the other
     * upload steps it needs no ApiPagesContext.
     */
    suspend fun cancelMultipartUpload(applicationId: ApplicationId, multipartUpload: ApiMultipartUpload)

    suspend fun resolveAttachmentSource(
        applicationId: ApplicationId,
        columnId: String,
        rowId: String,
        attachmentId: String
    ): ApiResolveAttachmentSourceResponse

    /**
     * Unlike the other methods, this one takes the application id as a plain String, and it
     * returns a flat String-to-String map.
     */
    suspend fun loadSignedAttachmentUrls(
        requestId: String,
        applicationId: String,
        tableId: String,
        columnIdsOrNullByRowId: Map<String, List<String>>
    ): Map<String, String>
}
