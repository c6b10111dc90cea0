/*
 * Previews MenuOptionItem with an explicit color. It pairs with the plain item preview, which
 * passes no color.
 */
package com.telsavik.airtable.common.ui.compose.component.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import io.sentry.compose.SentryModifier.sentryTag

@Composable
@Preview
private fun MenuOptionItemColoredPreview() {
    // The color is read from the theme's red extended palette inside a composable, so it uses the
    // active AirtableTheme values. Clicking the item does nothing.
    MenuOptionItem(
        titleText = "Hello World",
        iconId = R.drawable.ic_star,
        modifier = Modifier.sentryTag("<anonymous>"),
        color = AirtableTheme.colors.redExtended.normal,
        onMenuItemClicked = { },
    )
}
