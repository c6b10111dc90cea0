/*
 * Holds uploads in progress and their error count, starting empty with zero errors.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments

data class MultipleAttachmentsPendingUploadState(
    val pendingAttachments: List<UiUploadingAttachmentPreview> = emptyList(),
    val uploadErrorCount: Int = 0,
)
