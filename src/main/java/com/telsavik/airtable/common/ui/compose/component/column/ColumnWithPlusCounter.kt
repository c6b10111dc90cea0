/*
 * Stacks children top to bottom, keeps only the leading run that fits the available height, and
 * shows a text counting the rest. The measure policy measures every child, adds heights and gaps
 * until the next child would overflow, then places those children. It writes the hidden count into
 * state that the counter text reads.
 */
package com.telsavik.airtable.common.ui.compose.component.column

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp

import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing

import io.sentry.compose.SentryModifier.sentryTag

import kotlin.math.roundToInt

/**
 * A column that displays all elements that can fit within its constraints. If there are additional
 * elements that will not fit, they are omitted and the amount of additional elements is displayed.
 */
@Composable
fun ColumnWithPlusCounter(
    spaceBetween: Dp,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Written during measurement and read during composition; it starts at 0, so no counter shows
    // before the first measure pass.
    var numUnShownElements by remember { mutableIntStateOf(0) }

    Column(
        modifier = Modifier.sentryTag("ColumnWithPlusCounter").then(modifier),
        verticalArrangement = Arrangement.spacedBy(Spacing.xsmall),
        horizontalAlignment = Alignment.Start
    ) {
        // Rebuilt only when the gap changes; the gap becomes pixels inside the policy, where
        // density is available.
        val measurePolicy = remember(spaceBetween) {
            MeasurePolicy { measurables, constraints ->
                val measurableInfo = measurables.mapIndexed { index, measurable ->
                    ColumnMeasurable(measurable, constraints, if (index > 0) spaceBetween.toPx().roundToInt() else 0)
                }

                // Find width of widest measurable
                val width = measurableInfo.maxByOrNull { it.placeable.width }?.placeable?.width ?: 0

                // Determine measurables that will fit within the available space
                var height = 0
                val shownElements: MutableList<ColumnMeasurable> = mutableListOf()
                for (measurable in measurableInfo) {
                    // Stops at the first child that would overflow, so later children stay hidden
                    // even if they alone would fit. Example with 40px children, an 8px gap and
                    // maxHeight 100: 40 fits, 88 fits, 136 does not, leaving one hidden.
                    if (height + measurable.placeable.measuredHeight + measurable.spaceBetween > constraints.maxHeight) {
                        break
                    }
                    // The child's top comes after its gap; the first child has no gap, so it
                    // starts at 0.
                    measurable.y = height + measurable.spaceBetween
                    height += measurable.placeable.measuredHeight + measurable.spaceBetween
                    shownElements.add(measurable)
                }

                numUnShownElements = measurables.size - shownElements.size

                // Width is that of the widest child, hidden ones included, since every child was
                // measured above.
                layout(width = width, height = height) {
                    shownElements.forEach {
                        it.placeable.placeRelative(x = 0, y = it.y)
                    }
                }
            }
        }
        // Weight with fill false measures this after the counter text, so maxHeight is only the
        // space left beside it.
        Layout(
            content = content,
            modifier = Modifier.sentryTag("ColumnWithPlusCounter").then(Modifier.weight(1f, fill = false)),
            measurePolicy = measurePolicy
        )

        AdditionalItemCountText(numUnShownElements)
    }
}

@Composable
fun AdditionalItemCountText(count: Int) {
    if (count > 0) {
        // Counts below 99 use the numeric string; 99 and above use the capped string.
        val details = if (count < 99) {
            stringResource(R.string.additional_elements_in_list, count)
        } else {
            stringResource(R.string.additional_count_99_plus)
        }
        Text(
            text = details,
            modifier = Modifier.sentryTag("AdditionalItemCountText"),
            style = AirtableTheme.typography.text.smallNormal
        )
    }
}
