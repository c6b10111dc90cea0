/*
 * Renders one row of the homescreen recent-applications list in Compose: an icon from the item's
 * IconInfo, a one-line title over a one-line subtitle, and an optional filled star. Taps and long
 * presses go to lambdas the caller supplies. The file-level opt-in is there because
 * combinedClickable needs ExperimentalFoundationApi. A preview function draws a sample row inside
 * AirtableTheme.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.telsavik.airtable.activity.homescreen.recentapplications.components

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.homescreen.recentapplications.models.HomescreenListItem
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.model.lib.api.ApplicationColor
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing

/**
 * Only a minimum height, so a row can still grow taller if its text styles need more room.
 */
val homescreenListItemHeight = 46.dp

/**
 * onLongClick may be null, and combinedClickable then sets no long-press action. The caller's
 * modifier is added last, after the defaults, so it adds to them instead of replacing them.
 */
@Composable
fun HomescreenListItemView(
    iconInfo: HomescreenListItem.IconInfo,
    title: String,
    subtitle: String,
    showStar: Boolean,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // The click handler comes before the horizontal padding, so the padded edges of the row also
    // respond to taps and long presses.
    Row(
        modifier = Modifier.fillMaxWidth()
            .defaultMinSize(minHeight = homescreenListItemHeight)
            .combinedClickable(onClick = onClick, onLongClick = onLongClick)
            .padding(horizontal = Spacing.large)
            .then(modifier),
        horizontalArrangement = Arrangement.spacedBy(Spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        HomescreenListIcon(iconInfo)

        // weight(1f) gives the text column all the width the icon and star leave, so a long title
        // is cut off with an ellipsis and does not push the star out of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(Spacing.xsmall),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                color = AirtableTheme.colors.foreground.default,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AirtableTheme.typography.header.small,
            )

            Text(
                text = subtitle,
                color = AirtableTheme.colors.foreground.subtle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AirtableTheme.typography.text.defaultNormal,
            )
        }

        // The star has no content description, so screen readers skip it. align(Alignment.Top)
        // overrides the row's vertical centering for this icon only.
        if (showStar) {
            Icon(
                painter = painterResource(id = R.drawable.ic_star_filled),
                contentDescription = null,
                tint = AirtableTheme.colors.yellowExtended.normal,
                modifier = Modifier.align(Alignment.Top)
                    .size(IconSizes.normal),
            )
        }
    }
}


/**
 * Draws a row with no icon name and the purple color, showing both the star and the long-click
 * path.
 */
@Composable
private fun HomescreenListItemViewPreview() {
    AirtableTheme {
        HomescreenListItemView(
            iconInfo = HomescreenListItem.IconInfo(
                iconName = null,
                fallbackDisplayText = "This is a base ID name",
                shouldRenderRefreshedIcon = false,
                colorDefinition = ApplicationColor.PURPLE,
            ),
            title = "This is a base ID name",
            subtitle = "The name of the table",
            showStar = true,
            onClick = {},
            onLongClick = {},
        )
    }
}
