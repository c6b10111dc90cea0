package com.telsavik.airtable.common.ui.compose.theme.color

import androidx.compose.ui.graphics.Color

/**
 * Dark theme inverts the foreground scale: default text is white, and each subtler step moves
 * toward darker neutrals.
 */
val DarkThemeForegroundColorPalette =
  AirtableForegroundColorPalette(
    default = neutralsColorPalette.white,
    subtle = neutralsColorPalette.quieter,
    subtler = neutralsColorPalette.quiet,
    subtlest = neutralsColorPalette.dark,
  )

/**
 * Accents use the light1 shade of each hue rather than normal, so they stand out against the black
 * background.
 */
val DarkThemeAccentColorPalette =
  AirtableAccentColorPalette(
    default = blueExtendedColorPalette.light1,
    yellow = yellowExtendedColorPalette.light1,
    red = redExtendedColorPalette.light1,
    green = greenExtendedColorPalette.light1,
  )

val DarkThemeBorderColorPalette =
  AirtableBorderColorPalette(
    default = neutralsColorPalette.lighten3,
    subtle = neutralsColorPalette.lighten1,
    primary = blueExtendedColorPalette.normal,
  )

/**
 * Default background is true black; highlighted is blue at 5% alpha, so it tints whatever sits
 * underneath instead of replacing it.
 */
val DarkThemeBackgroundColorPalette =
  AirtableBackgroundColorPalette(
    default = neutralsColorPalette.trueBlack,
    brand = neutralsColorPalette.dark,
    subtle = neutralsColorPalette.lighten2,
    subtler = neutralsColorPalette.quiet,
    subtlest = neutralsColorPalette.darken3,
    hovered = neutralsColorPalette.lighten1,
    highlighted = blueExtendedColorPalette.normal.copy(alpha = 0.05f),
    notice = backgroundNoticeDark,
  )

val DarkThemeHyperlinkColorPalette =
  AirtableHyperlinkColorPalette(
    default = neutralsColorPalette.white,
    subtle = neutralsColorPalette.quiet,
    primary = blueExtendedColorPalette.light1,
  )

/**
 * Bundles the dark semantic palettes with the shared extended hue palettes, which are the same
 * objects for every theme; backgroundOverlay is transparent, so no overlay tint is drawn.
 */
val AirtableDarkColorPalette =
  AirtableColorPaletteBase(
    foreground = DarkThemeForegroundColorPalette,
    accent = DarkThemeAccentColorPalette,
    hyperlink = DarkThemeHyperlinkColorPalette,
    background = DarkThemeBackgroundColorPalette,
    border = DarkThemeBorderColorPalette,
    neutralPalette = neutralsColorPalette,
    yellowExtendedPalette = yellowExtendedColorPalette,
    orangeExtendedPalette = orangeExtendedColorPalette,
    redExtendedPalette = redExtendedColorPalette,
    pinkExtendedPalette = pinkExtendedColorPalette,
    purpleExtendedPalette = purpleExtendedColorPalette,
    blueExtendedPalette = blueExtendedColorPalette,
    cyanExtendedPalette = cyanExtendedColorPalette,
    tealExtendedPalette = tealExtendedColorPalette,
    greenExtendedPalette = greenExtendedColorPalette,
    grayExtendedPalette = grayExtendedColorPalette,
    backgroundOverlay = Color.Transparent
  )
