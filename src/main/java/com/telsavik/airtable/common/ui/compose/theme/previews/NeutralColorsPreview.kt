/*
 * Shows eighteen neutral colors from the theme in a tooling preview, each labelled with its
 * property name and passed to PreviewColorGrid in one list.
 */
package com.telsavik.airtable.common.ui.compose.theme.previews

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

@Preview
@Composable
fun NeutralColorsPreview() {
    // with makes black, white and the numbered series readable without a prefix.
    with(AirtableTheme.colors.neutrals) {
        // Entries keep list order: six named shades, then the lightGray, darken and lighten
        // series, each numbered 1 to 4.
        PreviewColorGrid(
            colors = listOf(
                "black" to black,
                "dark" to dark,
                "quiet" to quiet,
                "quieter" to quieter,
                "quietest" to quietest,
                "white" to white,
                "lightGray1" to lightGray1,
                "lightGray2" to lightGray2,
                "lightGray3" to lightGray3,
                "lightGray4" to lightGray4,
                "darken1" to darken1,
                "darken2" to darken2,
                "darken3" to darken3,
                "darken4" to darken4,
                "lighten1" to lighten1,
                "lighten2" to lighten2,
                "lighten3" to lighten3,
                "lighten4" to lighten4,
            ),
        )
    }
}
