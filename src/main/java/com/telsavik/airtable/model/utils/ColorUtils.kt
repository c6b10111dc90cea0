/*
 * Chooses the text-color resource to draw over a palette background-color resource. A fixed table
 * maps each listed color to either the dark-background or the light-background text color.
 * isLightTextOverlay turns that choice into a boolean. Unlisted colors are reported through
 * LogDebug.crashDebug and then get dark-background text.
 */
package com.telsavik.airtable.model.utils

import androidx.annotation.ColorRes
import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.utils.LogDebug

/**
 * In most hues the base, dusty and dark shades take dark-background text, and the light shades
 * take light-background text.
 */
fun @receiver:ColorRes Int.textOverlayColor() = when(this) {
    R.color.gray,
    R.color.grayDusty,
    R.color.grayDark1 -> R.color.dark_background_text_color
    R.color.grayLight1,
    R.color.grayLight2 -> R.color.light_background_text_color

    R.color.blue,
    R.color.blueDusty,
    R.color.blueDark1 -> R.color.dark_background_text_color
    R.color.blueLight1,
    R.color.blueLight2 -> R.color.light_background_text_color

    R.color.cyanDusty,
    R.color.cyanDark1 -> R.color.dark_background_text_color
    // For cyan, teal and yellow, the base shade is grouped with the light shades, so it gets
    // light-background text.
    R.color.cyan,
    R.color.cyanLight1,
    R.color.cyanLight2 -> R.color.light_background_text_color

    R.color.tealDark1,
    R.color.tealDusty -> R.color.dark_background_text_color
    R.color.teal,
    R.color.tealLight1,
    R.color.tealLight2 -> R.color.light_background_text_color

    R.color.green,
    R.color.greenDusty,
    R.color.greenDark1 -> R.color.dark_background_text_color
    R.color.greenLight1,
    R.color.greenLight2 -> R.color.light_background_text_color

    R.color.yellowDusty,
    R.color.yellowDark1 -> R.color.dark_background_text_color
    R.color.yellow,
    R.color.yellowLight1,
    R.color.yellowLight2 -> R.color.light_background_text_color

    R.color.orange,
    R.color.orangeDusty,
    R.color.orangeDark1 -> R.color.dark_background_text_color
    R.color.orangeLight1,
    R.color.orangeLight2 -> R.color.light_background_text_color

    R.color.red,
    R.color.redDusty,
    R.color.redDark1 -> R.color.dark_background_text_color
    R.color.redLight1,
    R.color.redLight2 -> R.color.light_background_text_color

    R.color.pink,
    R.color.pinkDusty,
    R.color.pinkDark1 -> R.color.dark_background_text_color
    R.color.pinkLight1,
    R.color.pinkLight2 -> R.color.light_background_text_color

    R.color.purple,
    R.color.purpleDusty,
    R.color.purpleDark1 -> R.color.dark_background_text_color
    R.color.purpleLight1,
    R.color.purpleLight2 -> R.color.light_background_text_color

    else -> {
        val message = "Missing color when attempting to apply a text overlay"
        LogDebug.crashDebug(message)
        // After reporting, an unknown color falls back to this value instead of failing.
        R.color.dark_background_text_color
    }

}

fun @receiver:ColorRes Int.isLightTextOverlay(): Boolean {
    val textColor = this.textOverlayColor()
    return when (textColor) {
        // Dark-background text counts as a light overlay, so R.color.blue returns true and
        // R.color.blueLight1 returns false.
        R.color.dark_background_text_color -> true
        R.color.light_background_text_color -> false
        else -> {
            // textOverlayColor only returns the two cases above, so this branch can be reached
            // only if that table changes.
            LogDebug.crashDebug("Unknown color when checking text overlay color")
            true
        }
    }
}
