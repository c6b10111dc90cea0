/*
 * Defines the dark-theme colours as top-level values: five semantic palettes (foreground, accent,
 * border, background, hyperlink) are built from entries of the shared neutrals and hue palettes,
 * then joined into airtableDarkColorPalette. Kotlin initialises a file's top-level vals in
 * declaration order, so each semantic palette already exists when the bundle at the end reads it.
 */
package com.telsavik.airtable.common.ui.compose.theme.color

import androidx.compose.ui.graphics.Color

/**
 * Text colours step from neutralsColorPalette.white for default through quieter and quiet to dark
 * for subtlest, the same neutral that the background palette uses for raised.
 */
val DarkThemeForegroundColorPalette =
  AirtableForegroundColorPalette(
    default = neutralsColorPalette.white,
    subtle = neutralsColorPalette.quieter,
    subtler = neutralsColorPalette.quiet,
    subtlest = neutralsColorPalette.dark,
  )

/**
 * Every accent takes the light1 shade of its hue, so all four status colours share one shade step
 * in the dark theme.
 */
val DarkThemeAccentColorPalette =
  AirtableAccentColorPalette(
    informational = blueExtendedColorPalette.light1,
    notice = yellowExtendedColorPalette.light1,
    negative = redExtendedColorPalette.light1,
    success = greenExtendedColorPalette.light1,
  )

/**
 * Only focus comes from a hue palette; default and subtle are the neutral steps lighten3 and
 * lighten1, and lighten1 is also the selected background.
 */
val DarkThemeBorderColorPalette =
  AirtableBorderColorPalette(
    default = neutralsColorPalette.lighten3,
    subtle = neutralsColorPalette.lighten1,
    focus = blueExtendedColorPalette.normal,
  )

/**
 * Default background is true black; selectedBlue is blue at 5% alpha, so it tints whatever sits
 * underneath instead of replacing it.
 */
val DarkThemeBackgroundColorPalette =
  AirtableBackgroundColorPalette(
    default = neutralsColorPalette.trueBlack,
    subtle = neutralsColorPalette.lighten2,
    subtler = neutralsColorPalette.quiet,
    raised = neutralsColorPalette.dark,
    backdrop = neutralsColorPalette.darken3,
    selected = neutralsColorPalette.lighten1,
    selectedBlue = blueExtendedColorPalette.normal.copy(alpha = 0.05f),
    notice = backgroundNoticeDark,
  )

/**
 * primary equals the informational accent, blue light1, while default and subtle reuse the white
 * and quiet neutrals also used for foreground text.
 */
val DarkThemeHyperlinkColorPalette =
  AirtableHyperlinkColorPalette(
    default = neutralsColorPalette.white,
    subtle = neutralsColorPalette.quiet,
    primary = blueExtendedColorPalette.light1,
  )

/**
 * Bundles the dark semantic palettes with the shared extended hue palettes, which are the same
 * objects for every theme.
 */
val airtableDarkColorPalette =
  AirtableColorPaletteBase(
    transparent = Color.Transparent,
    foreground = DarkThemeForegroundColorPalette,
    accent = DarkThemeAccentColorPalette,
    hyperlink = DarkThemeHyperlinkColorPalette,
    background = DarkThemeBackgroundColorPalette,
    border = DarkThemeBorderColorPalette,
    neutrals = neutralsColorPalette,
    yellowExtended = yellowExtendedColorPalette,
    orangeExtended = orangeExtendedColorPalette,
    redExtended = redExtendedColorPalette,
    pinkExtended = pinkExtendedColorPalette,
    purpleExtended = purpleExtendedColorPalette,
    blueExtended = blueExtendedColorPalette,
    cyanExtended = cyanExtendedColorPalette,
    tealExtended = tealExtendedColorPalette,
    greenExtended = greenExtendedColorPalette,
    grayExtended = grayExtendedColorPalette,
  )
