/*
 * Draws one day-long time grid for a week view: a column of hour labels beside an area where event
 * views are sized and placed by day and time. GridLayoutWithTimes paints a line for each hour
 * behind the whole row and passes the events to TimeGridLayout. TimeGridLayout measures and places
 * each child from its WeekDayWithTimeData parent data, using 15-minute blocks vertically and
 * seventh-of-width columns horizontally. WeekDayComposable uses the same WeekDayWithTimeScope
 * receiver as dayComposable. It looks up the event's slot index and overlap count in the page and
 * passes them, with the event, to eventData. to15MinInterval counts 15-minute blocks from
 * midnight.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar.week

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.compose.theme.color.textOverlayColor
import com.telsavik.airtable.common.ui.compose.utils.optionalClickable
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.interfaces.context.LocalInterfacePageId
import com.telsavik.airtable.interfaces.layout.elements.calendar.CalendarPageElementRowState
import com.telsavik.airtable.interfaces.layout.elements.calendar.createCalendarEventCallback
import com.telsavik.airtable.interfaces.layout.elements.calendar.eventBorder
import com.telsavik.airtable.interfaces.layout.elements.calendar.eventColorOrDefault
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.InterfaceNavigationCallbacks

import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

import kotlin.math.roundToInt

/**
 * Used by to15MinInterval to turn minutes into a block count.
 */
private const val BLOCK_LENGTH_IN_MINUTES = 15
private const val HOURS_IN_A_DAY = 24
/**
 * Equals 60 / BLOCK_LENGTH_IN_MINUTES; it turns the hour height into a block height.
 */
private const val TIME_BLOCKS_IN_AN_HOUR = 4

@Composable
fun GridLayoutWithTimes(
    events: List<CalendarPageElementRowState>,
    dayComposable: @Composable WeekDayWithTimeScope.(event: CalendarPageElementRowState) -> Unit
) {
    // Remembered without keys, so the default locale is read once while this stays in composition;
    // "h a" gives labels like "1 PM".
    val timeFormatter = remember {
        DateTimeFormatter.ofPattern("h a", Locale.getDefault())
    }
    val lineColor = AirtableTheme.colors.border.default

    Row(
        Modifier
            .drawBehind {
                // The lines fall at the top of each hour row, starting at y = 0, and span the full
                // row width including the label column; no line is drawn at the bottom of the last
                // hour.
                for (i in 0..<HOURS_IN_A_DAY) {
                    drawLine(
                        lineColor,
                        Offset(0f, i * eventHeight.toPx()),
                        Offset(size.width, i * eventHeight.toPx())
                    )
                }
            }
            .fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The labels have a fixed width, so TimeGridLayout is measured with the width left over
        // after this column.
        Column(
            Modifier
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            for (i in 0..<HOURS_IN_A_DAY) {
                val time = LocalTime.of(i, 0)
                Box(
                    modifier = Modifier
                        .width(timeColumnWidth)
                        .height(eventHeight)
                        .background(AirtableTheme.colors.background.default)
                ) {
                    // Midnight gets no label. The others sit at the top end of their row, on that
                    // hour's line; for example, i = 13 reads "1 PM".
                    if (i > 0) {
                        Text(
                            time.format(timeFormatter),
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(end = Spacing.xxsmall),
                            style = AirtableTheme.typography.text.xsmallNormal
                        )
                    }
                }
            }
        }
        // With no events the grid layout is not composed, so only the labels and lines show.
        if (events.isNotEmpty()) {
            TimeGridLayout(events, dayComposable)
        }
    }
}

/**
 * Measures every child emitted by dayComposable to an exact size taken from its parent data and
 * places it at an absolute position in a 24-hour tall area.
 */
@Composable
private fun TimeGridLayout(
    events: List<CalendarPageElementRowState>,
    dayComposable: @Composable WeekDayWithTimeScope.(event: CalendarPageElementRowState) -> Unit
) {
    // One content slot is given, so the destructured (items) holds every measurable emitted for
    // all events.
    Layout(
        contents = listOf(
            {
                for (event in events) {
                    WeekDayWithTimeScope.dayComposable(event)
                }
            }
        )
    ) { (items), constraints ->
        // Each day takes a seventh of the width; each hour is split into 15-minute blocks.
        val width = constraints.maxWidth / 7
        // Converted to whole pixels once for the fixed height of the layout.
        val eventBlockHeightInDp = eventHeight.toPx().toInt()
        // Block height is kept fractional and positions are rounded per event, so events line up
        // with the hour lines drawn behind the row at any density.
        val height = eventHeight.toPx() / TIME_BLOCKS_IN_AN_HOUR

        val placeables = mutableListOf<WeekDayEventPlaceable>()
        for (item in items) {
            // Every child must carry WeekDayWithTimeData parent data, or this cast throws during
            // measurement.
            val weight = (item.parentData as WeekDayWithTimeData)
            // With a day width of 100 px and a weight of 0.5, an event column is 50 px.
            val columnWidth = (width * weight.weight).roundToInt()

            // Width and height are fixed exactly. With an hour height of 120 px, a block is 30 px,
            // so an eventSpan of 6 gives 180 px and a startTime of 36 gives y = 1080.
            placeables.add(WeekDayEventPlaceable(
                placeable = item.measure(
                    constraints.copy(
                        minWidth = columnWidth,
                        maxWidth = columnWidth,
                        minHeight = (weight.eventSpan * height).roundToInt(),
                        maxHeight = (weight.eventSpan * height).roundToInt(),
                    )),
                dayOfWeek = weight.dayOfWeekStart,
                yPosition = (weight.startTime * height).roundToInt(),
                xPosition = (weight.dayOfWeekStart * width) + (weight.xIndex  * columnWidth),
                event = weight.event
            ))
        }

        // The height uses the truncated hour height, so with 120.6 px per hour it is 120 × 24 =
        // 2880 px.
        layout(
            constraints.maxWidth,
            eventBlockHeightInDp * HOURS_IN_A_DAY
        ) {
            // Children are placed in event order, so a later event draws over an earlier one where
            // they overlap.
            placeables.forEach {
                it.placeable.place(
                    x = it.xPosition,
                    y = it.yPosition
                )
            }
        }
    }
}

@Composable
@Preview
fun GridLayoutWithTimesPreview() {
    CompositionLocalProvider(
        LocalInterfacePageId provides PageId("Page123")
    ) {

    }
}

/**
 * Example: 9:40 gives 36 + round(2.67) = 39, 9:07 gives 36 + 0 = 36, and 23:53 gives 96. A null
 * time returns null.
 */
internal fun LocalDateTime?.to15MinInterval(): Int? {
    return if (this != null) {
        return hour * TIME_BLOCKS_IN_AN_HOUR + (minute/BLOCK_LENGTH_IN_MINUTES.toFloat()).roundToInt()
    } else {
        null
    }
}

@Composable
fun WeekDayWithTimeScope.WeekDayComposable(
    page: CalendarWeekPageItem,
    event: CalendarPageElementRowState,
    navigationCallbacks: InterfaceNavigationCallbacks,
) {
    // Defaults to 1 when the event has no slot entry, and is recomputed only when page or event
    // changes.
    val maxConcurrentEvents = remember(page, event) {
        page.weekEventRowToSlotIndexMap[event.compositeRowId]?.overlappingEvents ?: 1
    }

    // Padding comes before the click, border and background, so the horizontal gap is neither
    // clickable nor coloured. A missing slot entry gives index 0.
    Box(
        modifier = Modifier
            .eventData(
                page.weekEventRowToSlotIndexMap[event.compositeRowId]?.index ?: 0,
                maxConcurrentEvents,
                event,
                page.dateRange
            )
            .fillMaxWidth()
            .padding(horizontal = Spacing.xxsmall)
            .optionalClickable(
                event.createCalendarEventCallback(navigationCallbacks)
            )
            .eventBorder(event.eventColorOrDefault())
            .background(color = event.eventColorOrDefault()),
        contentAlignment = Alignment.TopStart
    ) {
        // The title is shown only when at most two events share the time; narrower columns show
        // only the coloured block.
        if (maxConcurrentEvents <= 2) {
            Text(
                modifier = Modifier
                    .padding(horizontal = Spacing.xsmall, vertical = Spacing.xxsmall)
                    .fillMaxWidth(),
                text = event.title,
                color = event.eventColorOrDefault().textOverlayColor(),
                style = AirtableTheme.typography.text.smallNormal,
            )
        }
    }
}
