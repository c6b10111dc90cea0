/*
 * Holds the drawable id, size, tint and optional description for one icon.
 */
package com.telsavik.airtable.common.ui.compose.component.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class IconSetting(
    val iconResId: Int,
    val iconSize: Dp,
    val iconTint: Color,
    val contentDescription: String?,
)
