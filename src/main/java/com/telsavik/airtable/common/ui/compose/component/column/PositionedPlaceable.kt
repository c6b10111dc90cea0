/*
 * Pairs a measured placeable with the x and y offsets to place it at.
 */
package com.telsavik.airtable.common.ui.compose.component.column

import androidx.compose.ui.layout.Placeable

internal data class PositionedPlaceable(
    val placeable: Placeable,
    val xPosition: Int,
    val yPosition: Int
)
