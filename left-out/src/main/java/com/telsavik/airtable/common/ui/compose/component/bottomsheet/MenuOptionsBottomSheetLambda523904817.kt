/*
 * Previews MenuOptionItem with a title, an icon and a no-op click handler.
 */
package com.telsavik.airtable.common.ui.compose.component.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.common.ui.compose.R
import io.sentry.compose.SentryModifier.sentryTag

@Composable
@Preview
private fun MenuOptionItemPreview() {
    // Omitting the color argument makes MenuOptionItem use its parameter default, unlike the
    // colored preview.
    MenuOptionItem(
        titleText = "Hello World",
        iconId = R.drawable.ic_star,
        modifier = Modifier.sentryTag("<anonymous>"),
        onMenuItemClicked = { },
    )
}
