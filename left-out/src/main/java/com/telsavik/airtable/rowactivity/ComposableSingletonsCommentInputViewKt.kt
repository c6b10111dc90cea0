/*
 * Exposes the send-comment button content under a fixed name, because lambda1 just refers to
 * sendCommentButtonContent.
 */
package com.telsavik.airtable.rowactivity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsCommentInputViewKt {
  internal val lambda1: @Composable RowScope.() -> Unit = sendCommentButtonContent
}
