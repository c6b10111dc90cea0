/*
 * Draws a full-width, rounded, notice-colored banner with a warning icon beside a title and an
 * optional description. A Row holds the icon and a Column of text. Colors, text styles, corner
 * radius and spacing come from AirtableTheme, CornerRadii and Spacing, and both previews wrap the
 * banner in AirtableTheme.
 */
package com.telsavik.airtable.common.ui.compose.component.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.common.ui.compose.theme.Spacing

/**
 * A prominent warning banner.
 * Features warning iconography and optional descriptive text.
 */
@Composable
fun WarningBanner(
    title: String,
    modifier: Modifier = Modifier,
    description: String? = null,
) {
    // The caller's modifier comes first, then fillMaxWidth, background and padding in that order.
    // This lets the notice color and rounded shape fill the whole padded area while the padding
    // insets only the content. Putting padding before background would leave the padded border
    // uncolored.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(Spacing.normal),
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = AirtableTheme.colors.background.notice,
                shape = RoundedCornerShape(CornerRadii.large),
            )
            .padding(
                horizontal = warningBannerHorizontalPadding,
                vertical = Spacing.large,
            ),
    ) {
        // A null contentDescription marks the icon as decorative for accessibility services, so
        // the title text alone conveys the message.
        Icon(
            painter = painterResource(R.drawable.ic_warning),
            contentDescription = null,
            modifier = Modifier,
            tint = AirtableTheme.colors.accent.notice,
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                modifier = Modifier,
                color = AirtableTheme.colors.foreground.default,
                style = AirtableTheme.typography.text.largeStrong,
            )
            // With a null description only the title is drawn. No gap is left below it, because
            // the spacing lives in the description's own top padding.
            if (description != null) {
                Text(
                    text = description,
                    modifier = Modifier.padding(top = Spacing.normal),
                    color = AirtableTheme.colors.foreground.default,
                    style = AirtableTheme.typography.text.defaultNormal,
                )
            }
        }
    }
}

/**
 * The horizontal padding is a fixed 20dp, while the vertical padding uses Spacing.large.
 */
private val warningBannerHorizontalPadding = 20.dp

/**
 * Preview with title and description
 */
@Composable
@Preview
private fun WarningBannerPreview() {
    // The long strings check that both the title and the description wrap onto several lines.
    AirtableTheme {
        WarningBanner(
            title = "Warning banner title that is incredibly long and overflows to the next line.",
            description = "Warning banner description text that is possibly even longer than the already very long title.",
        )
    }
}

/**
 * Preview with title only
 */
@Composable
@Preview
private fun WarningBannerTitleOnlyPreview() {
    // Covers the null-description path, where the Column holds only the title.
    AirtableTheme {
        WarningBanner(
            title = "Warning banner title that is incredibly long and overflows to the next line.",
        )
    }
}
