/*
 * Holds two composable lambdas that work together. The first is a thumbnail slot that draws an
 * image AttachmentPlaceholder. The second draws PendingUploadAttachmentPreviewCard at half
 * progress inside a 150 dp square and hands it the first lambda as its thumbnail. The card
 * supplies the alignment and bottom padding that the slot applies.
 */
package com.telsavik.airtable.common.ui.compose.component.attachments

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.sentry.compose.SentryModifier.sentryTag

internal object `ComposableSingletons$PendingUploadAttachmentPreviewCardKt` {
  /**
   * The BoxScope receiver is what makes Modifier.align(alignment) available. The Sentry tag is
   * applied first, then alignment, then bottom padding.
   */
  @Suppress("ktlint:standard:function-naming")
  internal val `lambda$_316843660`: @Composable BoxScope.(Alignment, Dp) -> Unit = @Composable { alignment, bottomPadding ->
    AttachmentPlaceholder(
      fileType = "image",
      maxHeight = null,
      modifier = Modifier
        .sentryTag("<anonymous>")
        .then(Modifier.align(alignment).padding(bottom = bottomPadding)),
    )
  }

  @Suppress("ktlint:standard:function-naming")
  internal val `lambda$856218211`: @Composable () -> Unit = @Composable {
    PendingUploadAttachmentPreviewCard(
      fileName = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Maecenas efficitur faucibus venenatis. Proin malesuada magna in sem sagittis facilisis. Fusce ex nisi, blandit vitae libero ut, condimentum mollis orci!",
      progress = 0.5F,
      modifier = Modifier.sentryTag("<anonymous>").then(Modifier.size(150.dp)),
      thumbnail = `lambda$_316843660`,
    )
  }
}
