/*
 * Attachment card states: Loading, Loaded with one preview plus the total count, NoAttachments, or
 * Error. Only Loaded carries data.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments

import androidx.compose.runtime.Stable

sealed interface MultipleAttachmentsCardElementState {

  @Stable
  data object Loading : MultipleAttachmentsCardElementState

  @Stable
  data class Loaded(
    val preview: UiUploadedAttachmentPreview,
    val totalCount: Int,
  ) : MultipleAttachmentsCardElementState

  @Stable
  data object NoAttachments : MultipleAttachmentsCardElementState

  @Stable
  data object Error : MultipleAttachmentsCardElementState
}
