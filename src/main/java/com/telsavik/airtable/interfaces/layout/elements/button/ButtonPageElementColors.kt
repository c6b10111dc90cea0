/*
 * Background, text and optional outline colors for drawing a button.
 */
package com.telsavik.airtable.interfaces.layout.elements.button

import androidx.compose.ui.graphics.Color

internal data class ButtonPageElementColors(
    val backgroundColor: Color,
    val textColor: Color,
    val outlineColor: Color? = null,
)
