/*
 * Shows the theme's three hyperlink colors in a tooling preview, pairing each with its property
 * name for PreviewColorGrid.
 */
package com.telsavik.airtable.common.ui.compose.theme.previews

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

@Preview
@Composable
fun HyperlinkColorPreview() {
    with(AirtableTheme.colors.hyperlink) {
        // Each label matches its property name exactly.
        PreviewColorGrid(
            colors = listOf(
                "default" to default,
                "subtle" to subtle,
                "primary" to primary,
            ),
        )
    }
}
