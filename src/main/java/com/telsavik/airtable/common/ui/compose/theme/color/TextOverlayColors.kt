package com.telsavik.airtable.common.ui.compose.theme.color

import androidx.compose.ui.graphics.Color
import com.telsavik.airtable.android.core.lib.utils.LogDebug

/**
 * The alpha byte 0xCD is 205 of 255, about 80% opacity black.
 */
val TextOverLightBackground = Color(0xCD000000)
val TextOverDarkBackground = Color(0xFFFFFFFF)

// Picks a readable text color for a palette background; unknown colors are reported and get white text.
fun Color.textOverlayColor() : Color {
    // when compares Color values, so any color with an equal ARGB value matches, whatever its
    // name. Light3 shades, the grays and the overlays are not listed and fall through to else.
    return when (this) {
        Cyan,
        Teal,
        Yellow,
        YellowLight1,
        OrangeLight1,
        RedLight1,
        PinkLight1,
        PurpleLight1,
        BlueLight1,
        CyanLight1,
        TealLight1,
        GreenLight1,
        GrayLight1,
        YellowLight2,
        OrangeLight2,
        RedLight2,
        PinkLight2,
        PurpleLight2,
        BlueLight2,
        CyanLight2,
        TealLight2,
        GreenLight2,
        GrayLight2 -> TextOverLightBackground
        Orange,
        Red,
        Pink,
        Purple,
        Blue,
        Green,
        Gray,
        YellowDark1,
        OrangeDark1,
        RedDark1,
        PinkDark1,
        PurpleDark1,
        BlueDark1,
        CyanDark1,
        TealDark1,
        GreenDark1,
        GrayDark1,
        YellowDusty,
        OrangeDusty,
        RedDusty,
        PinkDusty,
        PurpleDusty,
        BlueDusty,
        CyanDusty,
        TealDusty,
        GreenDusty,
        GrayDusty -> TextOverDarkBackground
        else -> {
            // An unlisted color is reported, then still gets white text rather than failing.
            LogDebug.crashDebug("Missing color when attempting to apply a text overlay")
            return TextOverDarkBackground
        }
    }
}
