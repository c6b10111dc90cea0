package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments

import com.telsavik.airtable.core.lib.basevalues.AttachmentId

/**
 * Represents an attachment we have uploaded.
 */
data class UiUploadedAttachmentPreview(
  override val label: String,
  override val mimeType: String?,
  override val attachmentId: AttachmentId,
  override val loadMethod: UiAttachmentPreview.LoadMethod,
  val commentCount: Int,
) : UiAttachmentPreview
