/*
 * Shows an app bar title on one line in the theme's small header style, ending with an ellipsis on
 * overflow, and previews it.
 */
package com.telsavik.airtable.common.ui.compose.component.appbar

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing

@Composable
fun AppBarTitleText(
    titleText: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified
) {
    // End padding of Spacing.normal is appended after any caller modifier.
    Text(
        modifier = modifier
            .padding(end = Spacing.normal),
        text = titleText,
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = AirtableTheme.typography.header.small
    )
}

@Composable @Preview
private fun AppBarTitleTextPreview() {
    // Only the title is passed, so the preview shows the default Unspecified color.
    AppBarTitleText(
        titleText = "Title"
    )
}
