package com.telsavik.airtable.common.ui.compose.utils

import androidx.compose.ui.unit.dp

/**
 * Centralized screen dimension constants for responsive design.
 */
internal object ScreenDimensions {
    // Width breakpoints
    val CompactMaxWidth = 600.dp  // Compact screens
    /**
     * A width of exactly 600.dp still counts as compact if callers compare with less-or-equal.
     */
    val MediumMaxWidth = 840.dp   // Medium screens (600-840)
    
    // Height breakpoints
    val CompactMaxHeight = 480.dp  // Compact height screens
    /**
     * Widths and heights use separate breakpoints, so both are checked independently.
     */
    val MediumMaxHeight = 900.dp  // Medium height screens (480-900)
}
