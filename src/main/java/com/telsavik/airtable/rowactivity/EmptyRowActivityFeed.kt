/*
 * Shows a centered placeholder when the row activity feed has no entries: an icon, then a title,
 * then a short message. It also defines a preview of that layout.
 */
package com.telsavik.airtable.rowactivity

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing

@Composable
fun EmptyRowActivityFeed(modifier: Modifier = Modifier) {
    // Padding is applied before `verticalScroll`, so the spacing stays outside the scrolled
    // content. Scrolling keeps the title and message reachable when the available height is too
    // small to fit them.
    Column(
        modifier =
            modifier
                .padding(Spacing.xlarge)
                .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon has a fixed 64dp size. It takes its content description from a string resource,
        // so screen readers announce it.
        Image(
            painter = painterResource(R.drawable.ic_comments_no_activity_placeholder),
            contentDescription = stringResource(R.string.record_activity_no_record_activity),
            modifier =
                Modifier
                    .size(64.dp),
        )

        // The title sits a large gap below the icon. The message below gets only a small gap,
        // which keeps the two texts visually grouped.
        Text(
            text = stringResource(R.string.interface_row_activity_feed_empty_title),
            modifier = Modifier.padding(top = Spacing.large),
            style = AirtableTheme.typography.header.small,
            color = AirtableTheme.colors.foreground.subtle,
            textAlign = TextAlign.Center,
        )

        Text(
            text = stringResource(R.string.interface_row_activity_feed_empty_message),
            modifier = Modifier.padding(top = Spacing.small),
            style = AirtableTheme.typography.text.largeNormal,
            color = AirtableTheme.colors.foreground.subtle,
            textAlign = TextAlign.Center,
        )
    }
}

@Preview
@Composable
private fun EmptyFeedViewPreview() {
    // The preview passes `fillMaxSize` so the layout is shown at full-screen size, as it appears
    // when the feed is empty.
    EmptyRowActivityFeed(
        modifier = Modifier.fillMaxSize(),
    )
}
