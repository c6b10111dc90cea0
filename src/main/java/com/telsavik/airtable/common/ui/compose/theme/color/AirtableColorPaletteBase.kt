/*
 * Groups one theme's colors into a single immutable value: a transparent color, sub-palettes by
 * role (foreground, accent, hyperlink, background, border, neutrals) and one extended palette per
 * hue. Computed getters forward to sub-palette fields, so callers can use common shades without
 * naming the sub-palette.
 */
package com.telsavik.airtable.common.ui.compose.theme.color

import androidx.compose.ui.graphics.Color

/**
 * As a data class, palettes with equal fields compare equal, and copy can swap single sub-palettes
 * to make a variant.
 */
data class AirtableColorPaletteBase(
  val transparent: Color,
  val foreground: AirtableForegroundColorPalette,
  val accent: AirtableAccentColorPalette,
  val hyperlink: AirtableHyperlinkColorPalette,
  val background: AirtableBackgroundColorPalette,
  val border: AirtableBorderColorPalette,
  val neutrals: AirtableNeutralColorPalette,
  val yellowExtended: AirtableExtendedColorPaletteBase,
  val orangeExtended: AirtableExtendedColorPaletteBase,
  val redExtended: AirtableExtendedColorPaletteBase,
  val pinkExtended: AirtableExtendedColorPaletteBase,
  val purpleExtended: AirtableExtendedColorPaletteBase,
  val blueExtended: AirtableExtendedColorPaletteBase,
  val cyanExtended: AirtableExtendedColorPaletteBase,
  val tealExtended: AirtableExtendedColorPaletteBase,
  val greenExtended: AirtableExtendedColorPaletteBase,
  val grayExtended: AirtableExtendedColorPaletteBase,
) {
  /**
   * These getters store nothing and read neutrals on each access, so a copy with new neutrals
   * changes them too.
   */
  val black: Color get() = neutrals.black
  val lightGray1: Color get() = neutrals.lightGray1
  val lightGray2: Color get() = neutrals.lightGray2
  val lightGray3: Color get() = neutrals.lightGray3
  val lightGray4: Color get() = neutrals.lightGray4
  val quiet: Color get() = neutrals.quiet
  val quieter: Color get() = neutrals.quieter
  val quietest: Color get() = neutrals.quietest
  /**
   * Unlike the getters above, this one reads from the background sub-palette, not neutrals.
   */
  val background1: Color get() = background.default
}
