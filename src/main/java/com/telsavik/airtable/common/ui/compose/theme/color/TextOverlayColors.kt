/*
 * Chooses the text color to draw over a palette background by matching the receiver against named
 * constants from Colors.kt. Matching uses Color equality, which compares the packed value, so any
 * Color with the same ARGB as a listed constant matches too. Pale tones get
 * TextOverLightBackground, saturated, dark and dusty tones get TextOverDarkBackground, and
 * anything else is passed to LogDebug.crashDebug before falling back to white.
 */
package com.telsavik.airtable.common.ui.compose.theme.color

import androidx.compose.ui.graphics.Color
import com.telsavik.airtable.android.core.lib.utils.LogDebug

/**
 * Alpha 0xCD is 205 of 255, about 80 percent black, so the background shows faintly through the
 * text.
 */
val TextOverLightBackground = Color(0xCD000000)
val TextOverDarkBackground = Color(0xFFFFFFFF)

// Picks a readable text color for a palette background; unknown colors are reported and get white text.
fun Color.textOverlayColor() : Color {
    return when (this) {
        // Base cyan, teal and yellow are grouped with the Light1 and Light2 steps as pale
        // backgrounds.
        cyan,
        teal,
        yellow,
        yellowLight1,
        orangeLight1,
        redLight1,
        pinkLight1,
        purpleLight1,
        blueLight1,
        cyanLight1,
        tealLight1,
        greenLight1,
        grayLight1,
        yellowLight2,
        orangeLight2,
        redLight2,
        pinkLight2,
        purpleLight2,
        blueLight2,
        cyanLight2,
        tealLight2,
        greenLight2,
        grayLight2 -> TextOverLightBackground
        orange,
        com.telsavik.airtable.common.ui.compose.theme.color.red,
        pink,
        purple,
        com.telsavik.airtable.common.ui.compose.theme.color.blue,
        com.telsavik.airtable.common.ui.compose.theme.color.green,
        gray,
        yellowDark1,
        orangeDark1,
        redDark1,
        pinkDark1,
        purpleDark1,
        blueDark1,
        cyanDark1,
        tealDark1,
        greenDark1,
        grayDark1,
        yellowDusty,
        orangeDusty,
        redDusty,
        pinkDusty,
        purpleDusty,
        blueDusty,
        cyanDusty,
        tealDusty,
        greenDusty,
        grayDusty -> TextOverDarkBackground
        else -> {
            // Reached by every Light3 step, neutral, overlay and dark-theme role color, for
            // example lightGray1, since none of them appear above.
            LogDebug.crashDebug("Missing color when attempting to apply a text overlay")
            return TextOverDarkBackground
        }
    }
}
