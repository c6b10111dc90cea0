/*
 * Lays out one day cell of a calendar month view: each id in eventList is rendered with dayEvent
 * and stacked top to bottom at the slot given by its DayParentData index, with blank slots left
 * between indexes that are not adjacent. Measuring stops at the first event that no longer fits.
 * The number of dropped events goes into state, and the Text below reads that state to show a
 * count label.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.res.stringResource
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.model.lib.interfaces.calendars.CalendarCompositeRowId

@Composable
internal fun DayLayout(
    rowsById: Map<CalendarCompositeRowId, CalendarPageElementRowState>,
    eventList: List<CalendarCompositeRowId>,
    modifier: Modifier = Modifier,
    dayEvent: @Composable (DayScope.(event: CalendarPageElementRowState) -> Unit),
) {
    // Written inside the measure block and read by the Text branch, so a change in the hidden
    // count causes recomposition.
    var numUnShownElements by remember { mutableIntStateOf(0) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,




    ) {
        Layout(
            contents = listOf({
                // Every id in eventList must be a key in rowsById; a missing one makes the !!
                // throw.
                eventList.forEach { row ->
                    DayScope.dayEvent(rowsById[row]!!)
                }
            })
        ) { (dayEventMeasurables), constraints ->
            var yPos = 0
            // Sentinel meaning no event has been measured yet, so the first event's index counts
            // as its absolute slot from the top.
            var prevIndex = Int.MIN_VALUE
            val visibleMeasurables = mutableListOf<Pair<Placeable, Int>>()
            // Stops at the first event that no longer fits; the rest are counted as hidden
            dayEventMeasurables
                .map { it.measure(constraints) }
                .takeWhile { placeable ->
                    val parentData = placeable.parentData as DayParentData
                    val index = if (prevIndex == Int.MIN_VALUE) {
                        parentData.index
                    } else {
                        // Assumes the indexes always increase
                        parentData.index - prevIndex - 1
                    }
                    prevIndex = parentData.index
                    // Each event advances by its blank slots plus its own height; with height 20
                    // and indexes 0, 1, 3, the events end at 20, 40 and 80.
                    val curYPos = yPos + (placeable.height * index) + placeable.height
                    // One spare event height is kept below the last shown event; with maxHeight
                    // 100 the limit is 80, so in that example the third event is dropped.
                    if (curYPos >= constraints.maxHeight - placeable.height) {
                        false
                    } else {
                        visibleMeasurables.add(Pair(placeable, index))
                        yPos = curYPos
                        true
                    }
                }

            // Counts the events that were measured but not kept, so it is zero when all of them
            // fit.
            numUnShownElements = dayEventMeasurables.size - visibleMeasurables.size
            // The layout is only as tall as the kept events, not the full maxHeight.
            layout(constraints.maxWidth, yPos) {
                var placedHeight = 0
                // Repeats the arithmetic used while measuring, so each event is placed at the
                // offset that was counted for it.
                visibleMeasurables.forEach { (placeable: Placeable, index: Int) ->
                    val y = placedHeight + index * placeable.height
                    placeable.place(0, y)
                    placedHeight = y + placeable.height
                }
            }
        }

        if (numUnShownElements > 0) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = Spacing.xxsmall, top = Spacing.xxsmall),
                text = if (numUnShownElements >= 99) {
                    // Counts of 99 or more share one fixed label instead of the exact number.
                    stringResource(R.string.additional_count_99_plus)
                } else {
                    stringResource(R.string.additional_elements_in_list, numUnShownElements)
                },

                style = AirtableTheme.typography.text.smallNormal,







            )
        }

    }
}
