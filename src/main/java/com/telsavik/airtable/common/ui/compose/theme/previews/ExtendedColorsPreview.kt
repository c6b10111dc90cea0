/*
 * Gathers the extended color groups of ten hues into one list and shows it in a single
 * PreviewColorGrid inside a tooling preview.
 */
package com.telsavik.airtable.common.ui.compose.theme.previews

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

@Preview
@Composable
fun ExtendedColorsPreview() {
    with(AirtableTheme.colors) {
        // buildList appends each hue's toColorList result in call order, yellow first and gray
        // last, so reordering these lines reorders the combined list; baseName carries each hue's
        // name.
        val colors = buildList {
            addAll(yellowExtended.toColorList(baseName = "yellow"))
            addAll(orangeExtended.toColorList(baseName = "orange"))
            addAll(redExtended.toColorList(baseName = "red"))
            addAll(pinkExtended.toColorList(baseName = "pink"))
            addAll(purpleExtended.toColorList(baseName = "purple"))
            addAll(blueExtended.toColorList(baseName = "blue"))
            addAll(cyanExtended.toColorList(baseName = "cyan"))
            addAll(tealExtended.toColorList(baseName = "teal"))
            addAll(greenExtended.toColorList(baseName = "green"))
            addAll(grayExtended.toColorList(baseName = "gray"))
        }

        PreviewColorGrid(
            colors = colors
        )
    }
}
