/*
 * Describes one grid item's position and size in content coordinates. Each dimension is either a
 * fixed value or a fraction of a parent size, resolved when needed. The lock flags keep an item
 * from moving with scrolling on that axis.
 */
package com.telsavik.airtable.common.ui.compose.lazygrid

class LazyGridItem(
    val x: Float,
    val y: Float,
    val width: Value,
    val height: Value,
    val lockHorizontally: Boolean = false,
    val lockVertically: Boolean = false
) {

    constructor(
        x: Float,
        y: Float,
        width: Float,
        height: Float,
        lockHorizontally: Boolean = false,
        lockVertically: Boolean = false,
    ) : this(
        x = x,
        y = y,
        width = Value.Absolute(width),
        height = Value.Absolute(height),
        lockHorizontally = lockHorizontally,
        lockVertically = lockVertically
    )

    sealed interface Value {

        class Absolute(
            val value: Float
        ) : Value

        class MatchParent(
            val fraction: Float
        ) : Value

        // Absolute ignores parentSize. For MatchParent with fraction 0.5 and parentSize 400 the
        // result is 200, and with the default parentSize of 0 it is 0.
        fun resolve(parentSize: Float = 0f): Float {
            return when (this) {
                is Absolute -> value
                is MatchParent -> parentSize * fraction
            }
        }
    }
}
