package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments

import com.telsavik.airtable.upload.PendingAttachment

/**
 * Without an image URI the preview shows a placeholder; with one it loads from the URI string.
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
