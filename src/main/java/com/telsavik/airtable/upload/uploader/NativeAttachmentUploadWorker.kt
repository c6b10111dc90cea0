/*
 * Runs as a WorkManager coroutine worker that uploads one file through a multipart upload. doWork
 * reads the target ids and file details from input data and asks the Airtable API to create an
 * upload. It then goes through the file in 5 MiB chunks in order: it reads and hashes each chunk,
 * gets a signed URL for it, PUTs the bytes to that URL and keeps the returned ETag, reporting
 * progress after each chunk. Once every part is sent, it completes the upload. It returns the
 * attachment URL and extra properties, along with the config fields, as output data for the next
 * worker. IO and HTTP response errors are retried a limited number of times, then reported as
 * failure.
 */
package com.telsavik.airtable.upload.uploader

import android.content.ContentResolver
import android.content.Context
import android.content.pm.ServiceInfo
import android.net.Uri
import android.os.Build
import android.util.Base64
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.utils.requirePositiveLong
import com.telsavik.airtable.android.core.lib.utils.requireString
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.AttachmentId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.upload.worker.DATA_KEY_APPLICATION_ID
import com.telsavik.airtable.upload.worker.DATA_KEY_ATTACHMENT_ID
import com.telsavik.airtable.upload.worker.DATA_KEY_ATTACHMENT_URL
import com.telsavik.airtable.upload.worker.DATA_KEY_COLUMN_ID
import com.telsavik.airtable.upload.worker.DATA_KEY_FILE_NAME
import com.telsavik.airtable.upload.worker.DATA_KEY_FILE_SIZE
import com.telsavik.airtable.upload.worker.DATA_KEY_FILE_URI
import com.telsavik.airtable.upload.worker.DATA_KEY_MIME_TYPE
import com.telsavik.airtable.upload.worker.DATA_KEY_PAGE_BUNDLE_ID
import com.telsavik.airtable.upload.worker.DATA_KEY_PAGE_ID
import com.telsavik.airtable.upload.worker.DATA_KEY_PASS_THROUGH
import com.telsavik.airtable.upload.worker.DATA_KEY_ROW_ID
import com.telsavik.airtable.upload.worker.DATA_KEY_TABLE_ID
import com.telsavik.airtable.upload.worker.DATA_KEY_UPLOAD_PROGRESS
import com.telsavik.airtable.util.NotificationUtils
import com.telsavik.http.lib.client.AirtableHttpClient
import com.telsavik.http.models.attachments.ApiCompleteMultipartUpload
import com.telsavik.http.models.attachments.ApiCompletedPart
import com.telsavik.http.models.attachments.ApiMultipartUpload
import com.telsavik.http.models.attachments.ApiUploadCandidate
import com.telsavik.http.models.attachments.ApiUploadPartCandidate
import com.telsavik.http.models.common.asApiOptional
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.headers
import io.ktor.client.request.preparePut
import io.ktor.client.request.setBody
import java.io.FileNotFoundException
import java.io.IOException
import java.security.MessageDigest
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * Page bundle and page ids are read with plain getString, so they may be absent. All other fields
 * go through the require helpers, and the file URI string is parsed back into a Uri.
 */
internal fun Data.requireUploadWorkerConfig(): UploadWorkerConfig {
    return UploadWorkerConfig(
        applicationId = requireString(DATA_KEY_APPLICATION_ID).assertModelIdType<ApplicationId>(),
        pageBundleId = getString(DATA_KEY_PAGE_BUNDLE_ID)?.assertModelIdType<PageBundleId>(),
        pageId = getString(DATA_KEY_PAGE_ID)?.assertModelIdType<PageId>(),
        tableId = requireString(DATA_KEY_TABLE_ID).assertModelIdType<TableId>(),
        rowId = requireString(DATA_KEY_ROW_ID).assertModelIdType<RowId>(),
        columnId = requireString(DATA_KEY_COLUMN_ID).assertModelIdType<ColumnId>(),
        attachmentId = requireString(DATA_KEY_ATTACHMENT_ID).assertModelIdType<AttachmentId>(),
        fileName = requireString(DATA_KEY_FILE_NAME),
        mimeType = requireString(DATA_KEY_MIME_TYPE),
        fileUri = Uri.parse(requireString(DATA_KEY_FILE_URI)),
        fileSize = requirePositiveLong(DATA_KEY_FILE_SIZE),
    )
}

/**
 * Copies the ids, file name and MIME type back under the same keys. The file URI and size are not
 * copied. doWork adds the URL and pass-through JSON on top.
 */
internal fun getPassThroughDataBuilder(
    config: UploadWorkerConfig,
): Data.Builder = Data.Builder()
    .putString(DATA_KEY_APPLICATION_ID, config.applicationId.value)
    .putString(DATA_KEY_PAGE_BUNDLE_ID, config.pageBundleId?.value)
    .putString(DATA_KEY_PAGE_ID, config.pageId?.value)
    .putString(DATA_KEY_TABLE_ID, config.tableId.value)
    .putString(DATA_KEY_ROW_ID, config.rowId.value)
    .putString(DATA_KEY_COLUMN_ID, config.columnId.value)
    .putString(DATA_KEY_ATTACHMENT_ID, config.attachmentId.value)
    .putString(DATA_KEY_FILE_NAME, config.fileName)
    .putString(DATA_KEY_MIME_TYPE, config.mimeType)

/**
 * Context and params come from the WorkManager factory through assisted injection. The clients and
 * Json come from the dependency graph. airtableHttpClient talks to the Airtable API, and
 * externalHttpClient sends chunk bytes to the signed URLs.
 */
class NativeAttachmentUploadWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted params: WorkerParameters,
    private val airtableHttpClient: AirtableHttpClient,
    private val externalHttpClient: HttpClient,
    private val json: Json,
) : CoroutineWorker(context, params) {

    // Looked up on each access from the application context, so it does not depend on the worker's
    // own context.
    private val contentResolver: ContentResolver
        get() = context.applicationContext.contentResolver

    // The channel is registered before the notification is built so the channel id exists. The
    // progress bar is indeterminate. The data-sync service type constant is only used from Q,
    // which is why older versions take the two-argument constructor.
    override suspend fun getForegroundInfo(): ForegroundInfo {
        NotificationUtils.registerUploadNotificationChannel(applicationContext)
        val notification = NotificationCompat.Builder(applicationContext,
            "upload_notification_channel_id")
            .setContentTitle(context.getString(R.string.attachment_notification_msg))
            .setProgress(100, 0, true)
            .setSmallIcon(R.drawable.ic_upload_simple)
            .build()

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(
                1337, notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else ForegroundInfo(1337, notification)
    }

    // Only IOException and ResponseException are caught here. Both go to handleRetryableException,
    // so any failure restarts the whole sequence from createMultipartUpload.
    override suspend fun doWork(): Result {
        return try {
            val config = inputData.requireUploadWorkerConfig()
            val multipartUpload = createMultipartUpload(config)
            // Chunk count is fileSize / 5 MiB rounded up, so a 12 MiB file gives 3 parts of 5, 5
            // and 2 MiB. A size that is an exact multiple, such as 10 MiB, gives 2 full parts.
            val completedParts = completedParts((config.fileSize + S3_CHUNK_SIZE - 1) / S3_CHUNK_SIZE, config, multipartUpload)
            // Output Data holds only primitives and strings, so the JSON object is stored as a
            // string. The nullable serializer lets a null object be encoded too.
            val completedMultipartUpload =
                completeMultipartUpload(multipartUpload, completedParts, config).let { response ->
                    json.encodeToString(
                        serializer = JsonObject.serializer().nullable,
                        value = response.propsToAddToAttachmentObj
                    ) to response.url
                }
            val (propsToAddToAttachmentObj, url) = completedMultipartUpload
            return Result.success(
                getPassThroughDataBuilder(config)
                    .putString(DATA_KEY_ATTACHMENT_URL, url)
                    .putString(DATA_KEY_PASS_THROUGH, propsToAddToAttachmentObj)
                    .build())
        } catch (ioException: IOException) {
            handleRetryableException(ioException)
        } catch (responseException: ResponseException) {
            handleRetryableException(responseException)
        }
    }

    // Parts are sent one after another. Progress is the share of chunks done; for 3 chunks it
    // reports about 0.333, 0.667, then 1.0. Each ETag is kept with its part number and checksum
    // because completing the upload needs all three.
    private suspend fun completedParts(
        numChunks: Long, config: UploadWorkerConfig, multipartUpload: ApiMultipartUpload,
    ): List<ApiCompletedPart> {
        val parts = mutableListOf<ApiCompletedPart>()
        for (chunkIndex in 0 until numChunks) {
            val dataChunk = readFile(config, chunkIndex)
            // The same checksum goes into the signed-URL request, the PUT header and the completed
            // part, so all three describe the same bytes.
            val sha256Checksum =
                Base64.encodeToString(sha256MessageDigest.digest(dataChunk), Base64.NO_WRAP)
            // S3 part numbers are 1-based
            val signedUrl =
                getSignedUrl(multipartUpload, config, chunkIndex + 1, sha256Checksum)
            val response =
                uploadChunk(signedUrl = signedUrl, chunk = dataChunk, sha256Checksum = sha256Checksum)
            val etag = response.headers[ETAG_HEADER_KEY]
                ?: throw IllegalArgumentException("Missing ETag header in response")
            val progress = (chunkIndex + 1).toFloat() / numChunks
            setProgress(workDataOf(DATA_KEY_UPLOAD_PROGRESS to progress))
            parts.add(
                ApiCompletedPart(etag = etag, partNumber = chunkIndex + 1, checksumSHA256 = sha256Checksum)
            )
        }
        return parts
    }

    // Returns at most S3_CHUNK_SIZE bytes starting at chunkIndex times that size. For a 12 MiB
    // file, chunk 2 skips 10 MiB, reads 2 MiB and is trimmed to that length. The offset is a Long:
    // at chunk 500 it is 2,621,440,000, which would not fit in an Int.
    @Throws(FileNotFoundException::class)
    private fun readFile(config: UploadWorkerConfig, chunkIndex: Long): ByteArray {
        var chunkBuffer = ByteArray(S3_CHUNK_SIZE)
        contentResolver.openInputStream(config.fileUri).use { inStream ->
            if (inStream == null) {
                throw IllegalArgumentException("Failed to open input stream for file uri: ${config.fileUri}")
            }
            // The stream is reopened for each chunk and skipped forward, so reading is stateless
            // across chunks. One skip call may move fewer bytes than requested, so skipping
            // repeats until the full offset is reached or the stream ends.
            var remaining = chunkIndex * S3_CHUNK_SIZE
            while (remaining > 0) {
                // When skip makes no progress, reading one byte either shows end of stream or
                // moves one byte closer to the offset.
                val skipped = inStream.skip(remaining)
                if (skipped > 0) remaining -= skipped
                else if (inStream.read() == -1) break
                else remaining--
            }
            // A single read may return fewer bytes than the buffer holds even before end of file,
            // so reading repeats until the buffer is full or the stream ends.
            var bytesRead = 0
            while (bytesRead < S3_CHUNK_SIZE) {
                val count = inStream.read(chunkBuffer, bytesRead, S3_CHUNK_SIZE - bytesRead)
                if (count == -1) break
                bytesRead += count
            }
            // A short last chunk is trimmed so the checksum and upload body cover only the real
            // bytes.
            if (bytesRead < S3_CHUNK_SIZE) {
                chunkBuffer = chunkBuffer.copyOfRange(0, bytesRead)
            }
            return chunkBuffer
        }
    }

    // Parts are sorted by part number before they are sent. upload supplies the upload id and
    // object key, and config supplies the MIME type as content type.
    private suspend fun completeMultipartUpload(
        upload: ApiMultipartUpload,
        parts: List<ApiCompletedPart>,
        config: UploadWorkerConfig
    ) = airtableHttpClient.completeMultipartUpload(
        applicationId = config.applicationId,
        pagesContext = config.pagesContext,
        completeMultipartUpload = ApiCompleteMultipartUpload(
            uploadId = upload.uploadId,
            objectKey = upload.objectKey,
            parts = parts.sortedBy { it.partNumber },
            contentType = config.mimeType.asApiOptional(),
        )
    )

    // Sends the raw chunk bytes as the PUT body, with the base64 SHA-256 in the checksum header.
    // The response is returned so its ETag header can be read.
    private suspend fun uploadChunk(
        signedUrl: String,
        chunk: ByteArray,
        sha256Checksum: String,
    ) = externalHttpClient.preparePut(signedUrl) {
        setBody(chunk)
        headers {
            set(S3_SHA256_CHECKSUM_HEADER, sha256Checksum)
        }
    }.execute()

    // Requests a URL for one part, identified by upload id, object key and 1-based part number,
    // together with that part's checksum.
    private suspend fun getSignedUrl(
        upload: ApiMultipartUpload,
        config: UploadWorkerConfig,
        partNumber: Long,
        sha256Checksum: String
    ) = airtableHttpClient.getUrlMultipartUpload(
        applicationId = config.applicationId,
        pagesContext = config.pagesContext,
        uploadPartCandidate = ApiUploadPartCandidate(
            uploadId = upload.uploadId,
            objectKey = upload.objectKey,
            partNumber = partNumber,
            checksumSHA256 = sha256Checksum
        )
    )

    // Sends the file size and name. The uploadId and objectKey in the response identify the upload
    // in every later part and completion call.
    private suspend fun createMultipartUpload(config: UploadWorkerConfig) =
        airtableHttpClient.createMultipartUpload(
            applicationId = config.applicationId,
            pagesContext = config.pagesContext,
            uploadCandidate = ApiUploadCandidate(
                contentLength = config.fileSize,
                filename = config.fileName
            )
        )

    // runAttemptCount starts at 0, so runs 0, 1 and 2 are retried and the run with count 3 fails.
    // The failure output carries the exception message under error_msg.
    private fun handleRetryableException(exception: Exception) =
        if (runAttemptCount < MAX_RUN_ATTEMPTS) Result.retry()
        else Result.failure(
            workDataOf(
                ERROR_MESSAGE_KEY to exception.message))

    // digest resets the digest after each call, so every chunk is hashed on its own even though
    // one instance is reused.
    private val sha256MessageDigest: MessageDigest = MessageDigest.getInstance("SHA-256")

    companion object {
        // 5,242,880 bytes. It is both the read buffer size and the size of every part except a
        // shorter last one.
        private const val S3_CHUNK_SIZE = 5 * 1024 * 1024
        private const val S3_SHA256_CHECKSUM_HEADER = "x-amz-checksum-sha256"
        private const val ETAG_HEADER_KEY = "ETag"
        private const val ERROR_MESSAGE_KEY = "error_msg"
        // Compared against runAttemptCount in handleRetryableException.
        private const val MAX_RUN_ATTEMPTS = 3
    }
}
