package com.telsavik.airtable.common.ui.compose.theme.color

import androidx.compose.ui.graphics.Color

/**
 * Hex literals are ARGB, so the leading FF is full opacity and the remaining six digits are RGB.
 */
val TrueBlack = Color(0xFF000000)
/**
 * This is the near-black tone; use TrueBlack where pure black is required, as BackgroundDark does.
 */
val Black = Color(0xFF1F1F1F)
val Dark = Color(0xFF333333)
val Quiet = Color(0xFF666666)
val Quieter = Color(0xFF999999)
val Quietest = Color(0xFFCCCCCC)
val White = Color(0xFFFFFFFF)
val LightGray1 = Color(0xFFFAFAFA)
val LightGray2 = Color(0xFFF2F2F2)
val LightGray3 = Color(0xFFE8E8E8)
val LightGray4 = Color(0xFFE0E0E0)

/**
 * These are translucent black overlays that only darken what lies beneath. The alpha bytes 0x0D,
 * 0x1A, 0x40 and 0x80 are 13, 26, 64 and 128 of 255, or about 5%, 10%, 25% and 50%.
 */
val Darken1 = Color(0x0D000000)
val Darken2 = Color(0x1A000000)
val Darken3 = Color(0x40000000)
val Darken4 = Color(0x80000000)

/**
 * These are white overlays with the same alpha steps as the Darken set, so they lighten what lies
 * beneath by the same amounts.
 */
val Lighten1 = Color(0x0DFFFFFF)
val Lighten2 = Color(0x1AFFFFFF)
val Lighten3 = Color(0x40FFFFFF)
val Lighten4 = Color(0x80FFFFFF)

/**
 * Each hue has base, Dusty, Dark1 and Light1 to Light3 variants. textOverlayColor matches on these
 * exact values, so changing a value here changes which branch it hits there.
 */
val Blue = Color(0xFF166EE1)
val BlueDusty = Color(0xFF3B66A3)
val BlueDark1 = Color(0xFF0D52AC)
val BlueLight1 = Color(0xFFA0C6FF)
val BlueLight2 = Color(0xFFD1E2FF)
val BlueLight3 = Color(0xFFF1F5FF)

val Cyan = Color(0xFF39CAFF)
val CyanDusty = Color(0xFF107DA3)
val CyanDark1 = Color(0xFF0F68A2)
val CyanLight1 = Color(0xFF88DBFF)
val CyanLight2 = Color(0xFFC4ECFF)
val CyanLight3 = Color(0xFFE3FAFD)

val Teal = Color(0xFF01DDD5)
val TealDusty = Color(0xFF0D7F78)
val TealDark1 = Color(0xFF17726E)
val TealLight1 = Color(0xFF74EBE1)
val TealLight2 = Color(0xFFC1F5F0)
val TealLight3 = Color(0xFFE4FBFB)

val Green = Color(0xFF048A0E)
val GreenDusty = Color(0xFF407C4A)
val GreenDark1 = Color(0xFF006400)
val GreenLight1 = Color(0xFF9AE095)
val GreenLight2 = Color(0xFFCFF5D1)
val GreenLight3 = Color(0xFFE6FCE8)

val YellowLight1 = Color(0xFFFFD66B)
val YellowLight2 = Color(0xFFFFEAB6)
val YellowLight3 = Color(0xFFFFF6DD)
val Yellow = Color(0xFFFFBA05)
val YellowDusty = Color(0xFFA26811)
val YellowDark1 = Color(0xFFAF6002)

val Orange = Color(0xFFD54401)
val OrangeDusty = Color(0xFF944D37)
val OrangeDark1 = Color(0xFFAA2D00)
val OrangeLight1 = Color(0xFFFFB68E)
val OrangeLight2 = Color(0xFFFFE0CC)
val OrangeLight3 = Color(0xFFFFECE3)

val Red = Color(0xFFDC043B)
val RedDusty = Color(0xFF99455A)
val RedDark1 = Color(0xFFB10F41)
val RedLight1 = Color(0xFFFFA6C1)
val RedLight2 = Color(0xFFFFD4E0)
val RedLight3 = Color(0xFFFFF2FA)

val Pink = Color(0xFFDD04A8)
val PinkDusty = Color(0xFF8C3F78)
val PinkDark1 = Color(0xFFAB0A83)
val PinkLight1 = Color(0xFFF797EF)
val PinkLight2 = Color(0xFFFAD2FC)
val PinkLight3 = Color(0xFFFFF1FF)

val Purple = Color(0xFF7C37EF)
val PurpleDusty = Color(0xFF63498D)
val PurpleDark1 = Color(0xFF6231AE)
val PurpleLight1 = Color(0xFFBFAEFC)
val PurpleLight2 = Color(0xFFE0DAFD)
val PurpleLight3 = Color(0xFFFCF3FF)

val Gray = Color(0xFF616670)
val GrayDusty = Color(0xFF535965)
val GrayDark1 = Color(0xFF41454D)
val GrayLight1 = Color(0xFFC4C7CD)
val GrayLight2 = Color(0xFFE5E9F0)
val GrayLight3 = Color(0xFFF2F4F8)

/**
 * These are the dark-theme role colors, grouped as a role, its on-color, its container and its
 * on-container.
 */
val PrimaryDark = Color(0xFFADC6FF)
val OnPrimaryDark = Color(0xFF102F60)
val PrimaryContainerDark = Color(0xFF2B4678)
val OnPrimaryContainerDark = Color(0xFFD8E2FF)

val SecondaryDark = Color(0xFFA5C8FF)
val OnSecondaryDark = Color(0xFF00315E)
val SecondaryContainerDark = Color(0xFF214876)
val OnSecondaryContainerDark = Color(0xFFD4E3FF)

val TertiaryDark = Color(0xFFA4D396)
val OnTertiaryDark = Color(0xFF10380C)
val TertiaryContainerDark = Color(0xFF275021)
val OnTertiaryContainerDark = Color(0xFFBFEFB1)

val ErrorDark = Color(0xFFFFB3B4)
val OnErrorDark = Color(0xFF561D21)
val ErrorContainerDark = Color(0xFF733336)
val OnErrorContainerDark = Color(0xFFFFDAD9)

/**
 * The dark background is pure black, not the near-black Black.
 */
val BackgroundDark = TrueBlack
val OnBackgroundDark = Color(0xFFE2E2E9)
val SurfaceDark = Color(0xFF111318)
val OnSurfaceDark = Color(0xFFE2E2E9)
val SurfaceVariantDark = Color(0xFF44474F)
val OnSurfaceVariantDark = Color(0xFFC4C6D0)
val OutlineDark = Color(0xFF8E9099)
val OutlineVariantDark = Color(0xFF44474F)
val ScrimDark = Color(0xFF000000)
val InverseSurfaceDark = Color(0xFFE2E2E9)
val InverseOnSurfaceDark = Color(0xFF2F3036)
val InversePrimaryDark = Color(0xFF445E91)
/**
 * This has the same value as SurfaceDark, so equality checks cannot tell the two apart.
 */
val SurfaceDimDark = Color(0xFF111318)
val SurfaceBrightDark = Color(0xFF37393E)
val SurfaceContainerLowestDark = Color(0xFF0C0E13)
val SurfaceContainerLowDark = Color(0xFF1A1B20)
val SurfaceContainerDark = Color(0xFF1E1F25)
val SurfaceContainerHighDark = Color(0xFF282A2F)
val SurfaceContainerHighestDark = Color(0xFF33353A)


val BackgroundNoticeDark = Color(0xFF332B15)
