/*
 * Holds eight text styles on a four-step size scale of 11, 13, 15 and 17 sp, each in a normal
 * (W400) and a strong (W700) weight, with line heights of 16, 20, 22 and 24 sp. The primary
 * constructor stores styles exactly as given. The secondary constructor supplies these sizes and
 * passes every style through withDefaults, so any style without its own font family gets
 * defaultFontFamily.
 */
package com.telsavik.airtable.common.ui.compose.theme.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Styles passed straight to this constructor skip withDefaults, so a font family left unset stays
 * unset.
 */
class AirtableTypographyTextStyles(
    val xsmallNormal: TextStyle,
    val xsmallStrong: TextStyle,
    val smallNormal: TextStyle,
    val smallStrong: TextStyle,
    val defaultNormal: TextStyle,
    val defaultStrong: TextStyle,
    val largeNormal: TextStyle,
    val largeStrong: TextStyle,
) {
    /**
     * A call with no arguments resolves here because the primary constructor has no defaults. For
     * example, a caller who overrides only smallStrong with a 14 sp style and no family still gets
     * defaultFontFamily on it.
     */
    constructor(
        defaultFontFamily: FontFamily = FontFamily.Default,
        xsmallNormal: TextStyle = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.W400, lineHeight = 16.sp),
        xsmallStrong: TextStyle = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.W700, lineHeight = 16.sp),
        smallNormal: TextStyle = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.W400, lineHeight = 20.sp),
        smallStrong: TextStyle = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.W700, lineHeight = 20.sp),
        defaultNormal: TextStyle = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.W400, lineHeight = 22.sp),
        defaultStrong: TextStyle = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.W700, lineHeight = 22.sp),
        largeNormal: TextStyle = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.W400, lineHeight = 24.sp),
        largeStrong: TextStyle = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.W700, lineHeight = 24.sp),
    ) : this(
        xsmallNormal = xsmallNormal.withDefaults(defaultFontFamily),
        xsmallStrong = xsmallStrong.withDefaults(defaultFontFamily),
        smallNormal = smallNormal.withDefaults(defaultFontFamily),
        smallStrong = smallStrong.withDefaults(defaultFontFamily),
        defaultNormal = defaultNormal.withDefaults(defaultFontFamily),
        defaultStrong = defaultStrong.withDefaults(defaultFontFamily),
        largeNormal = largeNormal.withDefaults(defaultFontFamily),
        largeStrong = largeStrong.withDefaults(defaultFontFamily),
    )
}
