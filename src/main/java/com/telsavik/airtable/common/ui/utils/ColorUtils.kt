/*
 * Colour helpers for brand colours. They classify a palette colour resource as light or dark, pick
 * the text colour resource for it, set the status bar colour with matching icon contrast, and
 * darken colours in dark mode. The resource-id functions chain as isLightColor, then
 * textOverlayColor, then isLightTextOverlay. All the darkening functions end in
 * Color.applyOverlay, which composites black at alpha 0.8 over the colour. For example, opaque
 * pure red (255, 0, 0) becomes about (51, 0, 0), and alpha stays opaque.
 */
package com.telsavik.airtable.common.ui.utils

import android.app.Activity
import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import com.telsavik.airtable.android.core.lib.utils.LogDebug
import com.telsavik.airtable.common.ui.ext.ApplicationColorOverlay
import com.telsavik.airtable.navigation.core.isDarkMode

/**
 * Alpha of the overlay colour, so by default the result is 80% black over 20% of the brand colour.
 */
private const val DARK_MODE_APPLICATION_COLOR_OVERLAY_VALUE = 0.8f

@ColorRes
fun Int.textOverlayColor(): Int {
    // Maps a colour resource id, not an ARGB value, to the text colour resource that reads well on
    // it.
    return if (isLightColor()) {
        R.color.light_background_text_color
    } else {
        R.color.dark_background_text_color
    }
}

/**
 * The receiver is compared against colour resource ids. Any id not listed is reported through
 * crashDebug and treated as dark.
 */
fun Int.isLightColor(): Boolean {
    // Matching is by exact resource id. A new palette colour must be added to one of the two
    // lists, or it falls into else and is reported and read as dark.
    return when (this) {
        // Colors that always show dark text
        R.color.cyan,
        R.color.teal,
        R.color.yellow,
        // All of our "Light" variants
        R.color.yellowLight1,
        R.color.orangeLight1,
        R.color.redLight1,
        R.color.pinkLight1,
        R.color.purpleLight1,
        R.color.blueLight1,
        R.color.cyanLight1,
        R.color.tealLight1,
        R.color.greenLight1,
        R.color.grayLight1,
        R.color.yellowLight2,
        R.color.orangeLight2,
        R.color.redLight2,
        R.color.pinkLight2,
        R.color.purpleLight2,
        R.color.blueLight2,
        R.color.cyanLight2,
        R.color.tealLight2,
        R.color.greenLight2,
        R.color.grayLight2,
        -> true
        // Colors that always show light text
        R.color.orange,
        R.color.red,
        R.color.pink,
        R.color.purple,
        R.color.blue,
        R.color.green,
        R.color.gray,
        // All of our "Dark" variants
        R.color.yellowDark1,
        R.color.orangeDark1,
        R.color.redDark1,
        R.color.pinkDark1,
        R.color.purpleDark1,
        R.color.blueDark1,
        R.color.cyanDark1,
        R.color.tealDark1,
        R.color.greenDark1,
        R.color.grayDark1,
        // All of our "Dusty" variants
        R.color.yellowDusty,
        R.color.orangeDusty,
        R.color.redDusty,
        R.color.pinkDusty,
        R.color.purpleDusty,
        R.color.blueDusty,
        R.color.cyanDusty,
        R.color.tealDusty,
        R.color.greenDusty,
        R.color.grayDusty,
        -> false
        else -> {
            LogDebug.crashDebug("Missing color when attempting to determine if the color is light")
            false
        }
    }
}

/**
 * Only the two resources that textOverlayColor returns are expected here. For example,
 * R.color.blue is not light, so it maps to dark_background_text_color, and this returns true.
 */
fun Int.isLightTextOverlay(): Boolean =
    when (textOverlayColor()) {
        // A dark background gives light text, so the overlay counts as light. Any other result is
        // reported and also treated as light.
        R.color.dark_background_text_color -> true
        // A light background takes dark text, so the overlay is not light.
        R.color.light_background_text_color -> false
        else -> {
            LogDebug.crashDebug("Unknown color when checking text overlay color")
            true
        }
    }

/**
 * Nothing here checks that applicationColorOverlay suits applicationColor; the caller chooses
 * both.
 */
fun Activity.setApplicationStatusBarColor(
    @ColorInt applicationColor: Int,
    applicationColorOverlay: ApplicationColorOverlay,
) {
    // The insets controller is taken for this activity's window and decor view, so only this
    // window's status bar changes.
    WindowCompat.getInsetsController(window, window.decorView).apply {
        // This when has no else branch, so a new ApplicationColorOverlay value needs a branch of
        // its own here.
        when (applicationColorOverlay) {
            // Light overlay content means light status bar icons, which requires the
            // light-status-bar appearance to be off.
            ApplicationColorOverlay.LIGHT -> isAppearanceLightStatusBars = false
            // Dark overlay content means dark icons, which is what the light status-bar appearance
            // provides.
            ApplicationColorOverlay.DARK -> isAppearanceLightStatusBars = true
        }
    }
    // Pairs the icon contrast set above with the colour drawn behind it.
    window.statusBarColor = applicationColor
}

/**
 * Mainly for use when you have a brand color that's potentially background for header or nav bar.
 */
fun Int.applyDarkModeAlphaIfDarkMode(context: Context): Int = if (context.isDarkMode()) applyOverlay() else this

/**
 * Mainly for use when you have a brand color that's potentially background for header or nav bar.
 */
fun Int.applyDarkModeAlphaIfDarkMode(isDarkMode: Boolean): Int = if (isDarkMode) applyOverlay() else this

/**
 * Mainly for use when you have a brand color that's potentially background for header or nav bar.
 */
fun Color.applyDarkModeAlphaIfDarkMode(isDarkMode: Boolean): Color = if (isDarkMode) applyOverlay() else this

/**
 * Applies an overlay color with specified opacity.
 * Converts the input Int to a Compose Color and returns the result as an ARGB Int.
 *
 * @param overlayColor color to blend in; defaults to black
 * @param ratio opacity ratio (0f..1f); defaults to 0.8f
 */
fun Int.applyOverlay(
    @ColorInt overlayColor: Int = Color.Black.toArgb(),
    ratio: Float = DARK_MODE_APPLICATION_COLOR_OVERLAY_VALUE
): Int = toComposeColor()
    .applyOverlay(
        overlayColor = overlayColor.toComposeColor(),
        ratio = ratio
    ).toArgb()

/**
 * Applies an overlay color with specified opacity using Compose API.
 *
 * @param overlayColor color to blend in; defaults to black
 * @param ratio opacity ratio (0f..1f); defaults to 0.8f
 */
fun Color.applyOverlay(
    overlayColor: Color = Color.Black,
    ratio: Float = DARK_MODE_APPLICATION_COLOR_OVERLAY_VALUE
): Color = overlayColor.copy(alpha = ratio).compositeOver(this)

/**
 * Convert an Int color to Compose Color.
 */
fun Int.toComposeColor() = Color(this)
