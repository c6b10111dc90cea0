package com.telsavik.airtable.rowactivity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.theme.IconSizes

import io.sentry.compose.SentryModifier.sentryTag

/** Content of the send-comment button: a paper plane icon. */
internal val sendCommentButtonContent: @Composable RowScope.() -> Unit = {
  val modifier = Modifier.size(IconSizes.normal)
  Icon(
    painter = painterResource(id = R.drawable.ic_paper_plane_right),
    contentDescription = stringResource(id = R.string.send_comment_button_label),
    modifier = Modifier.sentryTag("<anonymous>").then(modifier),
  )
}
