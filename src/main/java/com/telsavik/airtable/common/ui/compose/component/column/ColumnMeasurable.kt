/*
 * Wraps one child of the counter column so that it is measured once, lazily. It is measured at its
 * intrinsic height for the full width, capped to the available height. It also carries its leading
 * gap and its assigned y offset.
 */
package com.telsavik.airtable.common.ui.compose.component.column

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import kotlin.math.min

internal class ColumnMeasurable(
    private val measurable: Measurable,
    constraints: Constraints,
    val spaceBetween: Int
) : Measurable by measurable {
    // Measured at its intrinsic height, capped by the available height
    val placeable by lazy {
        val myHeight = min(measurable.maxIntrinsicHeight(constraints.maxWidth), constraints.maxHeight)
        measurable.measure(constraints.copy(minHeight = myHeight, maxHeight = myHeight))
    }

    var y: Int = 0
}
