/*
 * Draws the chevron-down drawable as a Material 3 icon, using the theme's quieter color and normal
 * icon size by default.
 */
package com.telsavik.airtable.common.ui.compose.component.icon

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import io.sentry.compose.SentryModifier.sentryTag

@Composable
fun DownIcon(
    contentDescription: String?,
    modifier: Modifier = Modifier,
    size: Dp = IconSizes.normal,
    tint: Color = AirtableTheme.colors.quieter,
) {
    // The size is chained after the caller's modifier, so it sets the icon's size inside any
    // padding the caller's modifier adds.
    Icon(
        painter = painterResource(id = R.drawable.ic_chevron_down),
        contentDescription = contentDescription,
        modifier = Modifier
            .sentryTag("DownIcon")
            .then(modifier.size(size)),
        tint = tint,
    )
}

@Preview
@Composable
private fun PreviewDownIcon() {
    // The preview needs the theme wrapper because the default tint reads AirtableTheme colors.
    AirtableTheme {
        DownIcon("")
    }
}
