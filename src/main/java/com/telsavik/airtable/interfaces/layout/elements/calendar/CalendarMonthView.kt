/*
 * Renders a horizontally paged month calendar in Compose, built on the kizitonwose calendar
 * library, where each day cell shows its date number and coloured bars for the rows whose date
 * range covers that day. CalendarMonthView sets up the pager state, reports the month that
 * dominates the viewport through onActiveDateChanged and scrolls when scrollToDate changes. It
 * hands every day to DayCellView, which filters the event ids with getEventListForDay and passes
 * them to DayEventHorizontalBar. That bar picks a single-day, edge or middle indicator per event.
 * The indicators share getClipShapes and the clip constants, drawing a darkened outer frame around
 * a 1dp-inset fill so consecutive day segments read as one bar.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.model.lib.api.SelectItemColor
import com.telsavik.airtable.model.lib.interfaces.calendars.CalendarCompositeRowId
import com.kizitonwose.calendar.compose.CalendarState
import com.kizitonwose.calendar.compose.ContentHeightMode
import com.kizitonwose.calendar.compose.HorizontalCalendar
import com.kizitonwose.calendar.compose.rememberCalendarState
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.OutDateStyle
import com.kizitonwose.calendar.core.atStartOfMonth
import com.kizitonwose.calendar.core.daysOfWeek
import com.kizitonwose.calendar.core.yearMonth
import io.sentry.compose.SentryModifier.sentryTag
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.flow.filterNotNull

/**
 * Outer shapes clip the darkened frame with medium corners and inner shapes clip the fill with
 * small corners, since the fill sits 1dp inside the frame. Start shapes round only the leading
 * corners and end shapes only the trailing ones, using start/end so they follow layout direction.
 */
private val CLIP_SINGLE_DAY_EVENT_OUTER = RoundedCornerShape(CornerRadii.medium)
private val CLIP_SINGLE_DAY_EVENT_INNER = RoundedCornerShape(CornerRadii.small)
private val CLIP_MULTI_DAY_EVENT_START_OUTER = RoundedCornerShape(
    topStart = CornerRadii.medium,
    bottomStart = CornerRadii.medium,
)

private val CLIP_MULTI_DAY_EVENT_START_INNER = RoundedCornerShape(
    topStart = CornerRadii.small,
    bottomStart = CornerRadii.small
)

private val CLIP_MULTI_DAY_EVENT_END_OUTER = RoundedCornerShape(
    topEnd = CornerRadii.medium,
    bottomEnd = CornerRadii.medium,
)

private val CLIP_MULTI_DAY_EVENT_END_INNER = RoundedCornerShape(
    topEnd = CornerRadii.small,
    bottomEnd = CornerRadii.small
)

/**
 * Middle segments stay rectangular on both layers so a bar crossing several day cells shows no
 * rounded notches where cells meet.
 */
private val CLIP_MULTI_DAY_EVENT_MIDDLE_OUTER: Shape = RectangleShape
private val CLIP_MULTI_DAY_EVENT_MIDDLE_INNER: Shape = RectangleShape

/**
 * Draws the row of weekday labels above each month; each label gets weight 1f so the columns line
 * up with the seven equal day columns below.
 */
@Composable
internal fun MonthHeader(list: List<DayOfWeek>) {
    val modifier = Modifier.sentryTag("MonthHeader")
    val borderColor = AirtableTheme.colors.border.subtle
    // The bottom line is drawn behind the content at the full measured height, and the padding
    // after it keeps the labels Spacing.medium above that line; the stroke uses the same
    // borderSize as dayCellBorder.
    val outgoingModifier =
        modifier
            .fillMaxWidth()
            .drawBehind {
                // Draw bottom border
                drawLine(
                    color = borderColor,
                    start = Offset(0f, size.height),
                    end = Offset(size.width, size.height),
                    strokeWidth = borderSize.toPx()
                )
            }
            .padding(bottom = Spacing.medium)
    Row(
        modifier = outgoingModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Labels appear in list order, so the caller must pass days in the same order as the
        // grid's first day of week.
        for (day in list) {
            Text(
                text = day.displayText(),
                textAlign = TextAlign.Center,
                modifier = Modifier.weight(1f),
                style = AirtableTheme.typography.text.largeNormal
            )
        }
    }
}

/**
 * Preview with an empty list, which shows only the bottom border.
 */
@Preview
@Composable
private fun MonthHeaderPreview() {
    AirtableTheme {
        MonthHeader(listOf())
    }
}

/**
 * Number of months kept on each side of the starting month; 36 gives a pager range of 73 months.
 */
private const val ADJACENT_MONTHS = 36L
/**
 * Passed as viewportPercent to rememberFirstMostVisibleMonth when deciding which month counts as
 * active; the default there is 50.
 */
private const val MONTH_VISIBILITY_THRESHOLD = 90f


/**
 * Hosts the month pager: rowStateById supplies dates and colours, calendarEvents is the ordered id
 * list each cell filters for its own day, and rowToDayIndexMap gives each row's index for
 * eventData. onActiveDateChanged receives the first day of the dominant month and onDateClicked
 * the tapped date.
 */
@Composable
fun CalendarMonthView(
    rowStateById: Map<CalendarCompositeRowId, CalendarPageElementRowState>,
    calendarEvents: List<CalendarCompositeRowId>,
    rowToDayIndexMap: Map<CalendarCompositeRowId, Int>,
    date: LocalDate?,
    onActiveDateChanged: (LocalDate) -> Unit,
    scrollToDate: LocalDate?,
    modifier: Modifier = Modifier,
    onDateClicked: (LocalDate) -> Unit = {}
) {
    // Recomputed only when date changes; a null date falls back to the current month from the
    // system clock.
    val currentMonth = remember(date) {
        date?.let { YearMonth.of(it.year, it.month) } ?: YearMonth.now()
    }
    // Captured once while the view stays composed, so the highlighted day does not move past
    // midnight.
    val today = remember { LocalDate.now() }
     //Adjust range to display a large number of adjacent months above or below the current month.
    val startMonth = remember { currentMonth.minusMonths(ADJACENT_MONTHS) }
    // Neither bound is keyed, so both come from the first currentMonth and stay fixed even when
    // date later changes; with starting month M the range runs from M-36 to M+36.
    val endMonth = remember { currentMonth.plusMonths(ADJACENT_MONTHS) }

    // Locale-ordered weekdays; the first entry sets the grid's first day of week and the same list
    // feeds MonthHeader, keeping labels and columns aligned.
    val daysOfWeek = remember { daysOfWeek() }

    val outgoingModifier = Modifier.sentryTag("CalendarMonthView")
        .then(modifier)
        .fillMaxSize()
        .background(AirtableTheme.colors.background.default)
    Column(
        modifier = outgoingModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // EndOfGrid pads each month with trailing out-dates up to a six-week grid, so every page
        // has six rows and ContentHeightMode.Fill below splits the height the same way on every
        // page.
        val monthState = rememberCalendarState(
            startMonth = startMonth,
            endMonth = endMonth,
            firstVisibleMonth = currentMonth,
            firstDayOfWeek = daysOfWeek.first(),
            outDateStyle = OutDateStyle.EndOfGrid
        )

        // Starts as the state's first visible month and changes whenever the snapshotFlow in
        // rememberFirstMostVisibleMonth reports a different non-null month.
        val visibleMonth = rememberFirstMostVisibleMonth(monthState, viewportPercent = MONTH_VISIBILITY_THRESHOLD)
        // Keyed on the month, so the callback fires on first composition and again each time the
        // dominant month changes, always with that month's first day.
        LaunchedEffect(visibleMonth) {
            onActiveDateChanged(visibleMonth.yearMonth.atStartOfMonth())
        }

        // Runs on each new scrollToDate including the initial one; null does nothing, and passing
        // the same date again does not restart the effect, so repeating a scroll needs a different
        // value.
        LaunchedEffect(scrollToDate) {
            scrollToDate?.let {
                monthState.scrollToMonth(it.yearMonth)
            }
        }

        // Every cell receives the full maps and event list and filters them itself; the click
        // lambda ignores the day it is handed back and uses the captured day.date.
        HorizontalCalendar(
            modifier = Modifier.sentryTag("CalendarMonthView").background(AirtableTheme.colors.background.default),
            state = monthState,
            contentHeightMode = ContentHeightMode.Fill,
            dayContent = { day ->
                DayCellView(
                    rowStateById = rowStateById,
                    day = day,
                    today = today,
                    dayIndexByRowId = rowToDayIndexMap,
                    events = calendarEvents,
                    onClick = {
                        onDateClicked(day.date)
                    }
                )
            },
            monthHeader = {
                MonthHeader(daysOfWeek)
            }
        )
    }
}

/**
 * Returns the ids from eventIds, in their original order, whose date span covers day. Ids without
 * row state or without a start date are skipped, and a missing end date makes the event
 * single-day.
 */
internal fun getEventListForDay(
    day: CalendarDay,
    rowsById: Map<CalendarCompositeRowId, CalendarPageElementRowState>,
    eventIds: List<CalendarCompositeRowId>
): List<CalendarCompositeRowId> {
    // Days in any position other than these three get an empty list.
    if (day.position != DayPosition.MonthDate
        && day.position != DayPosition.InDate
        && day.position != DayPosition.OutDate) {
        return emptyList()
    }
    val eventsThatFallOnThisDay= mutableListOf<CalendarCompositeRowId>()
    for (eventId in eventIds) {
        val rowState = rowsById[eventId] ?: continue
        val start = rowState.startDate?.toLocalDate() ?: continue
        val end = rowState.endDate?.toLocalDate() ?: start
        // Matches the start day, the end day when it is later than the start, or any day strictly
        // between; converting to LocalDate drops the time of day. Example: start on the 3rd, end
        // on the 5th matches the 3rd by the first test, the 4th by the third and the 5th by the
        // second; an end before the start matches only the start day.
        if (start == day.date ||
            (end == day.date && end.isAfter(start)) ||
            (start.isBefore(day.date) && end.isAfter(day.date))) {
            eventsThatFallOnThisDay.add(eventId)
        }
    }
    return eventsThatFallOnThisDay
}

/**
 * Preview with no events and a null date, so it opens on the current month.
 */
@Preview
@Composable
fun CalendarMonthViewPreview() {
    AirtableTheme {
        CalendarMonthView(
            rowStateById = mapOf(),
            calendarEvents = listOf(),
            rowToDayIndexMap = mapOf(),
            date = null,
            onActiveDateChanged = {},
            scrollToDate = null
        )
    }
}

/**
 * Returns a month held in state and updated from a snapshotFlow over the calendar layout, so
 * callers recompose only when the chosen month changes.
 */
@Composable
fun rememberFirstMostVisibleMonth(
    state: CalendarState,
    viewportPercent: Float = 50f,
): CalendarMonth {
    // Recreated when a different CalendarState is passed, and seeded with that state's first
    // visible month until layout reports a result.
    val visibleMonth = remember(state) { mutableStateOf(state.firstVisibleMonth) }
    LaunchedEffect(state) {
        // Null results are dropped, so the previously chosen month is kept instead of being
        // cleared.
        snapshotFlow { state.layoutInfo.firstMostVisibleMonth(viewportPercent) }
            .filterNotNull()
            .collect { visibleMonth.value = it }
    }
    return visibleMonth.value
}

/**
 * Sample rows for previews, with dates relative to LocalDate.now() at the moment this property is
 * first initialized. Several entries share the same row id and range index, and the set keeps
 * insertion order.
 */
internal val bunchOfEvents =
    setOf(
        CalendarPageElementRowState(
            compositeRowId = CalendarCompositeRowId(RowId("rec38298366"), calendarDateRangeIndex = 0),
            startDate = LocalDate.now().minusDays(2).atStartOfDay(),
            endDate = LocalDate.now().plusDays(3).atStartOfDay(),
            title = "My Event 1",
            color = SelectItemColor.BLUE_DARK.backgroundColorRes,
            null,
            null,
            false,
            isDateTime = true
        ),
        CalendarPageElementRowState(
            compositeRowId = CalendarCompositeRowId(RowId("rec38298366"), calendarDateRangeIndex = 0),
            startDate = LocalDate.now().minusDays(2).atStartOfDay(),
            endDate = LocalDate.now().plusDays(3).atStartOfDay(),
            title = "My Event 2",
            color = SelectItemColor.PINK_DARKER.backgroundColorRes,
            null,
            null,
            false,
            isDateTime = true
        ),
        CalendarPageElementRowState(
            compositeRowId = CalendarCompositeRowId(RowId("rec38298366"), calendarDateRangeIndex = 1),
            startDate = LocalDate.now().atStartOfDay(),
            endDate = LocalDate.now().plusDays(3).atStartOfDay(),
            title = "My Event 3",
            color = SelectItemColor.GRAY_DARK.backgroundColorRes,
            null,
            null,
            false,
            isDateTime = true
        ),
        CalendarPageElementRowState(
            compositeRowId = CalendarCompositeRowId(RowId("rec38298366"), calendarDateRangeIndex = 1),
            startDate = LocalDate.now().minusDays(2).atStartOfDay(),
            endDate = LocalDate.now().minusDays(2).atStartOfDay(),
            title = "My Event 3",
            color = SelectItemColor.PURPLE.backgroundColorRes,
            null,
            null,
            false,
            isDateTime = true
        ),
        CalendarPageElementRowState(
            compositeRowId = CalendarCompositeRowId(RowId("rec38298366"), calendarDateRangeIndex = 2),
            startDate = LocalDate.now().minusDays(5).atStartOfDay(),
            endDate = LocalDate.now().minusDays(3).atStartOfDay(),
            title = "My Event 3",
            color = SelectItemColor.GREEN_MEDIUM.backgroundColorRes,
            null,
            null,
            false,
            isDateTime = true
        ),
        CalendarPageElementRowState(
            compositeRowId = CalendarCompositeRowId(RowId("rec38298366"), calendarDateRangeIndex = 2),
            startDate = LocalDate.now().minusDays(2).atStartOfDay(),
            endDate = LocalDate.now().plusDays(3).atStartOfDay(),
            title = "My Event 4",
            color = SelectItemColor.YELLOW_DARK.backgroundColorRes,
            null,
            null,
            false,
            isDateTime = true
        ),
        CalendarPageElementRowState(
            compositeRowId = CalendarCompositeRowId(RowId("rec38298366"), calendarDateRangeIndex = 2),
            startDate = LocalDate.now().minusDays(1).atStartOfDay(),
            endDate =  LocalDate.now().atStartOfDay(),
            title = "My Event 10",
            color = SelectItemColor.BLUE_DARK.backgroundColorRes,
            null,
            null,
            false,
            isDateTime = true
        )
    )

/**
 * Maps each sample row's compositeRowId to its position in bunchOfEvents; where ids compare equal,
 * toMap keeps the later index.
 */
internal val bunchOfEventMapped = bunchOfEvents
    .mapIndexed { i, event ->
        event.compositeRowId to i
    }.toMap()

/**
 * Height of each event bar and of the fill boxes inside the indicators.
 */
internal val eventHeight = 16.dp


/**
 * Draws one grid cell: the day number, circled when it is today, over a background that is darker
 * on weekends, and below it the bars for the events covering the day. The whole cell is clickable
 * and reports its day.
 */
@Composable
internal fun DayCellView(
    rowStateById: Map<CalendarCompositeRowId, CalendarPageElementRowState>,
    day: CalendarDay,
    today: LocalDate?,
    dayIndexByRowId: Map<CalendarCompositeRowId, Int>,
    events: List<CalendarCompositeRowId>,
    onClick: (CalendarDay) -> Unit

) {
    val shouldShowEventHighlight = today == day.date

    val eventHighlightColor =
        if (shouldShowEventHighlight) AirtableTheme.colors.blueExtended.normal
        else Color.Unspecified


    // Today's number is white on the circle; other dates of the shown month use the inherited text
    // colour, and in- or out-dates from neighbouring months are dimmed.
    val textColor =
        if (shouldShowEventHighlight) Color.White
        else if (day.position == DayPosition.MonthDate) Color.Unspecified
        else AirtableTheme.colors.quietest

    // Saturday and Sunday are fixed as the weekend regardless of the locale's first day of week.
    val isWeekend =
        (day.date.dayOfWeek == DayOfWeek.SUNDAY || day.date.dayOfWeek == DayOfWeek.SATURDAY)

    val color =
        if (isWeekend) AirtableTheme.colors.background.subtler
        else AirtableTheme.colors.background.default

    // The borders are drawn after the background so they paint over it, and clickable follows
    // fillMaxSize so the entire cell reacts to taps.
    val outgoingModifier  = Modifier
        .sentryTag("DayCellView")
        .fillMaxSize()
        .background(color)
        .dayCellBorder()
        .clickable {
            onClick(day)
        }

    Column(
        modifier = outgoingModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The circle is drawn between the two paddings, so it covers the text plus Spacing.small
        // on each side but not the top Spacing.xxsmall; its radius is half that padded width.
        Text(
            text = day.date.dayOfMonth.toString(),
            modifier = Modifier.sentryTag("DayCellView")
                .padding(top = Spacing.xxsmall)
                .drawBehind {
                    drawCircle(
                        eventHighlightColor,
                        radius = size.width / 2f,
                        center = Offset(
                            size.width / 2f,
                            size.height / 2f
                        )
                    )
                }
                .padding(Spacing.small),
            style = AirtableTheme.typography.text.largeNormal,
            fontWeight = FontWeight.Medium,
            color = textColor
        )

        // The event list is filtered for this day on every recomposition of the cell, then laid
        // out together with the shared index map.
        DayEventHorizontalBar(
            rowStateById,
            modifier = Modifier.sentryTag("DayCellView")
                .fillMaxSize(),
            day,
            dayIndexByRowId,
            getEventListForDay(day, rowStateById, events)
        )
    }
}
/**
 * Stroke width shared by MonthHeader and dayCellBorder so header and grid lines match.
 */
private val borderSize = 1.dp

/**
 * Draws only the bottom and right edges, so each shared edge between neighbouring cells gets one
 * line instead of two; the top row relies on the header's bottom line, and the leftmost column has
 * no left line.
 */
@Composable
fun Modifier.dayCellBorder(): Modifier {
    val borderColor = AirtableTheme.colors.border.subtle
    return this.drawBehind {
        // Draw bottom border
        drawLine(
            color = borderColor,
            start = Offset(0f, size.height),
            end = Offset(size.width, size.height),
            strokeWidth = borderSize.toPx()
        )
        // Draw right border
        drawLine(
            color = borderColor,
            start = Offset(size.width, 0f),
            end = Offset(size.width, size.height),
            strokeWidth = borderSize.toPx()
        )
    }
}

/**
 * Lays out the day's events through DayLayout and, for each one, builds a bar of eventHeight
 * clipped to its outer shape, then picks the indicator from where this day sits in the event's
 * span.
 */
@Composable
private fun DayEventHorizontalBar(
    rowStateById: Map<CalendarCompositeRowId, CalendarPageElementRowState>,
    modifier: Modifier = Modifier,
    day: CalendarDay,
    dayIndexByRowId: Map<CalendarCompositeRowId, Int>,
    events: List<CalendarCompositeRowId> = emptyList(),
) {
    DayLayout(rowStateById, events, Modifier.sentryTag("DayEventHorizontalBar").then(modifier).fillMaxSize()) { event ->
        val scopedIndex = dayIndexByRowId[event.compositeRowId] ?: 0

        // Events without a colour fall back to grayLight2.
        val color = colorResource(event.color ?: R.color.grayLight2)
        val contentModifier = Modifier.eventData(scopedIndex, event)
        // Single-day is decided by length alone, while first and last day compare this cell's date
        // with the event's start and end dates; a null date leaves the matching flag false.
        val isSingleDay = event.length == 0
        val isFirstDay = day.date == event.startDate?.toLocalDate()
        val isLastDay = day.date == event.endDate?.toLocalDate()
        // Only the outer shape is used here; each indicator fetches its own pair.
        val (outgoingShape, _) = getClipShapes(
            isSingleDay = isSingleDay,
            isStartEdge = isFirstDay,
            isEndEdge = isLastDay
        )
        BoxWithConstraints(
            contentAlignment = Alignment.CenterStart,
            modifier = Modifier.sentryTag("DayEventHorizontalBar")
                .then(contentModifier)
                .padding(0.dp)
                .fillMaxWidth()
                .height(eventHeight)
                .clip(outgoingShape)
        ) {
            // Order matters: a single-day event never reaches the edge branches, and a multi-day
            // event whose first and last day both equal this date is drawn as a start edge.
            when {
                isSingleDay -> SingleDayIndicator(scopedIndex, event)
                isFirstDay -> MultiDayIndicatorEdge(isStartEdge = true, modifier = contentModifier, color = color)
                isLastDay -> MultiDayIndicatorEdge(isStartEdge = false, modifier = contentModifier, color = color)
                else -> MultiDayIndicatorMiddle(color = color, modifier = contentModifier)
            }
        }
    }
}
/**
 * Draws the part of a multi-day bar between its first and last days: a darkened band with the
 * event colour inset 1dp at top and bottom only, so the fill runs to both cell edges and joins
 * neighbouring segments.
 */
@Composable
internal fun MultiDayIndicatorMiddle(
    color: Color,
    modifier: Modifier
) {
    // Ten percent black composited over the event colour gives the darker rim tone, and the result
    // stays opaque when the event colour is opaque.
    val scrimColor = Color.Black.copy(alpha = 0.1f)
    // IntrinsicSize.Max sizes the darkened band to the height of the eventHeight fill box inside
    // it.
    val boxModifier = modifier
        .padding(top = Spacing.xxsmall)
        .fillMaxWidth()
        .height(IntrinsicSize.Max)
        .background(scrimColor.compositeOver(color))
    val indicatorContents = Modifier.sentryTag("MultiDayIndicatorMiddle")
        .then(boxModifier)
    Box(
        modifier = indicatorContents,
        contentAlignment = Alignment.TopStart
    ) {
        val contentModifier = Modifier
            .fillMaxWidth()
            .height(eventHeight)
        Box(
            modifier = Modifier.sentryTag("MultiDayIndicatorMiddle")
                .then(contentModifier)
                .padding(top = 1.dp, bottom = 1.dp)
                .background(color)
        )
    }
}

/**
 * Preview of a middle segment in dark blue.
 */
@Preview
@Composable
private fun MultiDayIndicatorMiddlePreview() {
    AirtableTheme {
        MultiDayIndicatorMiddle(
            color = colorResource(SelectItemColor.BLUE_DARK.backgroundColorRes),
            modifier = Modifier
        )
    }
}

/**
 * Returns the outer and inner clip for a bar segment, checking single-day first, then start, then
 * end; for example isSingleDay false with both edges true yields the start pair.
 */
private fun getClipShapes(
    isSingleDay: Boolean, isStartEdge: Boolean, isEndEdge: Boolean
): Pair<Shape, Shape> {
    return if (isSingleDay) {
        Pair(CLIP_SINGLE_DAY_EVENT_OUTER, CLIP_SINGLE_DAY_EVENT_INNER)
    } else if (isStartEdge) {
        Pair(CLIP_MULTI_DAY_EVENT_START_OUTER, CLIP_MULTI_DAY_EVENT_START_INNER)
    } else if (isEndEdge) {
        Pair(CLIP_MULTI_DAY_EVENT_END_OUTER, CLIP_MULTI_DAY_EVENT_END_INNER)
    } else {
        Pair(CLIP_MULTI_DAY_EVENT_MIDDLE_OUTER, CLIP_MULTI_DAY_EVENT_MIDDLE_INNER)
    }
}

/**
 * Draws the first or last segment of a multi-day bar: the closed side gets Spacing.xxsmall of
 * outer padding, rounded corners and a 1dp darker rim, while the open side has no padding so it
 * meets the next cell's segment.
 */
@Composable
internal fun MultiDayIndicatorEdge(
    isStartEdge: Boolean,
    modifier: Modifier,
    color: Color
) {
    // isEndEdge is always the opposite of isStartEdge, so the first day gets the start pair and
    // the last day the end pair.
    val (outerClip, innerClip) = getClipShapes(
        isSingleDay = false, isStartEdge = isStartEdge, isEndEdge = !isStartEdge
    )
    val scrimColor = AirtableTheme.colors.black.copy(alpha = 0.1f)
    val startPadding = if (isStartEdge) Spacing.xxsmall else 0.dp
    val endPadding = if (isStartEdge) 0.dp else Spacing.xxsmall
    val boxModifier = modifier
        .padding(
            start = startPadding,
            top = Spacing.xxsmall,
            end = endPadding,
            bottom = 0.dp
        )
        .fillMaxWidth()
        .height(IntrinsicSize.Max)
        .clip(outerClip)
        .background(scrimColor.compositeOver(color))
    val indicatorContents = Modifier.sentryTag("MultiDayIndicatorEdge")
        .then(boxModifier)
    Box(
        modifier = indicatorContents,
        contentAlignment = Alignment.TopStart
    ) {
        val contentModifier = Modifier
            .fillMaxWidth()
            .height(eventHeight)
        // The 1dp inset is applied on the closed side, top and bottom; the open side stays flush
        // so the fill continues into the adjacent segment without a rim.
        val startExtraPadding = if (isStartEdge) 1.dp else 0.dp
        val endExtraPadding = if (isStartEdge) 0.dp else 1.dp
        Box(
            modifier = Modifier.sentryTag("MultiDayIndicatorEdge")
                .then(contentModifier)
                .padding(
                    start = startExtraPadding,
                    top = 1.dp,
                    end = endExtraPadding,
                    bottom = 1.dp
                )
                .clip(innerClip)
                .background(color)
        )
    }
}

/**
 * Preview placing a start edge and an end edge side by side at equal width, showing how the two
 * meet.
 */
@Preview
@Composable
private fun MultiDayIndicatorEdgePreview() {
    AirtableTheme {
        Row {
            MultiDayIndicatorEdge(
                isStartEdge = true,
                modifier = Modifier.weight(1f),
                color = colorResource(SelectItemColor.BLUE_DARK.backgroundColorRes)
            )
            MultiDayIndicatorEdge(
                isStartEdge = false,
                modifier = Modifier.weight(1f),
                color = colorResource(SelectItemColor.BLUE_DARK.backgroundColorRes)
            )
        }
    }
}

/**
 * Draws a bar confined to one cell, padded by Spacing.xxsmall on both sides and the top, with
 * rounded outer and inner corners and a 1dp rim all round.
 */
@Composable
internal fun SingleDayIndicator(index: Int, event: CalendarPageElementRowState) {
    // The rim tone comes from eventColorOrDefault with grayLight2 as the default, while the inner
    // fill resolves event.color itself with the same fallback.
    val eventColor = event.eventColorOrDefault(
        defaultColor = R.color.grayLight2
    )
    val (outerClip, innerClip) = getClipShapes(
        isSingleDay = true, isStartEdge = false, isEndEdge = false
    )
    val startPadding = Spacing.xxsmall
    val endPadding = Spacing.xxsmall
    // eventData needs DayScope as its receiver, which with(DayScope) supplies here.
    val boxModifier = with(DayScope) {
        Modifier
            .padding(
                start = startPadding,
                top = Spacing.xxsmall,
                end = endPadding
            )
            .eventData(index, event)
    }
    val scrimColor = AirtableTheme.colors.black.copy(alpha = 0.1f)
    val indicatorContents = Modifier.sentryTag("SingleDayIndicator")
        .then(boxModifier)
        .fillMaxWidth()
        .height(IntrinsicSize.Max)
        .clip(outerClip)
        .background(scrimColor.compositeOver(eventColor))
    Box(
        modifier = indicatorContents,
        contentAlignment = Alignment.TopStart
    ) {
        // Padding comes before clip, so the small-radius fill sits 1dp inside the medium-radius
        // outer clip and leaves the darker rim visible around it.
        val contentModifier = Modifier
            .fillMaxWidth()
            .height(eventHeight)
            .padding(1.dp)
            .clip(innerClip)
        Box(
            modifier = Modifier.sentryTag("SingleDayIndicator")
                .then(contentModifier)
                .background(colorResource(event.color ?: R.color.grayLight2))
        )
    }
}

/**
 * Preview using the first sample row.
 */
@Preview
@Composable
private fun SingleDayIndicatorPreview() {
    AirtableTheme {
        SingleDayIndicator(0, bunchOfEvents.first())
    }
}
