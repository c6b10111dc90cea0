/*
 * Holds two deprecated strong label styles. The secondary constructor runs each style through
 * withDefaults with only the font family. W500 is written into the default styles themselves, so a
 * caller-supplied style that omits a weight does not receive W500.
 */
package com.telsavik.airtable.common.ui.compose.theme.typography

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.telsavik.airtable.common.ui.compose.theme.color.airtableLightColorPalette

/**
 * Passing both styles by name selects the primary constructor, since it needs no default
 * arguments, so withDefaults is skipped. The deprecation uses the default warning level, so
 * callers still compile.
 */
@Deprecated(message = "This is only used in legacy use cases, consider using a similar style in the design system.")
class AirtableTypographyLabelStyles(
    val smallStrong: TextStyle,
    val defaultStrong: TextStyle,
) {
    // defaultFontColor is accepted but not applied to the styles.
    constructor(
        defaultFontColor: Color = airtableLightColorPalette.black,
        defaultFontFamily: FontFamily = FontFamily.Default,
        smallStrong: TextStyle = TextStyle(
            fontSize = 13.sp,
            fontWeight = FontWeight.W500,
            lineHeight = 15.sp,
        ),
        defaultStrong: TextStyle = TextStyle(
            fontSize = 15.sp,
            fontWeight = FontWeight.W500,
            lineHeight = 18.sp,
        )
    ) : this(
        smallStrong.withDefaults(defaultFontFamily),
        defaultStrong.withDefaults(defaultFontFamily),
    )
}
