/*
 * Holds upload state for multiple attachments; both parts default, so an empty constructor gives
 * an idle state.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments

data class MultipleAttachmentsUploadState(
    val preUploadState: MultipleAttachmentPreUploadState = MultipleAttachmentPreUploadState.Default,
    val pendingUploadState: MultipleAttachmentsPendingUploadState = MultipleAttachmentsPendingUploadState(),
) {
    /**
     * Computed at construction, so copy() recomputes it; true only while preUploadState is
     * Preparing.
     */
    val shouldShowLoadingDialog: Boolean = preUploadState == MultipleAttachmentPreUploadState.Preparing
}
