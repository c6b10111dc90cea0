package com.telsavik.airtable.common.ui.compose.theme.previews

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

@Preview
@Composable
fun ExtendedColorsPreview() {
    with(AirtableTheme.colors) {
        // Grid order follows these calls, so hues appear yellow through gray; reordering calls
        // reorders the preview rows.
        val colors = buildList {
            // Each name labels the entries that toList produces for that hue, so a wrong name
            // mislabels every shade of it.
            addAll(yellowExtended.toColorList(name = "yellow"))
            addAll(orangeExtended.toColorList(name = "orange"))
            addAll(redExtended.toColorList(name = "red"))
            addAll(pinkExtended.toColorList(name = "pink"))
            addAll(purpleExtended.toColorList(name = "purple"))
            addAll(blueExtended.toColorList(name = "blue"))
            addAll(cyanExtended.toColorList(name = "cyan"))
            addAll(tealExtended.toColorList(name = "teal"))
            addAll(greenExtended.toColorList(name = "green"))
            addAll(grayExtended.toColorList(name = "gray"))
        }

        PreviewColorGrid(
            colors = colors
        )
    }
}
