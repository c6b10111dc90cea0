package com.telsavik.airtable.common.ui.compose.component.row

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/**
 * Wraps a Measurable and delegates every member to it, adding a horizontal position and the
 * spacing that goes with this child.
 */
class RowMeasurable(
    private val measurable: Measurable,
    constraints: Constraints,
    val spaceBetween: Int,
) : Measurable by measurable {

    /**
     * Starts at zero and is set by whoever places this child.
     */
    var x: Int = 0

    // Fixed width: the intrinsic width for the max height, capped at the max width.
    val placeable: Placeable by lazy {
        // The cap keeps the width inside the constraints. For example, an intrinsic width of 300
        // with a maxWidth of 200 is measured at exactly 200.
        val size = minOf(measurable.maxIntrinsicWidth(constraints.maxHeight), constraints.maxWidth)
        measurable.measure(constraints.copy(minWidth = size, maxWidth = size))
    }
}
