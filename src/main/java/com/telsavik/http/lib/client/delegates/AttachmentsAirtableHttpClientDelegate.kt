/*
 * Declares the suspend calls an attachments HTTP client must offer: signed URLs for table cells, a
 * multipart upload sequence, and lookup or download of one attachment by row, column and
 * attachment id. The multipart calls are linked by type, since the ApiMultipartUpload returned by
 * createMultipartUpload is the same type cancelMultipartUpload takes.
 */
package com.telsavik.http.lib.client.delegates

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.http.models.attachments.ApiCompleteMultipartUpload
import com.telsavik.http.models.attachments.ApiCompleteMultipartUploadResponse
import com.telsavik.http.models.attachments.ApiMultipartUpload
import com.telsavik.http.models.attachments.ApiResolveAttachmentSourceResponse
import com.telsavik.http.models.attachments.ApiUploadCandidate
import com.telsavik.http.models.attachments.ApiUploadPartCandidate
import com.telsavik.http.models.interfaces.ApiPagesContext

interface AttachmentsAirtableHttpClientDelegate {
    /**
     * Rows map to an optional list of column ids, and the result is a plain string-to-string map.
     */
    suspend fun loadSignedAttachmentUrls(
        requestId: String,
        applicationId: String,
        tableId: String,
        columnIdsOrNullByRowId: Map<String, List<String>?>,
    ): Map<String, String>

    suspend fun createMultipartUpload(
        applicationId: ApplicationId,
        pagesContext: ApiPagesContext?,
        uploadCandidate: ApiUploadCandidate,
    ): ApiMultipartUpload

    /**
     * Takes the upload value that createMultipartUpload returns and gives nothing back.
     */
    suspend fun cancelMultipartUpload(
        applicationId: ApplicationId,
        multipartUpload: ApiMultipartUpload,
    )

    /**
     * Yields a single URL string for one upload part.
     */
    suspend fun getUrlMultipartUpload(
        applicationId: ApplicationId,
        pagesContext: ApiPagesContext?,
        uploadPartCandidate: ApiUploadPartCandidate,
    ): String

    suspend fun completeMultipartUpload(
        applicationId: ApplicationId,
        pagesContext: ApiPagesContext?,
        completeMultipartUpload: ApiCompleteMultipartUpload,
    ): ApiCompleteMultipartUploadResponse

    suspend fun resolveAttachmentSource(
        applicationId: ApplicationId,
        columnId: String,
        rowId: RowId,
        attachmentId: String,
    ): ApiResolveAttachmentSourceResponse

    /**
     * Unlike resolveAttachmentSource, this takes a nullable pagesContext and returns only a URL
     * string.
     */
    suspend fun getUrlForAttachmentDownload(
        applicationId: ApplicationId,
        rowId: RowId,
        columnId: String,
        attachmentId: String,
        pagesContext: ApiPagesContext?,
    ): String
}
