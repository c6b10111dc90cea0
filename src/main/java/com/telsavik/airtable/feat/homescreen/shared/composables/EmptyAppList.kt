/*
 * Draws the empty state of an app list: a centred title, a subtitle, and an outlined button that
 * reports a browse request through onBrowseClicked. The caller supplies both texts, while the
 * button label comes from a string resource. A preview shows it inside AirtableTheme with sample
 * texts.
 */
package com.telsavik.airtable.feat.homescreen.shared.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.feat.homescreen.R

@Composable
fun EmptyAppList(
    titleText: String,
    subtitleText: String,
    onBrowseClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so it wraps the fill, padding and scroll added here. The
    // padding sits before verticalScroll, so it stays outside the scrolling area. The scroll lets
    // the column scroll when its content is taller than the space given, for example on a short
    // screen.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = Spacing.xxlarge)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title takes the larger header style and the default foreground colour, with a bottom
        // gap that separates it from the subtitle.
        Text(
            text = titleText,
            textAlign = TextAlign.Center,
            style = AirtableTheme.typography.header.small,
            color = AirtableTheme.colors.foreground.default,
            modifier = Modifier.padding(bottom = Spacing.normal)
        )
        // The subtitle uses the subtle foreground colour. Its larger bottom gap separates it from
        // the button.
        Text(
            text = subtitleText,
            textAlign = TextAlign.Center,
            style = AirtableTheme.typography.text.defaultNormal,
            color = AirtableTheme.colors.foreground.subtle,
            modifier = Modifier.padding(bottom = Spacing.large)
        )
        // The padding goes on the button's own modifier, which adds space around the button.
        OutlinedButton(
            onClick = onBrowseClicked,
            modifier = Modifier.padding(horizontal = Spacing.large, vertical = Spacing.medium)
        ) {
            // The label is always the same resource string, whatever texts the caller passes in.
            Text(
                text = stringResource(R.string.homescreen_browse_all_button),
                style = AirtableTheme.typography.text.largeStrong
            )
        }
    }
}

@Preview
@Composable
private fun EmptyAppListPreview() {
    AirtableTheme {
        // The click handler does nothing, so the preview only shows the layout.
        EmptyAppList(
            titleText = "No recently opened apps",
            subtitleText = "You haven't opened any items recently. Browse all items to get started.",
            onBrowseClicked = {}
        )
    }
}
