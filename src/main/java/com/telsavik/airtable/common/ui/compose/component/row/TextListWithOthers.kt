/*
 * Shows a list of strings on one line, keeping as many as fit from the start and adding a plural
 * count of the rest. A custom Layout measures one Text per entry. It places the leading entries
 * whose combined width stays within the maximum width, from left to right. It writes the hidden
 * count into remembered state during measurement, and composition reads that state back. The
 * trailing count text therefore appears only on the recomposition after a measure pass that hid
 * something.
 */
package com.telsavik.airtable.common.ui.compose.component.row

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Displays the [textList] as a row of Text elements.
 * If all elements don't fit, some of them will be hidden and count of hidden
 * elements will be shown as a trailing Text.
 */
@Composable
fun TextListWithOthers(
    textList: List<String>,
    modifier: Modifier = Modifier,
    style: TextStyle = AirtableTheme.typography.text.defaultNormal,
    color: Color = Color.Unspecified
) {
    // Starts at 0, so the first composition never shows the count text. The measure block writes
    // it, which triggers recomposition.
    var numUnShownElements by remember { mutableIntStateOf(0) }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // In a Row, weighted children are measured after unweighted ones. The count text gets its
        // width first, and this list takes what is left, up to its own content width.
        Layout(
            modifier = Modifier.weight(1f, fill = false),
            content = {
                textList.forEachIndexed { index, it ->
                    val textValue = if (index == 0) it else stringResource(R.string.list_element_with_comma, it)
                    // Each Text is measured against the same constraints, so one long entry may be
                    // ellipsized rather than hidden.
                    Text(
                        text = textValue,
                        color = color,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = style
                    )
                }
            },
        ) { measurables, constraints ->
            val availableMeasurables = measurables.map { measurable ->
                RowMeasurable(
                    measurable,
                    constraints,
                    0
                )
            }

            // The tallest measured entry sets the height. An empty list gives 0.
            val rowHeight = availableMeasurables.maxByOrNull { it.placeable.height }?.placeable?.height ?: 0

            // Keeps elements from the start until the first one that no longer fits.
            var currentHoriPos = 0
            // Stops at the first entry that overflows, so later shorter entries stay hidden even
            // if they would fit. Example: maxWidth 100 and widths 40, 50, 30 with no spacing. The
            // first two fit at 90, but the third would reach 120, so one entry is hidden.
            val visibleMeasurables = availableMeasurables.takeWhile { rowMeasurable ->
                if (currentHoriPos + rowMeasurable.placeable.measuredWidth + rowMeasurable.spaceBetween > constraints.maxWidth) {
                    return@takeWhile false
                }

                // Records the start offset before currentHoriPos advances past this entry.
                rowMeasurable.x = currentHoriPos + rowMeasurable.spaceBetween
                currentHoriPos += rowMeasurable.placeable.measuredWidth + rowMeasurable.spaceBetween
                true
            }

            // With four entries and two visible, this gives 2.
            numUnShownElements = availableMeasurables.size - visibleMeasurables.size

            // The width is the space actually used, not maxWidth, so the count text sits right
            // after the last visible entry.
            layout(currentHoriPos, rowHeight) {
                visibleMeasurables.forEach { rowMeasurable ->
                    rowMeasurable.placeable.placeRelative(
                        x = rowMeasurable.x,
                        y = 0
                    )
                }
            }
        }

        if (numUnShownElements > 0) {
            // The count serves both as the plural quantity and as the format argument.
            val othersTextView = pluralStringResource(R.plurals.list_remaining_elements, numUnShownElements, numUnShownElements)
            Text(
                text = othersTextView,
                color = color,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = style
            )
        }
    }
}

@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
private fun TextListWithOthersPreview() {
    AirtableTheme {
        // Four short entries at full width.
        TextListWithOthers(
            modifier = Modifier.fillMaxWidth(),
            textList = listOf("Alpha", "Bravo", "Charlie", "Delta"),
            style = AirtableTheme.typography.text.defaultNormal,
            color = AirtableTheme.colors.quieter,
        )
    }
}
