/*
 * Preview list states: Loading until previews arrive, then Loaded with the previews, which default
 * to an empty list.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments

import androidx.compose.runtime.Stable

sealed interface IMultipleAttachmentsPreviewState {

  @Stable
  object Loading : IMultipleAttachmentsPreviewState

  @Stable
  data class Loaded(
    val availableAttachmentsPreviews: List<UiUploadedAttachmentPreview> = emptyList(),
  ) : IMultipleAttachmentsPreviewState
}
