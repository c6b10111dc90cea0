/*
 * Renders an empty-state placeholder for the row activity feed: an illustration, a title and a
 * message, stacked and centred on a light gray background. The column scrolls vertically, so all
 * three stay reachable when the available height is smaller than the content. A preview renders it
 * filling all available space.
 */
package com.telsavik.airtable.interfaces.layout.elements.rowactivityfeed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing

/**
 * Fixed square bounds for the illustration; ContentScale.Fit keeps the drawable's aspect ratio
 * inside them.
 */
private val NoActivityImageSize = 100.dp
/**
 * Replaces only the font size of the largeNormal style; its other attributes are kept.
 */
private val NoActivityMessageTextSize = 17.sp

@Composable
fun EmptyRowActivityFeedContent(modifier: Modifier = Modifier) {
    // Padding follows background, so the gray also fills the padded margin. spacedBy puts
    // Spacing.large between children and centres the group vertically when there is spare height.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .background(AirtableTheme.colors.lightGray1)
            .padding(Spacing.xlarge),
        verticalArrangement = Arrangement.spacedBy(Spacing.large, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Read once so the title and the message share the same color.
        val quietColor = AirtableTheme.colors.quiet
        Image(
            painter = painterResource(R.drawable.ic_comments_no_activity_placeholder),
            contentDescription = stringResource(R.string.record_activity_no_record_activity),
            modifier = Modifier.size(NoActivityImageSize),
            contentScale = ContentScale.Fit,
        )
        Text(
            text = stringResource(R.string.interface_row_activity_feed_empty_title),
            color = quietColor,
            style = AirtableTheme.typography.header.default,
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResource(R.string.interface_row_activity_feed_empty_message),
            color = quietColor,
            style = AirtableTheme.typography.text.largeNormal.copy(fontSize = NoActivityMessageTextSize),
            textAlign = TextAlign.Center,
        )
    }
}

@Preview
@Composable
private fun PreviewEmptyRowActivityFeedContent() {
    // Filling the preview gives the column spare height, which makes the vertical centring
    // visible.
    EmptyRowActivityFeedContent(Modifier.fillMaxSize())
}
