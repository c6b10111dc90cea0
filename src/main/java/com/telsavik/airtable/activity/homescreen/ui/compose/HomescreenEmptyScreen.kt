package com.telsavik.airtable.activity.homescreen.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import io.sentry.compose.SentryModifier.sentryTag

// Label content of the "browse all" outlined button.
internal val browseAllButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.homescreen_browse_all_button),
        modifier = Modifier.sentryTag("<anonymous>"),
        style = AirtableTheme.typography.text.largeStrong,
    )
}
