/*
 * Lays children out left to right on one line and replaces those that don't fit with a text count.
 * The outer Row holds an inner custom Layout and, when needed, a count Text. The Layout measures
 * every child, keeps the leading ones that fit its width, and stores how many were dropped in
 * remembered state. Writing that state recomposes the function, so the Text appears or disappears;
 * because the Layout has a non-filling weight, Row measures it after the Text, giving it only the
 * leftover width.
 */
package com.telsavik.airtable.common.ui.compose.component.row

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import io.sentry.compose.SentryModifier.sentryTag
import kotlin.math.roundToInt

/**
 * Row that ensures that no element ever overflows outside the row bounds.
 * When there is not enough space to place all elements of the row, this row:
 *  - Draws in priority the first elements
 *  - When there is not enough space to continuing placing elements, it draws a visual element
 *    that represents how many remaining extra elements there are (the "plus counter").
 */
@Composable
fun RowWithPlusCounter(
    spaceBetween: Dp,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Written from inside the measure pass below, so a change in the number of hidden children
    // triggers recomposition of the count Text.
    var numUnShownElements by remember { mutableIntStateOf(0) }
    Row(
        modifier = Modifier.sentryTag("RowWithPlusCounter").then(modifier),
        horizontalArrangement = Arrangement.spacedBy(spaceBetween),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Layout(
            modifier = Modifier
                .sentryTag("RowWithPlusCounter")
                .weight(1f, fill = false),
            content = content,
            measurePolicy = remember(spaceBetween) {
                // Keyed on spaceBetween so the pixel spacing captured here is rebuilt when the
                // spacing changes.
                MeasurePolicy { measurables, constraints ->
                    val rowMeasurables = measurables.mapIndexed { index, measurable ->
                        RowMeasurable(
                            measurable = measurable,
                            constraints = constraints,
                            spaceBetween = if (index > 0) spaceBetween.toPx().roundToInt() else 0,
                        )
                    }
                    // Height comes from the tallest child, including children that end up hidden.
                    val maxChild = rowMeasurables.maxByOrNull {
                        it.placeable.height
                    }
                    // With no children the layout is 0 by 0 and nothing is hidden.
                    val height = maxChild?.placeable?.height ?: 0
                    var xOffset: Int = 0
                    val shownElements = mutableListOf<RowMeasurable>()
                    for (measurable in rowMeasurables) {
                        // Stops at the first child that doesn't fit, so later narrower children
                        // are never tried. Example: maxWidth 100px, spacing 12px, widths 30px: the
                        // first child fits at x=0, the second needs 30+30+12=72 and goes at x=42,
                        // and the third needs 72+30+12=114, so it breaks with one child hidden.
                        if (measurable.placeable.measuredWidth + xOffset + measurable.spaceBetween > constraints.maxWidth) {
                            break
                        }
                        measurable.x = xOffset + measurable.spaceBetween
                        xOffset += measurable.placeable.measuredWidth + measurable.spaceBetween
                        shownElements.add(measurable)
                    }
                    numUnShownElements = rowMeasurables.size - shownElements.size
                    // Width is the used extent (72 in the example above), not maxWidth.
                    layout(xOffset, height) {
                        shownElements.forEach { row ->
                            row.placeable.placeRelative(row.x, 0)
                        }
                    }
                }
            }
        )
        if (numUnShownElements > 0) {
            // Counts of 99 or more use a fixed capped string instead of the formatted number.
            val text = if (numUnShownElements >= 99) stringResource(R.string.additional_count_99_plus)
                else stringResource(R.string.additional_elements_in_list, numUnShownElements)
            Text(
                text = text,
                modifier = Modifier.sentryTag("RowWithPlusCounter"),
                style = AirtableTheme.typography.text.smallNormal,
            )
        }
    }
}

@Preview
@Composable
private fun RowWithPlusCounterPreview() {
    AirtableTheme {
        RowWithPlusCounter(
            spaceBetween = 12.dp,
        ) {
            repeat(3) {
                // Three 30dp children with 12dp spacing need 114dp in total.
                Spacer(modifier = Modifier
                    .width(30.dp)
                    .height(10.dp)
                    .background(Color.Green))
            }
        }
    }
}
