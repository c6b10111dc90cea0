/*
 * Wraps a Material 3 IconButton around a single drawable Icon and tags both the button and the
 * icon for Sentry under the same name. The caller's modifier goes on the button, while iconSize
 * and tint only affect the inner icon.
 */
package com.telsavik.airtable.common.ui.compose.component.icon

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.foundation.layout.size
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

/**
 * Because tint's default is evaluated at the call site, it takes the content color around the
 * caller, not the one IconButton provides to its children. onClick defaults to a no-op, so the
 * button still looks and acts enabled but does nothing.
 */
@Composable
fun AirtableIconButton(
    @DrawableRes drawableResId: Int,
    contentDescription: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    iconSize: Dp = IconSizes.medium,
    tint: Color = LocalContentColor.current,
) {
    // The Sentry tag is chained before the caller's modifier, so it stays on the button whatever
    // modifier is passed in.
    IconButton(
        onClick = onClick,
        modifier = Modifier.sentryTag("AirtableIconButton").then(modifier),
    ) {
        Icon(
            painter = painterResource(drawableResId),
            contentDescription = contentDescription,
            modifier = Modifier.sentryTag("AirtableIconButton").then(
                Modifier.size(iconSize),
            ),
            tint = tint,
        )
    }
}

@Preview
@Composable
private fun AirtableIconButtonPreview() {
    AirtableTheme {
        // Renders with the default size, tint and no-op click.
        AirtableIconButton(
            drawableResId = R.drawable.ic_arrow_left,
            contentDescription = "Back Button Icon",
        )
    }
}
