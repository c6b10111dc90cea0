/*
 * Publishes the typography through a composition local and gives text styles a helper that fills
 * in their unset font fields.
 */
package com.telsavik.airtable.common.ui.compose.theme.typography

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/**
 * Without an enclosing provider, readers get AirtableTypography().
 */
val localAirtableTypography: ProvidableCompositionLocal<AirtableTypography> =
    staticCompositionLocalOf { AirtableTypography() }

internal fun TextStyle.withDefaults(
    defaultFontFamily: FontFamily = FontFamily.Default,
    defaultFontWeight: FontWeight? = null,
): TextStyle {
    // For example, a W700 style with no family and a serif default comes out serif at W700.
    return TextStyle(
        fontWeight = defaultFontWeight,
        fontFamily = defaultFontFamily,
    ).merge(this)
    // note the order of the merge, - 'this' overrides the defaults
}
