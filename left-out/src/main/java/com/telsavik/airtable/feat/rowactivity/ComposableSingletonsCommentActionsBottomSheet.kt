package com.telsavik.airtable.feat.rowactivity

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import io.sentry.compose.SentryModifier.sentryTag

/** Shared composable lambdas of the comment actions bottom sheet. */
internal object `ComposableSingletons$CommentActionsBottomSheetKt` {
  // Add-reaction icon
  internal val `lambda$1712453249`: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_smiley),
        contentDescription = stringResource(R.string.add_reaction),
        modifier = Modifier.sentryTag("<anonymous>").then(Modifier.size(REACTION_BUTTON_SIZE)),
        tint = AirtableTheme.colors.foreground.default,
    )
  }
}
