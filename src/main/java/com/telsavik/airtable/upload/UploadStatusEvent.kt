/*
 * Defines a closed set of upload status events, each tied to a CellContext, so a `when` over them
 * can be exhaustive.
 */
package com.telsavik.airtable.upload

import com.telsavik.airtable.model.lib.attachments.CellContext

sealed interface UploadStatusEvent {
    val cellContext: CellContext

    data class Cancel(override val cellContext: CellContext, val attachmentId: String): UploadStatusEvent
    data class Error(override val cellContext: CellContext, val attachmentId: String, val throwable: Throwable?): UploadStatusEvent
    /**
     * Unlike Error, this has no attachmentId and its throwable cannot be null.
     */
    data class PreUploadError(override val cellContext: CellContext, val throwable: Throwable): UploadStatusEvent
    data class Progress(override val cellContext: CellContext, val attachmentId: String, val percentUploaded: Double): UploadStatusEvent
    /**
     * Like PreUploadError, Start has no attachmentId.
     */
    data class Start(override val cellContext: CellContext): UploadStatusEvent
    data class Success(override val cellContext: CellContext, val attachmentId: String): UploadStatusEvent
}
