/*
 * Shows the theme's three border colors in a tooling preview, each paired with its property name
 * and passed to PreviewColorGrid.
 */
package com.telsavik.airtable.common.ui.compose.theme.previews

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

@Preview
@Composable
fun BorderColorPreview() {
    with(AirtableTheme.colors.border) {
        // The pairs keep this list order.
        PreviewColorGrid(
            colors = listOf(
                "default" to default,
                "subtle" to subtle,
                "focus" to focus,
            ),
        )
    }
}
