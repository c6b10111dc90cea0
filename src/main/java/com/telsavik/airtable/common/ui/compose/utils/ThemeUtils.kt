/*
 * Resolves theme colors for application colors in Compose. An ApplicationColor picks a shade from
 * the theme's extended palette for its hue family. An EnterpriseColor has no palette, so its shade
 * is built from its own value: it is converted to HSL, hue and saturation are kept, and lightness
 * is either set to a fixed level (light shades) or scaled (dark1). The composable functions read
 * AirtableTheme and must run inside composition. darken instead resolves the color through a
 * Context, so it can be called outside composition.
 */
package com.telsavik.airtable.common.ui.compose.utils

import android.content.Context
import androidx.annotation.ColorInt
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.core.graphics.ColorUtils
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.color.AirtableExtendedColorPaletteBase
import com.telsavik.airtable.common.ui.ext.applicationColorValue
import com.telsavik.airtable.model.lib.api.ApplicationColor
import com.telsavik.airtable.model.lib.api.ApplicationColorDefinition
import com.telsavik.airtable.model.lib.api.EnterpriseColor

/**
 * Resolves the resource only when colorId is non-null; otherwise returns defaultColor, whose
 * default is read from the current theme at call time.
 */
@Composable
fun textColorOrDefault(
    colorId: Int?,
    defaultColor: Color = AirtableTheme.colors.foreground.default,
): Color = colorId?.let { colorResource(colorId) } ?: defaultColor

/**
 * The base, LIGHT and DUSTY variants of a hue all share one palette, so they yield identical
 * shades here. UNKNOWN falls back to the gray palette.
 */
@Composable
fun ApplicationColor.toAirtableThemeColorPalette(): AirtableExtendedColorPaletteBase = when (this) {
    ApplicationColor.BLUE, ApplicationColor.BLUE_LIGHT, ApplicationColor.BLUE_DUSTY ->
        AirtableTheme.colors.blueExtended
    ApplicationColor.CYAN, ApplicationColor.CYAN_LIGHT, ApplicationColor.CYAN_DUSTY ->
        AirtableTheme.colors.cyanExtended
    ApplicationColor.TEAL, ApplicationColor.TEAL_LIGHT, ApplicationColor.TEAL_DUSTY ->
        AirtableTheme.colors.tealExtended
    ApplicationColor.GREEN, ApplicationColor.GREEN_LIGHT, ApplicationColor.GREEN_DUSTY ->
        AirtableTheme.colors.greenExtended
    ApplicationColor.YELLOW, ApplicationColor.YELLOW_LIGHT, ApplicationColor.YELLOW_DUSTY ->
        AirtableTheme.colors.yellowExtended
    ApplicationColor.ORANGE, ApplicationColor.ORANGE_LIGHT, ApplicationColor.ORANGE_DUSTY ->
        AirtableTheme.colors.orangeExtended
    ApplicationColor.RED, ApplicationColor.RED_LIGHT, ApplicationColor.RED_DUSTY ->
        AirtableTheme.colors.redExtended
    ApplicationColor.PINK, ApplicationColor.PINK_LIGHT, ApplicationColor.PINK_DUSTY ->
        AirtableTheme.colors.pinkExtended
    ApplicationColor.PURPLE, ApplicationColor.PURPLE_LIGHT, ApplicationColor.PURPLE_DUSTY ->
        AirtableTheme.colors.purpleExtended
    ApplicationColor.GRAY, ApplicationColor.GRAY_LIGHT, ApplicationColor.GRAY_DUSTY ->
        AirtableTheme.colors.grayExtended
    ApplicationColor.UNKNOWN -> AirtableTheme.colors.grayExtended
}

/**
 * Palette colors take the theme's light1 shade directly; enterprise colors compute it through the
 * private overload below.
 */
@Composable
fun ApplicationColorDefinition.getLight1Equivalent(): Color {
    return when (this) {
        is ApplicationColor -> toAirtableThemeColorPalette().light1
        is EnterpriseColor -> getLight1Equivalent(this)
    }
}

@Composable
fun ApplicationColorDefinition.getLight2Equivalent(): Color {
    return when (this) {
        is ApplicationColor -> toAirtableThemeColorPalette().light2
        is EnterpriseColor -> getLight2Equivalent(this)
    }
}

@Composable
fun ApplicationColorDefinition.getLight3Equivalent(): Color {
    return when (this) {
        is ApplicationColor -> toAirtableThemeColorPalette().light3
        is EnterpriseColor -> getLight3Equivalent(this)
    }
}

@Composable
fun ApplicationColorDefinition.getDark1Equivalent(): Color {
    return when (this) {
        is ApplicationColor -> toAirtableThemeColorPalette().dark1
        is EnterpriseColor -> getDark1Equivalent(this)
    }
}

/**
 * The color is resolved to an int through the Context rather than the theme, so it follows
 * resource resolution for that Context.
 */
fun ApplicationColorDefinition.darken(context: Context, amount: Float): Color {
    return darken(this.applicationColorValue.getColorInt(context), amount)
}

/**
 * Lightness is reduced by the fraction amount of itself. For example, amount 0.2 on lightness 0.5
 * gives 0.4; amount 0 leaves the color unchanged and amount 1 gives black. Color.hsl defaults
 * alpha to 1, so any source transparency is dropped.
 */
private fun darken(@ColorInt color: Int, amount: Float): Color {
    val hsl = FloatArray(HSL_CHANNEL_COUNT)
    ColorUtils.colorToHSL(color, hsl)
    return Color.hsl(
        hsl[0],
        hsl[1],
        hsl[2] - (amount * hsl[2]),
    )
}

/**
 * The source lightness is ignored entirely. For example, a color at lightness 0.3 comes out at
 * 0.98, a near-white tint of the same hue. Alpha is reset to opaque.
 */
@Composable
private fun getLight3Equivalent(enterpriseColor: EnterpriseColor): Color {
    val argb = enterpriseColor.applicationColorValue.composeColor.toArgb()
    val hsl = FloatArray(HSL_CHANNEL_COUNT)
    ColorUtils.colorToHSL(argb, hsl)
    return Color.hsl(
        hue = hsl[0],
        saturation = hsl[1],
        lightness = LIGHT3_COLOR_LIGHTNESS,
    )
}

@Composable
private fun getLight1Equivalent(enterpriseColor: EnterpriseColor): Color {
    val argb = enterpriseColor.applicationColorValue.composeColor.toArgb()
    val hsl = FloatArray(HSL_CHANNEL_COUNT)
    ColorUtils.colorToHSL(argb, hsl)
    return Color.hsl(
        hue = hsl[0],
        saturation = hsl[1],
        lightness = LIGHT1_COLOR_LIGHTNESS,
    )
}

@Composable
private fun getLight2Equivalent(enterpriseColor: EnterpriseColor): Color {
    val argb = enterpriseColor.applicationColorValue.composeColor.toArgb()
    val hsl = FloatArray(HSL_CHANNEL_COUNT)
    ColorUtils.colorToHSL(argb, hsl)
    return Color.hsl(
        hue = hsl[0],
        saturation = hsl[1],
        lightness = LIGHT2_COLOR_LIGHTNESS,
    )
}

/**
 * Unlike the light shades, this keeps the color's relative brightness: lightness 0.6 becomes 0.3.
 */
@Composable
private fun getDark1Equivalent(enterpriseColor: EnterpriseColor): Color {
    val argb = enterpriseColor.applicationColorValue.composeColor.toArgb()
    val hsl = FloatArray(HSL_CHANNEL_COUNT)
    ColorUtils.colorToHSL(argb, hsl)
    return Color.hsl(
        hue = hsl[0],
        saturation = hsl[1],
        lightness = hsl[2] * DARK1_COLOR_LIGHTNESS_RATIO,
    )
}

/**
 * colorToHSL fills this array with hue in degrees (0 to 360), then saturation and lightness (each
 * 0 to 1), which the callers read by index.
 */
private const val HSL_CHANNEL_COUNT = 3

/**
 * The fixed lightness levels are ordered light3 (0.98) above light2 (0.9) above light1 (0.87), so
 * light3 is the palest.
 */
private const val LIGHT3_COLOR_LIGHTNESS = 0.98f

private const val LIGHT1_COLOR_LIGHTNESS = 0.87f

private const val LIGHT2_COLOR_LIGHTNESS = 0.9f

/**
 * A multiplier on the source lightness, not an absolute level.
 */
private const val DARK1_COLOR_LIGHTNESS_RATIO = 0.5f
