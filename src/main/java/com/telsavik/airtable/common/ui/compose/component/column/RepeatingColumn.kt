package com.telsavik.airtable.common.ui.compose.component.column

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceIn

/**
 * A column that repeats the specified [RepeatingColumnScope].
 *
 * This composable calls the content again and again until the total height of the layout becomes equal
 * to or greater than the maximum constraint provided during the measure pass. The layout content is
 * constructed by iterating all 'items' declared in the RepeatingColumnScope's block and continuously
 * looping over them.
 *
 * Note: A common error can occur when trying to use a modifier such as Modifier.weight with the
 * contained Composables. Modifiers like this are unlikely to work as the constraints provided by
 * parent layouts to children are dependent on the index of the child, and in SubcomposeLayouts (like
 * this composable) we don't have the index available and so the constraints passed to subcomposition
 * from this layout have no insight for the weight.
 */
@Composable
fun RepeatingColumn(
	modifier: Modifier = Modifier,
	values: PaddingValues = PaddingValues(all = 0.dp),
	spacing: Dp = 0.dp,
	content: RepeatingColumnScope.() -> Unit
) {
	// The layout always reports the full incoming max width and height, so it expects bounded
	// constraints; with an infinite max height the fill loop below only ends through the
	// zero-progress check.
	SubcomposeLayout(
		modifier = modifier,
		measurePolicy = remember<SubcomposeMeasureScope.(Constraints) -> MeasureResult>(values, spacing, content) {
			{ constraints ->
				val paddedConstraints = padConstraints(constraints, values)
				// The scope is rebuilt on every measure pass, so the item list follows the current
				// content block. An empty block makes the modulo below divide by zero.
				val scope = RepeatingColumnScope().apply(content)
				val verticalSpacing = spacing.roundToPx()
				val startPadding = values.calculateStartPadding(layoutDirection).roundToPx()
				val positionedPlaceables = mutableListOf<PositionedPlaceable>()
				var usedSpace = values.calculateTopPadding().roundToPx()
				var i = 0

				fill@ while (true) {
					// Slot ids are the running index rather than the item index, so a repeated
					// item gets its own composition each time it appears. For example, with two
					// items, slot 3 composes item 1.
					val measurables = subcompose(i, scope.itemContents[i % scope.itemContents.size])
					i++
					var itemEnd = usedSpace
					for (measurable in measurables) {
						// Children are measured against the padded constraints, but the stop check
						// below compares against the unpadded max height, so bottom padding does
						// not stop the fill early.
						val placeable = measurable.measure(paddedConstraints)
						val position = PositionedPlaceable(placeable, startPadding, itemEnd)
						positionedPlaceables.add(position)

						itemEnd += placeable.measuredHeight
						// The loop stops as soon as a child reaches the bottom edge, so the last
						// child may be clipped rather than dropped.
						if (itemEnd >= constraints.maxHeight) break@fill
					}

					// If every column component has zero height and the spacing is also zero, then this would result in a
					// soft lock. So the loop stops once an item and its spacing move nothing in the used space tracker.
					val proposedSpace = itemEnd + verticalSpacing
					// When every item and the spacing measure zero height, the used space never
					// grows, and without this check the loop would never end.
					if (proposedSpace == usedSpace) break
					usedSpace = proposedSpace
				}

				// Placement uses the recorded offsets unchanged, and placeRelative mirrors x in
				// right-to-left layouts.
				layout(constraints.maxWidth, constraints.maxHeight) {
					positionedPlaceables.forEach { position ->
						position.placeable.placeRelative(position.xPosition, position.yPosition)
					}
				}
			}
		}
	)
}

/**
 * Using the provided [paddingValues], shrink the boundaries within this set of [Constraints]. The
 * resulting dimensions after this padding will be GTE to 0.
 */
private fun MeasureScope.padConstraints(
	constraints: Constraints,
	paddingValues: PaddingValues
): Constraints {
	val start = paddingValues.calculateStartPadding(layoutDirection).roundToPx()
	val end = paddingValues.calculateEndPadding(layoutDirection).roundToPx()
	// Padding wider than the incoming width gives zero rather than a negative size. For example, a
	// max width of 10 with start 8 and end 8 gives 0.
	val maxWidth = (constraints.maxWidth - start - end).coerceAtLeast(0)
	// The min is clamped into the range 0 to max so the copied constraints stay valid.
	val minWidth = (constraints.minWidth - start - end).coerceIn(0, maxWidth)

	val top = paddingValues.calculateTopPadding().roundToPx()
	val bottom = paddingValues.calculateBottomPadding().roundToPx()
	val maxHeight = (constraints.maxHeight - top - bottom).coerceAtLeast(0)
	val minHeight = (constraints.minHeight - top - bottom).coerceIn(0, maxHeight)

	return constraints.copy(
		minWidth = minWidth,
		maxWidth = maxWidth,
		minHeight = minHeight,
		maxHeight = maxHeight,
	)
}
