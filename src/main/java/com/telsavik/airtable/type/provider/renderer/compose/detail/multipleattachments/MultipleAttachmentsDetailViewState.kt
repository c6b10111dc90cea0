/*
 * Builds what the attachments detail screen shows from preview, upload and error state. Uploaded
 * previews come first, followed by pending uploads whose ids are not among them. The loading flag,
 * the uploading bar and the error count are computed once, from these lists, when the state is
 * created.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments

import com.telsavik.airtable.core.lib.basevalues.AttachmentId
import com.telsavik.airtable.upload.PendingAttachment

data class MultipleAttachmentsDetailViewState(
    val previewState: IMultipleAttachmentsPreviewState,
    val uploadState: MultipleAttachmentsUploadState,
    val errorState: MultipleAttachmentsErrorState,
) {
    /**
     * Empty unless previews have loaded, so the Loading state contributes no uploaded previews.
     */
    private val uploadedAttachmentPreviews = (previewState as? IMultipleAttachmentsPreviewState.Loaded)
        ?.availableAttachmentsPreviews
        .orEmpty()

    private val uploadedAttachmentPreviewsAttachmentIds: List<AttachmentId> = uploadedAttachmentPreviews.map { it.attachmentId }

    // Pending uploads that already appear among the uploaded previews are left out.
    private val uploadingAttachmentPreviews: List<UiUploadingAttachmentPreview> = uploadState.pendingUploadState.pendingAttachments
        .filterNot { it.attachmentId in uploadedAttachmentPreviewsAttachmentIds }

    val attachmentPreviews: List<UiAttachmentPreview> = uploadedAttachmentPreviews + uploadingAttachmentPreviews

    /**
     * True only while loading with nothing to show, so Loading with one pending upload gives one
     * preview and isLoading false.
     */
    val isLoading: Boolean = previewState is IMultipleAttachmentsPreviewState.Loading && attachmentPreviews.isEmpty()

    val showUploadingFilesBar: Boolean = uploadingAttachmentPreviews.isNotEmpty()

    val attachmentUploadErrorCount = uploadState.pendingUploadState.uploadErrorCount
}

/**
 * A non-null imageUri becomes a SignedUrl load method from its string form, and without one the
 * preview uses Placeholder.
 */
fun PendingAttachment.toUiUploadingAttachmentPreview(): UiUploadingAttachmentPreview {
    return UiUploadingAttachmentPreview(
        label = fileName,
        mimeType = mimeType,
        attachmentId = attachmentId,
        loadMethod = imageUri?.let { UiAttachmentPreview.LoadMethod.SignedUrl(it.toString()) } ?: UiAttachmentPreview.LoadMethod.Placeholder,
        percentUploaded = percentUploaded.toFloat(),
    )
}
