/*
 * Holds one composable lambda, kept in a single object, that draws AttachmentCommentPill with the
 * argument 1.
 */
package com.telsavik.airtable.common.ui.compose.component.attachments

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$AttachmentCommentPillKt` {
  @Suppress("ktlint:standard:function-naming")
  internal val `lambda$1268429831`: @Composable () -> Unit = @Composable {
    AttachmentCommentPill(1)
  }
}
