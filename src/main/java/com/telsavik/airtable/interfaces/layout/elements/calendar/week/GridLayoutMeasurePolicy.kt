package com.telsavik.airtable.interfaces.layout.elements.calendar.week

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.unit.Constraints

/**
 * Layout for rendering days of the week.
 * In it, we compute these days events positions, as a grid of 7 columns and multiple rows (for multiple events in a day).
 * Also, we keep track of widths for event spanning multiple days, as a multi-wide blob.
 */
internal object GridLayoutMeasurePolicy : MultiContentMeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<List<Measurable>>,
        constraints: Constraints
    ): MeasureResult {
        // Integer division drops any remainder. For example, a 705px max width gives 100px
        // columns, and the last 5px stay empty.
        val singleColumnWidth = constraints.maxWidth / 7
        val eventHeightPx = eventHeight.toPx().toInt()

        // Every child must carry WeekDayData as parent data, or this cast throws.
        val weekDayPlaceables = measurables[0].map {
            val data = (it.parentData as WeekDayData)

            // For example, with 100px columns, a 120px event height, dayOfWeekStart 2 and yIndex
            // 3, the tile is placed at x=200 and y=360.
            val x = singleColumnWidth * data.dayOfWeekStart
            val y = eventHeightPx * data.yIndex

            // The width ranges from one column up to eventSpan + 1 columns, so an eventSpan of 0
            // means a single day. The height is fixed to one row.
            WeekDayEventPlaceable(
                placeable = it.measure(
                    constraints.copy(
                        minWidth = singleColumnWidth,
                        maxWidth = (data.eventSpan + 1) * singleColumnWidth,
                        minHeight = eventHeightPx,
                        maxHeight = eventHeightPx
                    )
                ),
                dayOfWeek = data.dayOfWeekStart,
                xPosition = x,
                yPosition = y,
                event = data.event
            )
        }

        // The total height is the top of the lowest row plus one row height. maxOf fails on an
        // empty list, which the caller prevents.
        val finalHeight = weekDayPlaceables.maxOf { it.yPosition } + eventHeightPx
        return layout(constraints.maxWidth, finalHeight) {
            weekDayPlaceables.forEach { placeable ->
                placeable.placeable.place(placeable.xPosition, placeable.yPosition)
            }
        }
    }
}
