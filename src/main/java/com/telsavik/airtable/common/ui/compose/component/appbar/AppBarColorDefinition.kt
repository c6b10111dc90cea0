package com.telsavik.airtable.common.ui.compose.component.appbar

import android.content.Context
import android.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import com.telsavik.airtable.common.ui.compose.utils.darken
import com.telsavik.airtable.common.ui.ext.applicationColorValue
import com.telsavik.airtable.common.ui.ext.overlayColorValue
import com.telsavik.airtable.common.ui.lib.androidcore.ColorValue
import com.telsavik.airtable.common.ui.utils.applyDarkModeAlphaIfDarkMode
import com.telsavik.airtable.common.ui.utils.applyOverlay
import com.telsavik.airtable.model.lib.api.ApplicationColor
import com.telsavik.airtable.model.lib.api.ApplicationColorDefinition
import com.telsavik.airtable.model.lib.api.EnterpriseColor
import com.telsavik.airtable.model.lib.api.isLightColor
import com.telsavik.airtable.model.lib.api.lightVariant
import com.telsavik.airtable.navigation.core.isDarkMode

/**
 * Encapsulates the colors needed for app bar rendering
 *
 * @param backgroundColor The background color of the app bar
 * @param contentColor The color for the title and navigation icon
 * @param accentColor The color for the search field, text selection, and FAB
 * @param accentColorOnBackground The application color definition the other colors are derived from
 * @param isBackgroundLight Whether the background is light: false in dark mode, else the chosen color's lightness
 */
data class AppBarColorDefinition(
    val backgroundColor: Int,
    val contentColor: Int,
    val accentColor: Int,
    val accentColorOnBackground: ApplicationColorDefinition,
    val isBackgroundLight: Boolean,
)

/**
 * A general purpose list of colors for our app bar.
 *
 * The colors that we generate are based on the color definition above, and change a bit based on
 * whether the chosen color is light or dark.
 *
 * @param context Used to resolve the colors and dark mode
 * */
fun ApplicationColorDefinition.appBarColors(context: Context) = getAppBarColorDefinition(this, context)

/**
 * A general purpose list of colors for our app bar, resolved with the current local context.
 * */
@Composable
fun ApplicationColorDefinition.appBarColors(): AppBarColorDefinition {
    /**
     * Reads the context from composition so callers need not pass one; the colors follow that
     * context's dark mode.
     */
    val context = LocalContext.current
    return getAppBarColorDefinition(this, context)
}

private fun getAppBarColorDefinition(
    applicationColor: ApplicationColorDefinition,
    context: Context
): AppBarColorDefinition {
    // isBackgroundLight is false in dark mode, where the background is darkened, and otherwise
    // follows whether the chosen color is light.
    val isDarkMode = context.isDarkMode()
    return AppBarColorDefinition(
        backgroundColor = getBackgroundColor(applicationColor, context),
        contentColor = getContentColor(applicationColor, context),
        accentColor = getAccentColor(applicationColor, context),
        accentColorOnBackground = applicationColor,
        isBackgroundLight = !isDarkMode && when (applicationColor) {
            is ApplicationColor -> applicationColor.isLightColor
            is EnterpriseColor -> applicationColor.isLight()
        },
    )
}

private fun getContentColor(
    applicationColor: ApplicationColorDefinition,
    context: Context
) =
    if (context.isDarkMode()) {
        // In dark mode the title and icons are always white, whatever the chosen color.
        Color.WHITE
    } else {
        applicationColor.overlayColorValue.getColorInt(context)
    }

/**
 * Not referenced by the accent logic below, which uses
 * ENTERPRISE_DARK_MODE_FOREGROUND_LIGHTEN_RATIO.
 */
private const val ACCENT_COLOR_WHITE_OVERLAY_RATIO = 0.05f
private fun getAccentColor(
    applicationColor: ApplicationColorDefinition,
    context: Context
) =
    if (context.isDarkMode()) {
        // Dark mode swaps the accent to a lighter tone so it stays readable against the darkened
        // app bar background.
        when (applicationColor) {
            is ApplicationColor -> {
                context.getColor(applicationColor.lightVariant)
            }

            is EnterpriseColor -> {
                // A custom hex string that fails to parse falls back to plain white instead of
                // failing.
                val customColor = ColorValue.fromHexString(applicationColor.value)
                customColor?.let {
                    val storedColorInt = it.getColorInt(context)
                    // Mixes the parsed color with 60% white, e.g. black becomes a mid grey and mid
                    // blue moves most of the way toward white.
                    storedColorInt.applyOverlay(
                        overlayColor = Color.WHITE,
                        ratio = ENTERPRISE_DARK_MODE_FOREGROUND_LIGHTEN_RATIO
                    )
                } ?: Color.WHITE
            }
        }
    } else {
        applicationColor.overlayColorValue.getColorInt(context)
    }

private fun getBackgroundColor(
    applicationColor: ApplicationColorDefinition,
    context: Context
) =
    when (applicationColor) {
        is EnterpriseColor ->
            if (context.isDarkMode()) {
                // A light enterprise color is darkened by 0.7 and drawn at half alpha, so it does
                // not glare in dark mode; dark ones only get the shared dark-mode alpha.
                if (applicationColor.isLight()) {
                    applicationColor.darken(
                        context,
                        ENTERPRISE_DARK_MODE_DARKEN_COLOR_RATIO
                    ).copy(alpha = ENTERPRISE_DARK_MODE_DARKEN_COLOR_ALPHA).toArgb()
                } else {
                    // Passing true applies the dark-mode alpha unconditionally; this branch is
                    // only reached in dark mode anyway.
                    applicationColor.applicationColorValue.getColorInt(context).applyDarkModeAlphaIfDarkMode(true)
                }
            } else {
                applicationColor.applicationColorValue.getColorInt(context)
            }

        is ApplicationColor -> {
            if (context.isDarkMode()) {
                (if (applicationColor.isLightColor) {
                    context.getColor(applicationColor.lightVariant)
                } else {
                    applicationColor.applicationColorValue.getColorInt(context)
                }).applyDarkModeAlphaIfDarkMode(true)
            } else {
                // Light mode uses the palette resource directly, unlike enterprise colors, which
                // resolve through their color value.
                context.getColor(applicationColor.colorRes)
            }
        }
    }

private const val ENTERPRISE_DARK_MODE_FOREGROUND_LIGHTEN_RATIO = 0.6f
private const val ENTERPRISE_DARK_MODE_DARKEN_COLOR_RATIO = 0.7f
private const val ENTERPRISE_DARK_MODE_DARKEN_COLOR_ALPHA = 0.5f
