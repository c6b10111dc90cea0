package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments

import com.telsavik.airtable.core.lib.basevalues.AttachmentId

/**
 * Represents an attachment we are in the middle of uploading.
 */
data class UiUploadingAttachmentPreview(
  override val label: String,
  override val mimeType: String?,
  override val attachmentId: AttachmentId,
  override val loadMethod: UiAttachmentPreview.LoadMethod,
  val percentUploaded: Float = 0f,
) : UiAttachmentPreview
