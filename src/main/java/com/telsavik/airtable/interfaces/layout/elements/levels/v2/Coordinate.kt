/*
 * Pixel positions in the levels grid. plusX and plusY return shifted copies and leave the receiver
 * unchanged.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels.v2

/**
 * A position in the levels grid, in pixels, as the row states builder lays out cells from the
 * top left.
 */
internal data class Coordinate(
    val x: Float,
    val y: Float,
) {
    fun plusX(dx: Float): Coordinate = copy(x = x + dx)

    fun plusY(dy: Float): Coordinate = copy(y = y + dy)
}
