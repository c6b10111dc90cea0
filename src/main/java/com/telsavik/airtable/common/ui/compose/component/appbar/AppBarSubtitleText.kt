/*
 * Shows an app bar subtitle on one line in the theme's extra-small header style, cut with an
 * ellipsis when too long.
 */
package com.telsavik.airtable.common.ui.compose.component.appbar

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing

@Composable
fun AppBarSubtitleText(
    subtitleText: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified
) {
    // Spacing.normal end padding follows the caller's modifier; leaving color Unspecified makes
    // Text fall back to the style or content color.
    Text(
        modifier = modifier
            .padding(end = Spacing.normal),
        text = subtitleText,
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = AirtableTheme.typography.header.xsmall
    )
}
