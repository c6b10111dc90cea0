/*
 * Bundles eight Compose background colors into one data-class value.
 */
package com.telsavik.airtable.common.ui.compose.theme.color

import androidx.compose.ui.graphics.Color

/**
 * copy can replace single colors while keeping the rest unchanged.
 */
data class AirtableBackgroundColorPalette(
    val default: Color,
    val subtle: Color,
    val subtler: Color,
    val raised: Color,
    val backdrop: Color,
    val selected: Color,
    val selectedBlue: Color,
    val notice: Color,
)
