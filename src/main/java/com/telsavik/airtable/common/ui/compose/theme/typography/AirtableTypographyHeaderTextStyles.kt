/*
 * Holds six header text styles, ordered by size from xsmall to xxlarge. The primary constructor
 * stores the styles exactly as given. The secondary constructor accepts partial styles plus one
 * shared font family and weight, runs each style through withDefaults with that pair, and then
 * delegates to the primary constructor.
 */
package com.telsavik.airtable.common.ui.compose.theme.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class AirtableTypographyHeaderTextStyles(
    val xsmall: TextStyle,
    val small: TextStyle,
    val default: TextStyle,
    val large: TextStyle,
    val xlarge: TextStyle,
    val xxlarge: TextStyle,
) {
    /**
     * The default sizes climb from 15 to 35 sp, and W600 is the shared default weight. Passing all
     * six styles by name selects the primary constructor instead, because Kotlin prefers the
     * overload that needs no default arguments, so withDefaults is then skipped.
     */
    constructor(
        defaultFontFamily: FontFamily = FontFamily.Default,
        defaultFontWeight: FontWeight = FontWeight.W600,
        xsmall: TextStyle = TextStyle(
            fontSize = 15.sp,
            lineHeight = 22.sp,
        ),
        small: TextStyle = TextStyle(
            fontSize = 17.sp,
            lineHeight = 24.sp,
        ),
        default: TextStyle = TextStyle(
            fontSize = 21.sp,
            lineHeight = 26.sp,
        ),
        large: TextStyle = TextStyle(
            fontSize = 23.sp,
            lineHeight = 29.sp,
        ),
        xlarge: TextStyle = TextStyle(
            fontSize = 27.sp,
            lineHeight = 34.sp,
        ),
        xxlarge: TextStyle = TextStyle(
            fontSize = 35.sp,
            lineHeight = 44.sp,
        )
    ) : this(
        xsmall.withDefaults(defaultFontFamily, defaultFontWeight),
        small.withDefaults(defaultFontFamily, defaultFontWeight),
        default.withDefaults(defaultFontFamily, defaultFontWeight),
        large.withDefaults(defaultFontFamily, defaultFontWeight),
        xlarge.withDefaults(defaultFontFamily, defaultFontWeight),
        xxlarge.withDefaults(defaultFontFamily, defaultFontWeight),
    )
}
