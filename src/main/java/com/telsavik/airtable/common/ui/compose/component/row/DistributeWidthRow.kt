/*
 * Measures each child's intrinsic width and sizes the narrow children to it. The wider children
 * share the leftover width evenly, and all children are placed left to right from x = 0. Every
 * width comes from the parent's maximum width, so the row always takes the full maxWidth.
 */
package com.telsavik.airtable.common.ui.compose.component.row

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Constraints
import io.sentry.compose.SentryModifier.sentryTag

// Lays out children side by side. Children whose intrinsic width fits within an even share of the
// row keep that width; the remaining width is split evenly among the wider children.
// Every child is asked for its intrinsic width, which is costly.
@Composable
fun DistributeWidthRow(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The policy is remembered without keys because it reads only its lambda arguments.
    val measurePolicy = remember {
        MeasurePolicy { measurables: List<Measurable>, constraints: Constraints ->
            val rowWidth = constraints.maxWidth

            val intrinsicChildWidths = measurables.map { measurable ->
                measurable.maxIntrinsicWidth(rowWidth)
            }

            // Example: rowWidth 300 with intrinsics 50, 200 and 250 gives an average of 100, so
            // only 50 counts as small.
            val averageWidthPerChild = rowWidth.toDouble() / measurables.size.toDouble()
            val smallComposableWidths = intrinsicChildWidths.filter { width ->
                width <= averageWidthPerChild
            }
            val countOfLargeComposables = (measurables.size - smallComposableWidths.size)
            // With those numbers, (300 - 50) / 2 = 125, so the measured widths are 50, 125 and
            // 125.
            val expandedWidthOfLargeComposables = (rowWidth - smallComposableWidths.sum()).toDouble() / countOfLargeComposables.toDouble()

            // Setting minWidth equal to maxWidth fixes each width exactly, while the parent's
            // height limits pass through unchanged.
            val placeables = measurables.mapIndexed { index, measurable ->
                measurable.measure(
                    constraints.copy(
                        minWidth = intrinsicChildWidths[index].coerceAtMost(expandedWidthOfLargeComposables.toInt()),
                        maxWidth = intrinsicChildWidths[index].coerceAtMost(expandedWidthOfLargeComposables.toInt()),
                    ),
                )
            }

            // With no children the height is 0.
            val rowHeight = placeables.maxOfOrNull { it.height } ?: 0

            layout(
                width = rowWidth,
                height = rowHeight,
            ) {
                var currentX = 0
                placeables.forEach { placeable ->
                    placeable.placeRelative(x = currentX, y = 0)
                    currentX += placeable.width
                }
            }
        }
    }
    Layout(
        modifier = Modifier
            .sentryTag("DistributeWidthRow")
            .then(modifier),
        content = content,
        measurePolicy = measurePolicy,
    )
}
