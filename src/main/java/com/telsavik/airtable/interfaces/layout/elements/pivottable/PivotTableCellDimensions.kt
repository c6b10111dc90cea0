/*
 * Holds a cell's pixel position and size, plus two lock flags.
 */
package com.telsavik.airtable.interfaces.layout.elements.pivottable

data class PivotTableCellDimensions(
    val xPx: Float,
    val yPx: Float,
    val widthPx: Float,
    val heightPx: Float,
    val lockHorizontally: Boolean,
    val lockVertically: Boolean,
)
