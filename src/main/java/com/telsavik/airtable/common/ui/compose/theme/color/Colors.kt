/*
 * Defines the app's fixed color palette as top-level Compose Color constants, each built from a
 * 32-bit literal laid out as 0xAARRGGBB, so the first byte is alpha and the next three are red,
 * green and blue. It holds a neutral ramp, translucent black and white overlays, ten hue families
 * with base, Dusty, Dark1 and three light steps, and a set of dark-theme role colors.
 * textOverlayColor compares backgrounds against many of these by value, so giving two constants
 * the same value makes them indistinguishable there.
 */
package com.telsavik.airtable.common.ui.compose.theme.color

import androidx.compose.ui.graphics.Color

/**
 * Alpha is FF and all three channels are zero, so this paints as opaque pure black.
 */
val trueBlack = Color(0xFF000000)
/**
 * This is the near-black tone; use trueBlack where pure black is required, as backgroundDark does.
 */
val black = Color(0xFF1F1F1F)
/**
 * Neutral ramp running from dark to light; every entry has alpha FF, so each paints opaquely.
 */
val dark = Color(0xFF333333)
val quiet = Color(0xFF666666)
val quieter = Color(0xFF999999)
val quietest = Color(0xFFCCCCCC)
val white = Color(0xFFFFFFFF)
val lightGray1 = Color(0xFFFAFAFA)
val lightGray2 = Color(0xFFF2F2F2)
val lightGray3 = Color(0xFFE8E8E8)
val lightGray4 = Color(0xFFE0E0E0)

/**
 * Translucent black meant to be layered over another color: alpha 0x0D, 0x1A, 0x40 and 0x80 are
 * 13, 26, 64 and 128 of 255, roughly 5, 10, 25 and 50 percent.
 */
val darken1 = Color(0x0D000000)
val darken2 = Color(0x1A000000)
val darken3 = Color(0x40000000)
val darken4 = Color(0x80000000)

/**
 * Same four alpha steps as the darken set but over white, so each one lightens whatever lies
 * beneath it.
 */
val lighten1 = Color(0x0DFFFFFF)
val lighten2 = Color(0x1AFFFFFF)
val lighten3 = Color(0x40FFFFFF)
val lighten4 = Color(0x80FFFFFF)

/**
 * Each hue family has a base, Dusty, Dark1 and Light1 to Light3; textOverlayColor lists every one
 * of these except the Light3 steps, so a Light3 background reaches its fallback branch.
 */
val blue = Color(0xFF166EE1)
val blueDusty = Color(0xFF3B66A3)
val blueDark1 = Color(0xFF0D52AC)
val blueLight1 = Color(0xFFA0C6FF)
val blueLight2 = Color(0xFFD1E2FF)
val blueLight3 = Color(0xFFF1F5FF)

val cyan = Color(0xFF39CAFF)
val cyanDusty = Color(0xFF107DA3)
val cyanDark1 = Color(0xFF0F68A2)
val cyanLight1 = Color(0xFF88DBFF)
val cyanLight2 = Color(0xFFC4ECFF)
val cyanLight3 = Color(0xFFE3FAFD)

val teal = Color(0xFF01DDD5)
val tealDusty = Color(0xFF0D7F78)
val tealDark1 = Color(0xFF17726E)
val tealLight1 = Color(0xFF74EBE1)
val tealLight2 = Color(0xFFC1F5F0)
val tealLight3 = Color(0xFFE4FBFB)

val green = Color(0xFF048A0E)
val greenDusty = Color(0xFF407C4A)
val greenDark1 = Color(0xFF006400)
val greenLight1 = Color(0xFF9AE095)
val greenLight2 = Color(0xFFCFF5D1)
val greenLight3 = Color(0xFFE6FCE8)

/**
 * The yellow family is declared light-first, but order has no effect because each line is an
 * independent constant.
 */
val yellowLight1 = Color(0xFFFFD66B)
val yellowLight2 = Color(0xFFFFEAB6)
val yellowLight3 = Color(0xFFFFF6DD)
val yellow = Color(0xFFFFBA05)
val yellowDusty = Color(0xFFA26811)
val yellowDark1 = Color(0xFFAF6002)

val orange = Color(0xFFD54401)
val orangeDusty = Color(0xFF944D37)
val orangeDark1 = Color(0xFFAA2D00)
val orangeLight1 = Color(0xFFFFB68E)
val orangeLight2 = Color(0xFFFFE0CC)
val orangeLight3 = Color(0xFFFFECE3)

val red = Color(0xFFDC043B)
val redDusty = Color(0xFF99455A)
val redDark1 = Color(0xFFB10F41)
val redLight1 = Color(0xFFFFA6C1)
val redLight2 = Color(0xFFFFD4E0)
val redLight3 = Color(0xFFFFF2FA)

val pink = Color(0xFFDD04A8)
val pinkDusty = Color(0xFF8C3F78)
val pinkDark1 = Color(0xFFAB0A83)
val pinkLight1 = Color(0xFFF797EF)
val pinkLight2 = Color(0xFFFAD2FC)
val pinkLight3 = Color(0xFFFFF1FF)

val purple = Color(0xFF7C37EF)
val purpleDusty = Color(0xFF63498D)
val purpleDark1 = Color(0xFF6231AE)
val purpleLight1 = Color(0xFFBFAEFC)
val purpleLight2 = Color(0xFFE0DAFD)
val purpleLight3 = Color(0xFFFCF3FF)

val gray = Color(0xFF616670)
val grayDusty = Color(0xFF535965)
val grayDark1 = Color(0xFF41454D)
val grayLight1 = Color(0xFFC4C7CD)
val grayLight2 = Color(0xFFE5E9F0)
val grayLight3 = Color(0xFFF2F4F8)

/**
 * Dark-theme roles come in groups of four: the role, the content color drawn on it, its container,
 * and the content color drawn on that container.
 */
val primaryDark = Color(0xFFADC6FF)
val onPrimaryDark = Color(0xFF102F60)
val primaryContainerDark = Color(0xFF2B4678)
val onPrimaryContainerDark = Color(0xFFD8E2FF)

val secondaryDark = Color(0xFFA5C8FF)
val onSecondaryDark = Color(0xFF00315E)
val secondaryContainerDark = Color(0xFF214876)
val onSecondaryContainerDark = Color(0xFFD4E3FF)

val tertiaryDark = Color(0xFFA4D396)
val onTertiaryDark = Color(0xFF10380C)
val tertiaryContainerDark = Color(0xFF275021)
val onTertiaryContainerDark = Color(0xFFBFEFB1)

val errorDark = Color(0xFFFFB3B4)
val onErrorDark = Color(0xFF561D21)
val errorContainerDark = Color(0xFF733336)
val onErrorContainerDark = Color(0xFFFFDAD9)

/**
 * The dark background is pure black, not the near-black black.
 */
val backgroundDark = trueBlack
val onBackgroundDark = Color(0xFFE2E2E9)
val surfaceDark = Color(0xFF111318)
val onSurfaceDark = Color(0xFFE2E2E9)
val surfaceVariantDark = Color(0xFF44474F)
val onSurfaceVariantDark = Color(0xFFC4C6D0)
val outlineDark = Color(0xFF8E9099)
val outlineVariantDark = Color(0xFF44474F)
/**
 * Same value as trueBlack but a separate constant, so the two compare equal.
 */
val scrimDark = Color(0xFF000000)
val inverseSurfaceDark = Color(0xFFE2E2E9)
val inverseOnSurfaceDark = Color(0xFF2F3036)
val inversePrimaryDark = Color(0xFF445E91)
/**
 * This has the same value as surfaceDark, so equality checks cannot tell the two apart.
 */
val surfaceDimDark = Color(0xFF111318)
val surfaceBrightDark = Color(0xFF37393E)
/**
 * Brightness rises steadily from Lowest through Highest: 0C0E13, 1A1B20, 1E1F25, 282A2F, 33353A.
 */
val surfaceContainerLowestDark = Color(0xFF0C0E13)
val surfaceContainerLowDark = Color(0xFF1A1B20)
val surfaceContainerDark = Color(0xFF1E1F25)
val surfaceContainerHighDark = Color(0xFF282A2F)
val surfaceContainerHighestDark = Color(0xFF33353A)


/**
 * Stands outside the four-part role groups; an opaque, dark, warm tone.
 */
val backgroundNoticeDark = Color(0xFF332B15)
