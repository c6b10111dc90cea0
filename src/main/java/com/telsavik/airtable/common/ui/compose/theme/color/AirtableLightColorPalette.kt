/*
 * Builds the light theme's colours in two layers. First it wraps the base colour constants into
 * ten hue palettes and one neutral palette. Then it maps those onto role palettes for foreground,
 * accent, background, border and hyperlinks. File-level vals initialise top to bottom, so each
 * role palette must stay below the hue and neutral vals it reads. airtableLightColorPalette
 * gathers all of them and must stay last.
 */
package com.telsavik.airtable.common.ui.compose.theme.color

import androidx.compose.ui.graphics.Color

/**
 * Alpha applied to the normal blue to make background.selectedBlue: at 0.05, the blue contributes
 * 5% of the blended colour and the surface beneath shows through for the other 95%, giving only a
 * faint tint.
 */
const val BACKGROUND_SELECTED_BLUE_ALPHA = 0.05f

/**
 * Each hue palette groups one base colour with one darker, three lighter and one dusty variant.
 * All ten hue palettes below use the same six slots and are passed unchanged into the combined
 * palette.
 */
val yellowExtendedColorPalette = AirtableExtendedColorPaletteBase(
    normal = yellow,
    dark1 = yellowDark1,
    light1 = yellowLight1,
    light2 = yellowLight2,
    light3 = yellowLight3,
    dusty = yellowDusty,
)

val orangeExtendedColorPalette = AirtableExtendedColorPaletteBase(
    normal = orange,
    dark1 = orangeDark1,
    light1 = orangeLight1,
    light2 = orangeLight2,
    light3 = orangeLight3,
    dusty = orangeDusty,
)

val redExtendedColorPalette = AirtableExtendedColorPaletteBase(
    normal = red,
    dark1 = redDark1,
    light1 = redLight1,
    light2 = redLight2,
    light3 = redLight3,
    dusty = redDusty,
)

val pinkExtendedColorPalette = AirtableExtendedColorPaletteBase(
    normal = pink,
    dark1 = pinkDark1,
    light1 = pinkLight1,
    light2 = pinkLight2,
    light3 = pinkLight3,
    dusty = pinkDusty,
)

val purpleExtendedColorPalette = AirtableExtendedColorPaletteBase(
    normal = purple,
    dark1 = purpleDark1,
    light1 = purpleLight1,
    light2 = purpleLight2,
    light3 = purpleLight3,
    dusty = purpleDusty,
)

val blueExtendedColorPalette = AirtableExtendedColorPaletteBase(
    normal = blue,
    dark1 = blueDark1,
    light1 = blueLight1,
    light2 = blueLight2,
    light3 = blueLight3,
    dusty = blueDusty,
)

val cyanExtendedColorPalette = AirtableExtendedColorPaletteBase(
    normal = cyan,
    dark1 = cyanDark1,
    light1 = cyanLight1,
    light2 = cyanLight2,
    light3 = cyanLight3,
    dusty = cyanDusty,
)

val tealExtendedColorPalette = AirtableExtendedColorPaletteBase(
    normal = teal,
    dark1 = tealDark1,
    light1 = tealLight1,
    light2 = tealLight2,
    light3 = tealLight3,
    dusty = tealDusty,
)

val greenExtendedColorPalette = AirtableExtendedColorPaletteBase(
    normal = green,
    dark1 = greenDark1,
    light1 = greenLight1,
    light2 = greenLight2,
    light3 = greenLight3,
    dusty = greenDusty,
)

val grayExtendedColorPalette = AirtableExtendedColorPaletteBase(
    normal = gray,
    dark1 = grayDark1,
    light1 = grayLight1,
    light2 = grayLight2,
    light3 = grayLight3,
    dusty = grayDusty,
)

/**
 * The role palettes below read from this object rather than from the raw constants. Changing a
 * field here therefore reaches every role that picks it.
 */
val neutralsColorPalette = AirtableNeutralColorPalette(
    trueBlack = trueBlack,
    black = black,
    dark = dark,
    quiet = quiet,
    quieter = quieter,
    quietest = quietest,
    white = white,
    lightGray1 = lightGray1,
    lightGray2 = lightGray2,
    lightGray3 = lightGray3,
    lightGray4 = lightGray4,
    darken1 = darken1,
    darken2 = darken2,
    darken3 = darken3,
    darken4 = darken4,
    lighten1 = lighten1,
    lighten2 = lighten2,
    lighten3 = lighten3,
    lighten4 = lighten4,
)

/**
 * Text colours step down in order: default is black, and subtle, subtler and subtlest map onto
 * quiet, quieter and quietest.
 */
val LightThemeForegroundColorPalette = AirtableForegroundColorPalette(
    default = neutralsColorPalette.black,
    subtle = neutralsColorPalette.quiet,
    subtler = neutralsColorPalette.quieter,
    subtlest = neutralsColorPalette.quietest,
)

/**
 * Every status accent takes the dark1 variant of its hue rather than normal, so editing a hue's
 * dark1 changes the matching status colour.
 */
val LightThemeAccentColorPalette = AirtableAccentColorPalette(
    informational = blueExtendedColorPalette.dark1,
    notice = yellowExtendedColorPalette.dark1,
    negative = redExtendedColorPalette.dark1,
    success = greenExtendedColorPalette.dark1,
)

/**
 * default and raised are both white, so raised surfaces differ from the page only where
 * lightGray1 is used.
 */
val LightThemeBackgroundColorPalette = AirtableBackgroundColorPalette(
    default = neutralsColorPalette.white,
    subtle = neutralsColorPalette.lightGray2,
    subtler = neutralsColorPalette.lightGray1,
    raised = neutralsColorPalette.white,
    backdrop = neutralsColorPalette.darken3,
    selected = neutralsColorPalette.darken1,
    selectedBlue = blueExtendedColorPalette.normal.copy(alpha = BACKGROUND_SELECTED_BLUE_ALPHA),
    notice = yellowExtendedColorPalette.light1,
)

/**
 * Only the focus border uses a hue; the default and subtle borders come from neutral darken steps.
 */
val LightThemeBorderColorPalette = AirtableBorderColorPalette(
    default = neutralsColorPalette.darken2,
    subtle = neutralsColorPalette.darken1,
    focus = blueExtendedColorPalette.normal,
)

/**
 * The primary link uses the same normal blue as the focus border and as the base of selectedBlue,
 * so editing blueExtendedColorPalette.normal moves all three together.
 */
val LightThemeHyperlinkColorPalette = AirtableHyperlinkColorPalette(
    default = neutralsColorPalette.black,
    subtle = neutralsColorPalette.quiet,
    primary = blueExtendedColorPalette.normal,
)

/**
 * Hue and neutral palettes pass through as they are, while the foreground, accent, hyperlink,
 * background and border slots carry the light-specific choices made above.
 */
val airtableLightColorPalette = AirtableColorPaletteBase(
    transparent = Color.Transparent,
    foreground = LightThemeForegroundColorPalette,
    accent = LightThemeAccentColorPalette,
    hyperlink = LightThemeHyperlinkColorPalette,
    background = LightThemeBackgroundColorPalette,
    border = LightThemeBorderColorPalette,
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
