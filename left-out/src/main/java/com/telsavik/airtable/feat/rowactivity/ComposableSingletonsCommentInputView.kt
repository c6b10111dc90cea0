/*
 * Holds fixed composable lambdas for the comment input view. They render the full input content
 * from an empty CommentInputViewState, show SendButton in three combinations of sendEnabled and
 * sendInProgress, and draw the paper-plane send icon. None of them takes parameters or captures
 * outside state, so each object field can be reused across compositions. In every Modifier chain,
 * sentryTag comes first and the padding or size is attached with then.
 */
package com.telsavik.airtable.feat.rowactivity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import io.sentry.compose.SentryModifier.sentryTag

/** Shared composable lambdas of the comment input view. */
internal object `ComposableSingletons$CommentInputViewKt` {
  // Input view with an empty state and no-op callbacks
  internal val `lambda$_1091456675`: @Composable () -> Unit = {
    CommentInputViewContent(
        CommentInputViewState(emptyList(), EditTextState(), null),
        { },
        { },
        { },
    )
  }

  /**
   * Enabled and idle: the only SendButton here that passes sendEnabled true, with large padding on
   * all sides.
   */
  internal val `lambda$_663376486`: @Composable () -> Unit = {
    SendButton(
        sendEnabled = true,
        sendInProgress = false,
        onClick = { },
        modifier = Modifier.sentryTag("<anonymous>").then(Modifier.padding(all = Spacing.large)),
    )
  }

  // Content of the send button
  internal val `lambda$_1118085812`: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_paper_plane_right),
        contentDescription = stringResource(R.string.send_comment_button_label),
        modifier = Modifier.sentryTag("<anonymous>").then(Modifier.size(IconSizes.normal)),
    )
  }

  /**
   * Disabled and idle; it differs from the next lambda only in sendInProgress.
   */
  internal val `lambda$1799808163`: @Composable () -> Unit = {
    SendButton(
        sendEnabled = false,
        sendInProgress = false,
        onClick = { },
        modifier = Modifier.sentryTag("<anonymous>").then(Modifier.padding(all = Spacing.large)),
    )
  }

  /**
   * In progress: sendEnabled is still false, so both flags change compared with the enabled
   * variant.
   */
  internal val `lambda$1713982833`: @Composable () -> Unit = {
    SendButton(
        sendEnabled = false,
        sendInProgress = true,
        onClick = { },
        modifier = Modifier.sentryTag("<anonymous>").then(Modifier.padding(all = Spacing.large)),
    )
  }
}
