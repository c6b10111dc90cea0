/*
 * Shows the theme's four foreground colors, default through subtlest, in a tooling preview by
 * handing property-named pairs to PreviewColorGrid.
 */
package com.telsavik.airtable.common.ui.compose.theme.previews

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

@Preview
@Composable
fun ForegroundColorsPreview() {
    // with scopes the names below to the foreground colors.
    with(AirtableTheme.colors.foreground) {
        PreviewColorGrid(
            colors = listOf(
                "default" to default,
                "subtle" to subtle,
                "subtler" to subtler,
                "subtlest" to subtlest,
            ),
        )
    }
}
