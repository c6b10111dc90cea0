/*
 * Draws the placeholder for a row activity feed with no entries: a 64 dp icon above a title and a
 * message, stacked and centred horizontally in a scrollable column. The preview at the end renders
 * it filling its whole area.
 */
package com.telsavik.airtable.feat.rowactivity

import androidx.compose.ui.tooling.preview.Preview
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
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing

@Composable
fun EmptyRowActivityFeed(
    modifier: Modifier = Modifier,
) {
    // Padding comes before verticalScroll, so the padding is kept outside the scrolling area and
    // stays fixed while the content scrolls.
    Column(
        modifier = modifier
            .padding(Spacing.xlarge)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The content description uses its own record-activity string, separate from the visible
        // title text below.
        Image(
            painter = painterResource(R.drawable.ic_comments_no_activity_placeholder),
            contentDescription = stringResource(id = R.string.record_activity_no_record_activity),
            modifier = Modifier.size(64.dp),
        )
        // The title and the message share the subtle foreground colour and centred text; only
        // their type style and top gap differ, with a large gap below the icon and a small one
        // below the title.
        Text(
            text = stringResource(id = R.string.interface_row_activity_feed_empty_title),
            modifier = Modifier.padding(top = Spacing.large),
            color = AirtableTheme.colors.foreground.subtle,
            textAlign = TextAlign.Center,
            style = AirtableTheme.typography.header.small,
        )
        Text(
            text = stringResource(id = R.string.interface_row_activity_feed_empty_message),
            modifier = Modifier.padding(top = Spacing.small),
            color = AirtableTheme.colors.foreground.subtle,
            textAlign = TextAlign.Center,
            style = AirtableTheme.typography.text.largeNormal,
        )
    }
}

@Preview
@Composable
private fun EmptyFeedViewPreview() {
    // fillMaxSize passes the whole preview area to the column's modifier chain.
    EmptyRowActivityFeed(
        modifier = Modifier.fillMaxSize()
    )
}
