/*
 * Draws one settings row: a full-width, clickable horizontal layout with an optional leading icon,
 * followed by either a title string or caller-supplied composable content. Both overloads build
 * the same row modifier chain and icon, so a change to spacing or click handling has to be made in
 * both. A preview renders the title variant.
 */
package com.telsavik.airtable.activity.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing

@Composable
fun SettingsListItem(
    title: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    onClick: () -> Unit,
) {
    // The caller's modifier comes first, and clickable comes before padding. That way the whole
    // padded area is the touch target; swapping the two would leave the padding outside the
    // tappable region.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(Spacing.normal),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (painter != null) {
            // The end padding sits inside the fixed-size box, so it narrows the space the icon is
            // drawn in rather than adding a gap after it. The null description means accessibility
            // relies on the row's text.
            Icon(
                modifier = Modifier
                    .size(size = IconSizes.large)
                    .padding(
                        end = Spacing.normal
                    ),
                painter = painter,
                contentDescription = null,
            )
        }
        Text(
            text = title,
            style = AirtableTheme.typography.text.largeNormal,
        )
    }
}

/**
 * This overload has no title and no text style, so the content lambda must style itself.
 */
@Composable
fun SettingsListItem(
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(Spacing.normal),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (painter != null) {
            Icon(
                modifier = Modifier
                    .size(size = IconSizes.large)
                    .padding(
                        end = Spacing.normal
                    ),
                painter = painter,
                contentDescription = null,
            )
        }
        // Whatever the content emits becomes children of the Row, placed horizontally after the
        // icon.
        content()
    }
}

@Preview
@Composable
private fun SettingsListItemPreview() {
    // The preview is wrapped in the theme so that the theme values the item reads are available.
    AirtableTheme {
        SettingsListItem(
            title = "Settings item",
            onClick = {},
        )
    }
}
