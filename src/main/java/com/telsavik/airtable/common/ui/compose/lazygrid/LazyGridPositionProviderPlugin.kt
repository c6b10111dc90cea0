/*
 * Implements LazyGridPositionProvider from a map of item layouts, the layout direction and the
 * viewport size. getOffset looks up the item and asks align where an item of that size would sit
 * inside the viewport minus padding. It then subtracts that position and the leading padding from
 * the item's content position, giving the scroll offset that brings the item there.
 */
package com.telsavik.airtable.common.ui.compose.lazygrid

import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

internal class LazyGridPositionProviderPlugin(
    internal val items: Map<Int, LazyGridItem>,
    internal val layoutDirection: LayoutDirection,
    internal val size: Size
) : LazyGridPositionProvider {

    override fun getOffset(
        index: Int,
        alignment: Alignment,
        paddingStart: Float,
        paddingTop: Float,
        paddingEnd: Float,
        paddingBottom: Float,
        currentX: Float,
        currentY: Float
    ): Offset {
        val item = items[index]
        // An unknown index yields Offset.Zero rather than failing.
        if (item == null) {
            return Offset.Zero
        }

        // Dimensions resolve with parentSize 0, so a MatchParent item is aligned as if it had zero
        // size. Fractional sizes are truncated by toInt.
        val offset = align(
            itemSize = IntSize(
                width = item.width.resolve().toInt(),
                height = item.height.resolve().toInt()
            ),
            alignment = alignment,
            paddingStart = paddingStart,
            paddingTop = paddingTop,
            paddingEnd = paddingEnd,
            paddingBottom = paddingBottom,
        )

        // Locked axes keep the current scroll value, because scrolling does not move them. A
        // centered item at x=1000 with width 100, in a viewport 400 wide with no padding, has an
        // align result of 150, giving an offset of 850.
        return Offset(
            x = if (item.lockHorizontally) {
                currentX
            } else {
                item.x - offset.x - paddingStart
            },
            y = if (item.lockVertically) {
                currentY
            } else {
                item.y - offset.y - paddingTop
            }
        )
    }

    override fun align(
        itemSize: IntSize,
        alignment: Alignment,
        paddingStart: Float,
        paddingTop: Float,
        paddingEnd: Float,
        paddingBottom: Float
    ): IntOffset {
        // The available space is the viewport size minus padding, truncated to Int. Passing
        // layoutDirection lets start and end alignments flip under right-to-left layouts.
        return alignment.align(
            IntSize(
                width = itemSize.width,
                height = itemSize.height
            ),
            IntSize(
                width = (size.width - paddingStart - paddingEnd).toInt(),
                height = (size.height - paddingTop - paddingBottom).toInt()
            ),
            layoutDirection
        )
    }
}
