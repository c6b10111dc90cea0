/*
 * Declares the contract for uploading attachments taken by the camera or chosen in a file picker,
 * and the listener that reports each upload's start, progress, end and errors for one cell.
 * Callers pass a listener to initializeData before uploading and call dispose when done. In
 * BaseAttachmentUploader, dispose clears the stored listener, so callbacks stop after that point.
 */
package com.telsavik.airtable.upload.uploader

import android.content.ContentResolver
import android.net.Uri
import com.telsavik.airtable.core.lib.basevalues.AttachmentId
import com.telsavik.airtable.metrics.backends.beacon.UploadResult
import com.telsavik.airtable.model.lib.attachments.CellContext
import com.telsavik.airtable.upload.PendingAttachment
import java.io.File

interface AttachmentUploader {

    /**
     * Pairs the id the new attachment will carry with the content URI its bytes are read from.
     */
    data class AttachmentInfo(
        val attachmentId: AttachmentId,
        val fileUri: Uri,
    )

    fun initializeData(
        actionsListener: ActionsListener,
    )

    fun dispose()

    fun uploadFromCamera(
        attachmentId: String,
        file: File,
    )

    suspend fun suspendPreUploadFromCamera(
        attachmentId: AttachmentId,
        file: File,
    )

    fun uploadFromFilePicker(
        attachments: List<AttachmentInfo>,
        contentResolver: ContentResolver,
    )

    suspend fun suspendPreUploadFromFilePicker(
        attachments: List<AttachmentInfo>,
        contentResolver: ContentResolver,
    )

    /**
     * Every callback names the CellContext it belongs to, so one listener can serve uploads for
     * several cells.
     */
    interface ActionsListener {
        fun onUploadStart(
            cellContext: CellContext,
            pendingAttachments: List<PendingAttachment>
        )

        fun updateUploadProgress(
            cellContext: CellContext,
            attachmentId: String,
            percentUploaded: Double
        )

        fun onUploadEnd(
            cellContext: CellContext,
            attachmentId: String,
            result: UploadResult,
            error: Throwable? = null,
        )

        fun onCellUpdateWorkEnqueued(
            cellContext: CellContext,
            attachmentIds: List<AttachmentId>
        )

        fun onPreUploadError(
            cellContext: CellContext, throwable: Throwable
        )
    }
}
