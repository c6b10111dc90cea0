/*
 * Renders design-time previews of the theme's color palettes. Each preview wraps its content in
 * AirtableTheme, turns one palette into labeled name/color pairs with toColorList, and passes them
 * with a title to ColorPalette. The extended-colors preview shows ten such palettes together.
 */
package com.telsavik.airtable.common.ui.compose.theme.previews

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.color.AirtableExtendedColorPaletteBase

/**
 * Every preview follows the same pattern: the baseName string passed to toColorList only builds
 * the labels and has no part in choosing which palette is shown.
 */
@Preview
@Composable
private fun PreviewNeutralColorPalette() = AirtableTheme {
  ColorPalette(
    title = "Neutral",
    colorsAndNames = neutral.toColorList("neutral")
  )
}

@Preview
@Composable
private fun PreviewBackgroundPalette() = AirtableTheme {
  ColorPalette(
    title = "Backgrounds",
    colorsAndNames = background.toColorList("background")
  )
}

@Preview
@Composable
private fun PreviewForegroundPalette() = AirtableTheme {
  ColorPalette(
    title = "Foregrounds",
    colorsAndNames = foreground.toColorList("foreground")
  )
}

@Preview
@Composable
private fun PreviewBorderPalette() = AirtableTheme {
  ColorPalette(
    title = "Borders/Outlines",
    colorsAndNames = border.toColorList("border")
  )
}

@Preview
@Composable
private fun PreviewHyperlinkPalette() = AirtableTheme {
  ColorPalette(
    title = "Hyperlinks",
    colorsAndNames = hyperlink.toColorList("hyperlink")
  )
}

@Preview
@Composable
private fun PreviewExtendedColorPalette() = AirtableTheme {
  // Column places the ten palettes one below another inside a single preview.
  Column {
    ColorPalette(title = "Red", colorsAndNames = red.toColorList("red"))
    ColorPalette(title = "Pink", colorsAndNames = pink.toColorList("pink"))
    ColorPalette(title = "Purple", colorsAndNames = purple.toColorList("purple"))
    ColorPalette(title = "Indigo", colorsAndNames = indigo.toColorList("indigo"))
    ColorPalette(title = "Blue", colorsAndNames = blue.toColorList("blue"))
    ColorPalette(title = "Cyan", colorsAndNames = cyan.toColorList("cyan"))
    ColorPalette(title = "Teal", colorsAndNames = teal.toColorList("teal"))
    ColorPalette(title = "Green", colorsAndNames = green.toColorList("green"))
    ColorPalette(title = "Yellow", colorsAndNames = yellow.toColorList("yellow"))
    ColorPalette(title = "Orange", colorsAndNames = orange.toColorList("orange"))
  }
}

/**
 * Flattens one palette's six shades into labeled pairs in a fixed order: normal, light1, light2,
 * light3, dark1, dusty. Each label is prefixed with baseName, so "red" gives "red.normal" through
 * "red.dusty".
 */
private fun AirtableExtendedColorPaletteBase.toColorList(baseName: String): List<Pair<String, Color>> {
  return listOf(
    "$baseName.normal" to normal,
    "$baseName.light1" to light1,
    "$baseName.light2" to light2,
    "$baseName.light3" to light3,
    "$baseName.dark1" to dark1,
    "$baseName.dusty" to dusty,
  )
}
