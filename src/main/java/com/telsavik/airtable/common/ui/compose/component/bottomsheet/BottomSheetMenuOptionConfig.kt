/*
 * Display data for a menu entry: title text, an integer icon id and a Compose tint color.
 */
package com.telsavik.airtable.common.ui.compose.component.bottomsheet

import androidx.compose.ui.graphics.Color

data class BottomSheetMenuOptionConfig(
    val title: String,
    val icon: Int,
    val tint: Color
)
