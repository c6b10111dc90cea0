/*
 * Bundles three Compose border colors into one value compared field by field.
 */
package com.telsavik.airtable.common.ui.compose.theme.color

import androidx.compose.ui.graphics.Color

data class AirtableBorderColorPalette(
    val default: Color,
    val subtle: Color,
    val focus: Color,
)
