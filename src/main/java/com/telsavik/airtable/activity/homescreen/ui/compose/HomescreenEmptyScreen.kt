/*
 * Draws a centered empty-state column with a title, a muted subtitle and an outlined button that
 * calls the lambda it is given. The caller supplies both texts and the click handler, so the
 * screen keeps no state of its own. A preview function feeds it sample strings. A separate label
 * lambda reads the browse-all text from string resources and applies the large strong style
 * together with a Sentry tag.
 */
package com.telsavik.airtable.activity.homescreen.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Empty state screen shown when there are no recently opened items.
 * Displays a title, description, and a "Browse all" button.
 */
@Composable
fun HomescreenEmptyScreen(
    titleText: String,
    subtitleText: String,
    onBrowseClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so its settings apply outside the fill and padding.
    // Padding is applied after fillMaxSize, so it insets the content inside the full area. With
    // Arrangement.Center, the three children are centered vertically on the whole screen.
    Column(
        modifier = modifier.fillMaxSize().padding(horizontal = Spacing.xxlarge),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Title
        Text(
            text = titleText,
            style = AirtableTheme.typography.header.small,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(bottom = Spacing.normal)
        )

        // Subtitle
        Text(
            text = subtitleText,
            style = AirtableTheme.typography.text.defaultNormal,
            color = AirtableTheme.colors.quiet,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(bottom = Spacing.large)
        )

        // Browse all button
        OutlinedButton(
            onClick = onBrowseClicked,
            modifier = Modifier.padding(horizontal = Spacing.large, vertical = Spacing.medium),
        ) {
            // This label is a fixed literal, while browseAllButtonContent below reads its text
            // from resources.
            Text("Browse all")
        }
    }
}

@PreviewScreenSizes
@Composable
fun PreviewEmptyScreen() {
    // The click lambda is empty because nothing needs to respond to the button in a preview.
    HomescreenEmptyScreen(
        titleText = "No recently opened apps",
        subtitleText = "You haven't opened any items recently. Browse all items to get started.",
        onBrowseClicked = {}
    )
}

// Label content of the "browse all" outlined button.
internal val browseAllButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.homescreen_browse_all_button),
        modifier = Modifier.sentryTag("<anonymous>"),
        style = AirtableTheme.typography.text.largeStrong,
    )
}
