package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments

import com.telsavik.airtable.core.lib.basevalues.AttachmentId

/**
 * Represents an attachment we either have uploaded or are uploading.
 */
sealed interface UiAttachmentPreview {
  val attachmentId: AttachmentId
  val label: String
  val mimeType: String?
  val loadMethod: LoadMethod

  /**
   * A placeholder stands in where no signed URL is available.
   */
  sealed interface LoadMethod {
    data class SignedUrl(val url: String) : LoadMethod
    object Placeholder : LoadMethod
  }
}
