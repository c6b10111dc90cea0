/*
 * Holds four Compose accent colors as one data-class value with structural equality.
 */
package com.telsavik.airtable.common.ui.compose.theme.color

import androidx.compose.ui.graphics.Color

data class AirtableAccentColorPalette(
    val informational: Color,
    val notice: Color,
    val negative: Color,
    val success: Color,
)
