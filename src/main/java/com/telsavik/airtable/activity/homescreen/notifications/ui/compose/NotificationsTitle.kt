/*
 * Draws the full-width notifications header with theme header typography. It is wrapped in a
 * Column that pads it and tags it for Sentry.
 */
package com.telsavik.airtable.activity.homescreen.notifications.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import io.sentry.compose.SentryModifier.sentryTag

@Composable
fun NotificationsTitle(
    modifier: Modifier = Modifier,
): Unit {
    // The Sentry tag comes first, then the caller's modifier, then full width and padding. Caller
    // modifiers therefore apply before the width and padding added here.
    Column(modifier = Modifier.sentryTag("NotificationsTitle").then(modifier.fillMaxWidth().padding(horizontal = Spacing.large, vertical = Spacing.xlarge)), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The text carries the same Sentry tag as its Column.
        Text(text = stringResource(id = R.string.notifications_title), modifier = Modifier.sentryTag("NotificationsTitle"), style = AirtableTheme.typography.header.default)
    }
}

/**
 * Renders the title with the default Modifier for the IDE preview only.
 */
@Preview
@Composable
private fun PreviewNotificationsTitle() {
    NotificationsTitle()
}
