/*
 * Draws a page bundle's icon. When an icon name is given and not blank, it shows the matching
 * drawable; otherwise it shows the bundle name's letters as one centered line of text. Both
 * branches use the subtle foreground color and put the Sentry tag before the caller's modifier.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

import com.telsavik.airtable.android.core.lib.utils.ApplicationTextIconUtils
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.model.lib.api.ApplicationIcon

import io.sentry.compose.SentryModifier.sentryTag

@Composable
fun PageBundleIcon(
    modifier: Modifier = Modifier,
    iconName: String? = null,
    pageBundleName: String,
    style: TextStyle = AirtableTheme.typography.header.default.copy(textAlign = TextAlign.Center),
) {
    // Without an icon name, fall back to the bundle name's letters
    if (!iconName.isNullOrBlank()) {
        // The icon's content description is null, so accessibility services skip it; then() adds
        // the caller's size or padding after the tag.
        Icon(
            painter = painterResource(ApplicationIcon.fromString(iconName).iconRes),
            contentDescription = null,
            modifier = Modifier.sentryTag("PageBundleIcon").then(modifier),
            tint = AirtableTheme.colors.foreground.subtle,
        )
    } else {
        // The style parameter only affects this text branch, and maxLines keeps the letters from
        // wrapping.
        Text(
            text = ApplicationTextIconUtils.getLettersForAppIcon(pageBundleName),
            modifier = Modifier.sentryTag("PageBundleIcon").then(modifier),
            color = AirtableTheme.colors.foreground.subtle,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = style,
        )
    }
}
