/*
 * Turns camera captures and file-picker selections into background upload jobs for one attachment
 * cell. Both entry paths first build a list of FileToUpload records holding an id, a URI and name,
 * MIME and size metadata. uploadToS3WithPolicies then reports the pending attachments to the
 * actions listener and enqueues one unique WorkManager chain per attachment, an upload followed by
 * a cell-update request. It finishes by reporting the enqueued ids on the main dispatcher. The
 * non-suspend entry points launch on applicationIoScope and return without waiting.
 */
package com.telsavik.airtable.upload.uploader

import android.content.ContentResolver
import android.net.Uri
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.telsavik.airtable.core.lib.basevalues.AttachmentId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.libcouroutine.IoDispatcher
import com.telsavik.airtable.libcouroutine.MainDispatcher
import com.telsavik.airtable.model.lib.attachments.CellContext
import com.telsavik.airtable.upload.PendingAttachment
import com.telsavik.airtable.upload.worker.DATA_KEY_APPLICATION_ID
import com.telsavik.airtable.upload.worker.DATA_KEY_ATTACHMENT_ID
import com.telsavik.airtable.upload.worker.DATA_KEY_COLUMN_ID
import com.telsavik.airtable.upload.worker.DATA_KEY_FILE_NAME
import com.telsavik.airtable.upload.worker.DATA_KEY_FILE_SIZE
import com.telsavik.airtable.upload.worker.DATA_KEY_FILE_URI
import com.telsavik.airtable.upload.worker.DATA_KEY_MIME_TYPE
import com.telsavik.airtable.upload.worker.DATA_KEY_PAGE_BUNDLE_ID
import com.telsavik.airtable.upload.worker.DATA_KEY_PAGE_ID
import com.telsavik.airtable.upload.worker.DATA_KEY_ROW_ID
import com.telsavik.airtable.upload.worker.DATA_KEY_TABLE_ID
import com.telsavik.http.models.interfaces.ApiPagesContext
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NativeAttachmentUploader(
    cellContext: CellContext,
    private val pagesContext: ApiPagesContext?,
    private val useNativeCellUpdater: Boolean,
    private val workManager: WorkManager,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    private val applicationIoScope: CoroutineScope,
) : BaseAttachmentUploader(cellContext) {
    /**
     * The string id is converted with assertModelIdType inside the launched coroutine, so the
     * conversion happens after this method has returned.
     */
    override fun uploadFromCamera(attachmentId: String, file: File) {
        applicationIoScope.launch {
            suspendPreUploadFromCamera(
                attachmentId = attachmentId.assertModelIdType(AttachmentId::class.java),
                file = file,
            )
        }
    }

    override suspend fun suspendPreUploadFromCamera(attachmentId: AttachmentId, file: File) {
        uploadToS3WithPolicies(
            filesToUpload = convertCameraFileToFileToUpload(attachmentId, file),
            useNativeCellUpdater = useNativeCellUpdater,
        )
    }

    override fun uploadFromFilePicker(attachments: List<AttachmentUploader.AttachmentInfo>, contentResolver: ContentResolver) {
        applicationIoScope.launch {
            suspendPreUploadFromFilePicker(attachments = attachments, contentResolver = contentResolver)
        }
    }

    /**
     * processUris runs before anything is reported, so a URI that cannot be processed throws
     * before onUploadStart and before any work is enqueued.
     */
    override suspend fun suspendPreUploadFromFilePicker(
        attachments: List<AttachmentUploader.AttachmentInfo>,
        contentResolver: ContentResolver
    ) {
        val filesToUpload = processUris(
            attachmentInfos = attachments,
            contentResolver = contentResolver,
        )
        uploadToS3WithPolicies(
            filesToUpload = filesToUpload,
            useNativeCellUpdater = useNativeCellUpdater,
        )
    }

    private suspend fun uploadToS3WithPolicies(
        filesToUpload: List<FileToUpload>,
        useNativeCellUpdater: Boolean,
    ) {
        // onUploadStart is called on the caller's dispatcher, unlike onCellUpdateWorkEnqueued
        // below, which is switched to the main dispatcher.
        actionsListener?.onUploadStart(
            cellContext = cellContext,
            pendingAttachments = filesToUpload.map {
                PendingAttachment(
                    attachmentId = it.attachmentId,
                    fileName = it.metadata.name,
                    mimeType =  it.metadata.mimeType,
                    imageUri = if (it.metadata.mimeType.isImageMimeType()) it.uri else null,
                )
            }
        )
        filesToUpload.forEach { fileToUpload ->
            val uniqueWorkName = "UPLOAD_WORK_${fileToUpload.attachmentId.value}"

            // Expedited when quota allows, otherwise run as ordinary work. Retries back off
            // exponentially from 10 seconds, giving about 10, 20 and then 40 seconds.
            val uploadWorkRequestBuilder: OneTimeWorkRequest.Builder =
                OneTimeWorkRequest.Builder(NativeAttachmentUploadWorker::class.java)
                    .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, BACKOFF_DELAY_SECONDS, TimeUnit.SECONDS)

            // When pagesContext is null, the page bundle and page keys are stored with null
            // values.
            val workData = workDataOf(
                DATA_KEY_APPLICATION_ID to cellContext.applicationId,
                DATA_KEY_PAGE_BUNDLE_ID to pagesContext?.pageBundleId?.value,
                DATA_KEY_PAGE_ID to pagesContext?.pageId?.value,
                DATA_KEY_TABLE_ID to cellContext.tableId,
                DATA_KEY_ROW_ID to cellContext.rowId,
                DATA_KEY_COLUMN_ID to cellContext.columnId,
                DATA_KEY_ATTACHMENT_ID to fileToUpload.attachmentId.value,
                DATA_KEY_FILE_NAME to fileToUpload.metadata.name,
                DATA_KEY_MIME_TYPE to fileToUpload.metadata.mimeType,
                DATA_KEY_FILE_URI to (fileToUpload.uri?.toString() ?: error("Upload file URI was null")),
                DATA_KEY_FILE_SIZE to fileToUpload.metadata.size,
            )

            // In a WorkManager chain, the cell-update request runs only after the upload work
            // succeeds. If the upload fails, the dependent request is not run.
            workManager.beginUniqueWork(
                uniqueWorkName,
                ExistingWorkPolicy.REPLACE,
                uploadWorkRequestBuilder
                    .setInputData(workData)
                    .addTag("UPLOAD_ATTACHMENT_WORK")
                    .addTag(fileToUpload.attachmentId.value)
                    .build()
            )
                .then(getUpdateCellRequest(useNativeCellUpdater = useNativeCellUpdater, pagesContext = pagesContext))
                .enqueue()
        }
        // This runs after every chain in the list has been handed to WorkManager.
        withContext(mainDispatcher) {
            actionsListener?.onCellUpdateWorkEnqueued(
                cellContext = cellContext,
                attachmentIds = filesToUpload.map { it.attachmentId }
            )
        }
    }

    /**
     * The MIME type is fixed as image/jpeg whatever the file holds. File.length() yields 0 when
     * the file does not exist.
     */
    private fun convertCameraFileToFileToUpload(attachmentId: AttachmentId, file: File): List<FileToUpload> {
        val uri = Uri.fromFile(file)
        return listOf(
            FileToUpload(
                attachmentId = attachmentId,
                uri = uri,
                metadata = FileMetadata(
                    mimeType = "image/jpeg",
                    name = file.name,
                    size = file.length(),
                )
            )
        )
    }

    private suspend fun processUris(attachmentInfos: List<AttachmentUploader.AttachmentInfo>, contentResolver: ContentResolver): List<FileToUpload> {
        // This mapping runs on the IO dispatcher. A null result from processUri for any entry
        // throws and discards the whole list.
        return withContext(ioDispatcher) {
            attachmentInfos.map { (attachmentId, uri) ->
                val metadata = processUri(contentResolver, uri) ?: error("Cannot process the provided uri.")
                FileToUpload(
                    attachmentId = attachmentId,
                    uri = uri,
                    metadata = metadata,
                )
            }
        }
    }

    companion object {
        /**
         * This is the initial delay for the exponential backoff set on each upload request.
         */
        private const val BACKOFF_DELAY_SECONDS = 10L

        /**
         * The URI defaults to null, but both builders in this class always supply one. A null URI
         * is rejected when the work data is built.
         */
        internal data class FileToUpload(
            val attachmentId: AttachmentId,
            val uri: Uri? = null,
            val metadata: FileMetadata
        )
    }
}

/**
 * This is a prefix test, so "image/png" matches and "video/mp4" does not.
 */
private fun String.isImageMimeType(): Boolean {
    return startsWith("image")
}
