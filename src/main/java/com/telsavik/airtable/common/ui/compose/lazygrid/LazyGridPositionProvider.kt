/*
 * Contract for turning an item index into the scroll offset that places the item at a given
 * alignment inside the padded viewport. It also computes where an item of a given size sits under
 * an alignment. The defaults are center alignment, zero padding and zero current position.
 */
package com.telsavik.airtable.common.ui.compose.lazygrid

import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

interface LazyGridPositionProvider {
    fun getOffset(
        index: Int,
        alignment: Alignment = Alignment.Center,
        paddingStart: Float = 0f,
        paddingTop: Float = 0f,
        paddingEnd: Float = 0f,
        paddingBottom: Float = 0f,
        currentX: Float = 0f,
        currentY: Float = 0f,
    ): Offset

    fun align(
        itemSize: IntSize,
        alignment: Alignment = Alignment.Center,
        paddingStart: Float = 0f,
        paddingTop: Float = 0f,
        paddingEnd: Float = 0f,
        paddingBottom: Float = 0f,
    ): IntOffset
}
