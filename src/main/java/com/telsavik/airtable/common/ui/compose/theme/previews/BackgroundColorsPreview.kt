/*
 * Shows the theme's background colors in a tooling preview, passing six entries, each labelled
 * with its property name, to PreviewColorGrid.
 */
package com.telsavik.airtable.common.ui.compose.theme.previews

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

@Preview
@Composable
fun BackgroundColorsPreview() {
    // with lets the six properties below be read unqualified from the background colors.
    with(AirtableTheme.colors.background) {
        PreviewColorGrid(
            colors = listOf(
                "default" to default,
                "subtle" to subtle,
                "subtler" to subtler,
                "raised" to raised,
                "backdrop" to backdrop,
                "selected" to selected,
            ),
        )
    }
}
