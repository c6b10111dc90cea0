/*
 * Defines the two Material 3 color schemes that the Compose theme can hand to MaterialTheme: one
 * for light mode and one for dark mode. Components that read MaterialTheme.colorScheme get these
 * colors in place of the library's built-in ones. The light scheme takes named tones from nested
 * groups of the shared light palette, such as blueExtended, grayExtended, neutrals, background,
 * foreground and border. The dark scheme takes each role from a standalone top-level value. The
 * two schemes share no state and are built once, when the file's top-level properties are first
 * read.
 */
package com.telsavik.airtable.common.ui.compose.theme.materials

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme

import com.telsavik.airtable.common.ui.compose.theme.color.airtableLightColorPalette
import com.telsavik.airtable.common.ui.compose.theme.color.primaryDark
import com.telsavik.airtable.common.ui.compose.theme.color.onPrimaryDark
import com.telsavik.airtable.common.ui.compose.theme.color.primaryContainerDark
import com.telsavik.airtable.common.ui.compose.theme.color.onPrimaryContainerDark
import com.telsavik.airtable.common.ui.compose.theme.color.secondaryDark
import com.telsavik.airtable.common.ui.compose.theme.color.onSecondaryDark
import com.telsavik.airtable.common.ui.compose.theme.color.secondaryContainerDark
import com.telsavik.airtable.common.ui.compose.theme.color.onSecondaryContainerDark
import com.telsavik.airtable.common.ui.compose.theme.color.tertiaryDark
import com.telsavik.airtable.common.ui.compose.theme.color.onTertiaryDark
import com.telsavik.airtable.common.ui.compose.theme.color.tertiaryContainerDark
import com.telsavik.airtable.common.ui.compose.theme.color.onTertiaryContainerDark
import com.telsavik.airtable.common.ui.compose.theme.color.errorDark
import com.telsavik.airtable.common.ui.compose.theme.color.onErrorDark
import com.telsavik.airtable.common.ui.compose.theme.color.errorContainerDark
import com.telsavik.airtable.common.ui.compose.theme.color.onErrorContainerDark
import com.telsavik.airtable.common.ui.compose.theme.color.outlineDark
import com.telsavik.airtable.common.ui.compose.theme.color.backgroundDark
import com.telsavik.airtable.common.ui.compose.theme.color.onBackgroundDark
import com.telsavik.airtable.common.ui.compose.theme.color.surfaceDark
import com.telsavik.airtable.common.ui.compose.theme.color.onSurfaceDark
import com.telsavik.airtable.common.ui.compose.theme.color.surfaceVariantDark
import com.telsavik.airtable.common.ui.compose.theme.color.onSurfaceVariantDark
import com.telsavik.airtable.common.ui.compose.theme.color.inverseSurfaceDark
import com.telsavik.airtable.common.ui.compose.theme.color.inverseOnSurfaceDark
import com.telsavik.airtable.common.ui.compose.theme.color.inversePrimaryDark
import com.telsavik.airtable.common.ui.compose.theme.color.outlineVariantDark
import com.telsavik.airtable.common.ui.compose.theme.color.scrimDark
import com.telsavik.airtable.common.ui.compose.theme.color.surfaceContainerHighestDark
import com.telsavik.airtable.common.ui.compose.theme.color.surfaceContainerHighDark
import com.telsavik.airtable.common.ui.compose.theme.color.surfaceContainerDark
import com.telsavik.airtable.common.ui.compose.theme.color.surfaceContainerLowDark
import com.telsavik.airtable.common.ui.compose.theme.color.surfaceContainerLowestDark
import com.telsavik.airtable.common.ui.compose.theme.color.surfaceBrightDark
import com.telsavik.airtable.common.ui.compose.theme.color.surfaceDimDark

/**
 * Several roles in the light scheme use the same palette entry. surface, background, and the
 * containers from surfaceContainerLowest through surfaceContainerHigh all use background.default,
 * so those elevation levels look the same. Only surfaceContainerHighest (neutrals.lightGray1),
 * surfaceBright (background.subtler) and surfaceDim (background.subtle) differ from plain surface.
 * inversePrimary and primaryContainer both use blueExtended.light3, and surfaceTint uses the same
 * blueExtended.normal as primary. secondary is gray, but secondaryContainer is taken from the blue
 * group (light2). Because roles are tied to palette entries, retuning an entry such as
 * background.default changes every role mapped to it at once.
 */
val lightDefaultM3Scheme = lightColorScheme(
    primary = airtableLightColorPalette.blueExtended.normal,
    onPrimary = airtableLightColorPalette.neutrals.white, // The color of text on the primary color
    primaryContainer = airtableLightColorPalette.blueExtended.light3,
    onPrimaryContainer = airtableLightColorPalette.blueExtended.dark1,
    inversePrimary = airtableLightColorPalette.blueExtended.light3,

    secondary = airtableLightColorPalette.grayExtended.normal,
    onSecondary = airtableLightColorPalette.neutrals.white, // The color of text on the secondary color
    secondaryContainer = airtableLightColorPalette.blueExtended.light2,
    onSecondaryContainer = airtableLightColorPalette.grayExtended.dark1,

    tertiary = airtableLightColorPalette.greenExtended.normal,
    onTertiary = airtableLightColorPalette.neutrals.white, // Color of text on the tertiary color
    tertiaryContainer = airtableLightColorPalette.greenExtended.light3,
    onTertiaryContainer = airtableLightColorPalette.greenExtended.dark1,
    error = airtableLightColorPalette.redExtended.normal,
    onError = airtableLightColorPalette.neutrals.white,
    errorContainer = airtableLightColorPalette.redExtended.light3,
    onErrorContainer = airtableLightColorPalette.redExtended.dark1,
    outline = airtableLightColorPalette.border.default,
    background = airtableLightColorPalette.background.default,
    onBackground = airtableLightColorPalette.foreground.default,
    surface = airtableLightColorPalette.background.default,
    onSurface = airtableLightColorPalette.foreground.default,
    surfaceVariant = airtableLightColorPalette.background.subtler,
    onSurfaceVariant = airtableLightColorPalette.foreground.subtle,
    inverseSurface = airtableLightColorPalette.neutrals.dark,
    inverseOnSurface = airtableLightColorPalette.neutrals.quietest,
    outlineVariant = airtableLightColorPalette.border.subtle,
    scrim = airtableLightColorPalette.neutrals.black,
    surfaceContainerHighest = airtableLightColorPalette.neutrals.lightGray1,
    surfaceContainerHigh = airtableLightColorPalette.background.default,
    surfaceContainer = airtableLightColorPalette.background.default,
    surfaceContainerLow = airtableLightColorPalette.background.default,
    surfaceContainerLowest = airtableLightColorPalette.background.default,
    surfaceBright = airtableLightColorPalette.background.subtler,
    surfaceDim = airtableLightColorPalette.background.subtle,
    surfaceTint = airtableLightColorPalette.blueExtended.normal
)

/**
 * Each dark role is passed the imported value with the same name plus a Dark suffix, so this block
 * is only a one-to-one mapping. To retune a dark color, edit the value itself, not this call.
 * surfaceTint is not passed here, so darkColorScheme's default applies, and that default is the
 * primary argument, here primaryDark. All other roles set in the light scheme are also set here.
 */
val darkDefaultM3Scheme = darkColorScheme(
    primary = primaryDark,
    onPrimary = onPrimaryDark,
    primaryContainer = primaryContainerDark,
    onPrimaryContainer = onPrimaryContainerDark,
    inversePrimary = inversePrimaryDark,
    secondary = secondaryDark,
    onSecondary = onSecondaryDark,
    secondaryContainer = secondaryContainerDark,
    onSecondaryContainer = onSecondaryContainerDark,
    tertiary = tertiaryDark,
    onTertiary = onTertiaryDark,
    tertiaryContainer = tertiaryContainerDark,
    onTertiaryContainer = onTertiaryContainerDark,
    background = backgroundDark,
    onBackground = onBackgroundDark,
    surface = surfaceDark,
    onSurface = onSurfaceDark,
    surfaceVariant = surfaceVariantDark,
    onSurfaceVariant = onSurfaceVariantDark,
    inverseSurface = inverseSurfaceDark,
    inverseOnSurface = inverseOnSurfaceDark,
    error = errorDark,
    onError = onErrorDark,
    errorContainer = errorContainerDark,
    onErrorContainer = onErrorContainerDark,
    outline = outlineDark, // The decorative outline that you draw around your components
    outlineVariant = outlineVariantDark,
    scrim = scrimDark,
    surfaceBright = surfaceBrightDark,
    surfaceContainer = surfaceContainerDark,
    surfaceContainerHigh = surfaceContainerHighDark,
    surfaceContainerHighest = surfaceContainerHighestDark,
    surfaceContainerLow = surfaceContainerLowDark,
    surfaceContainerLowest = surfaceContainerLowestDark,
    surfaceDim = surfaceDimDark,
)
