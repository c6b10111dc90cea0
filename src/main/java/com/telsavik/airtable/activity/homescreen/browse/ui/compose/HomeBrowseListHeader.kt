/*
 * Renders a single-line, full-width header for the home browse list. It shows a bold title that
 * cuts off with an ellipsis and, when a click handler is given, a small down chevron after it. The
 * same nullable onClick goes to the row's click modifier and also decides whether the chevron
 * appears. The preview shows the clickable form.
 */
package com.telsavik.airtable.activity.homescreen.browse.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.compose.utils.optionalClickable

@Composable
fun HomeBrowseListHeader(
    title: String,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // Padding comes after the click modifier, so the padded area stays inside the touch target.
    // spacedBy adds Spacing.small between title and chevron only when the chevron is present.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .optionalClickable(onClick = onClick)
            .padding(horizontal = Spacing.large, vertical = Spacing.medium),
        horizontalArrangement = Arrangement.spacedBy(space = Spacing.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight with fill = false lets the title take only the width its text needs, up to what
        // is left beside the chevron. A long title ellipsizes on one line, and the chevron stays
        // right next to a short one.
        Text(
            modifier = Modifier.weight(weight = 1f, fill = false),
            text = title,
            color = AirtableTheme.colors.foreground.default,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = AirtableTheme.typography.text.largeStrong,
        )
        // The chevron is only shown when the header is clickable
        if (onClick != null) {
            // A null content description marks the icon as decorative for accessibility services.
            Icon(
                painter = painterResource(R.drawable.ic_chevron_down),
                contentDescription = null,
                modifier = Modifier.size(size = IconSizes.small),
                tint = AirtableTheme.colors.quiet,
            )
        }
    }
}

@Composable
@Preview
private fun PreviewHomeBrowseListHeader() {
    AirtableTheme {
        // onClick is a no-op lambda rather than null, so the preview renders the chevron.
        HomeBrowseListHeader(
            title = "Previous 7 days",
            onClick = {},
            modifier = Modifier.padding(all = Spacing.large),
        )
    }
}
