/*
 * Two stateless objects, Default and Preparing, that mark whether attachment upload preparation is
 * under way.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments

import androidx.compose.runtime.Stable

sealed interface MultipleAttachmentPreUploadState {
  @Stable
  object Default : MultipleAttachmentPreUploadState
  @Stable
  object Preparing : MultipleAttachmentPreUploadState
}
