/*
 * Fixed preview data for the week calendar: two lists of row states, each paired with a map from
 * composite row id to a CalendarWeekDayIndex. Every date is computed from LocalDate.now() when the
 * top-level properties are initialised, so the events move with the current day rather than
 * pinning a calendar date. The maps refer to list entries by position, so inserting, removing or
 * reordering list entries changes which rows the maps describe. Every row has no cover image, no
 * navigation arguments, no warning icon and isDateTime set to true.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar.week

import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.interfaces.layout.elements.calendar.CalendarPageElementRowState
import com.telsavik.airtable.interfaces.layout.elements.calendar.CalendarWeekDayIndex
import com.telsavik.airtable.model.lib.api.SelectItemColor
import com.telsavik.airtable.model.lib.interfaces.calendars.CalendarCompositeRowId
import java.time.LocalDate

/**
 * Nine rows, indices 0 to 8, all starting at midnight. Only index 2 (today plus 1 to today plus 3)
 * and index 8 (today plus 6 to today plus 16) have an end date; the rest leave endDate null. Index
 * 0 starts eight days before today. The provider above copies indices 0, 1 and 2, so those
 * positions must stay filled.
 */
val previewEvents = listOf(
    CalendarPageElementRowState(
        compositeRowId = CalendarCompositeRowId(rowId = RowId("rec98778634"), calendarDateRangeIndex = 0),
        startDate = LocalDate.now().minusDays(8).atStartOfDay(),
        endDate = null,
        title = "Day 1 - Event 1",
        color = SelectItemColor.PINK_DARKER.backgroundColorRes,
        coverImage = null,
        recordDetailsNavArgs = null,
        showWarningIcon = false,
        isDateTime = true,
    ),
    // Add events for the first day
    CalendarPageElementRowState(
        compositeRowId = CalendarCompositeRowId(rowId = RowId("rec987123"), calendarDateRangeIndex = 0),
        startDate = LocalDate.now().atStartOfDay(),
        endDate = null,
        title = "Day 1 - Event 2",
        color = SelectItemColor.GREEN_DARK.backgroundColorRes,
        coverImage = null,
        recordDetailsNavArgs = null,
        showWarningIcon = false,
        isDateTime = true,
    ),

    // Events for the second day
    CalendarPageElementRowState(
        compositeRowId = CalendarCompositeRowId(rowId = RowId("rec9381233"), calendarDateRangeIndex = 0),
        startDate = LocalDate.now().plusDays(1).atStartOfDay(),
        endDate = LocalDate.now().plusDays(3).atStartOfDay(),
        title = "Day 2 - Event 1",
        color = SelectItemColor.YELLOW_DARK.backgroundColorRes,
        coverImage = null,
        recordDetailsNavArgs = null,
        showWarningIcon = false,
        isDateTime = true,
    ),
    CalendarPageElementRowState(
        compositeRowId = CalendarCompositeRowId(rowId = RowId("rec9834123asd3"), calendarDateRangeIndex = 0),
        startDate = LocalDate.now().plusDays(1).atStartOfDay(),
        endDate = null,
        title = "Day 2 - Event 2 - super long name super long name super long name " +
            "super long name",
        color = SelectItemColor.PURPLE_DARK.backgroundColorRes,
        coverImage = null,
        recordDetailsNavArgs = null,
        showWarningIcon = false,
        isDateTime = true,
    ),

    // Events for third day
    CalendarPageElementRowState(
        compositeRowId = CalendarCompositeRowId(rowId = RowId("rec9847745asd3"), calendarDateRangeIndex = 0),
        startDate = LocalDate.now().plusDays(2).atStartOfDay(),
        endDate = null,
        title = "Day 3 - Event 1",
        color = SelectItemColor.CYAN_DARK.backgroundColorRes,
        coverImage = null,
        recordDetailsNavArgs = null,
        showWarningIcon = false,
        isDateTime = true,
    ),
    CalendarPageElementRowState(
        compositeRowId = CalendarCompositeRowId(rowId = RowId("rec9848866asd3"), calendarDateRangeIndex = 0),
        startDate = LocalDate.now().plusDays(2).atStartOfDay(),
        endDate = null,
        title = "Day 3 - Event 2",
        color = SelectItemColor.PINK_DARKER.backgroundColorRes,
        coverImage = null,
        recordDetailsNavArgs = null,
        showWarningIcon = false,
        isDateTime = true,
    ),

    // Day 4
    CalendarPageElementRowState(
        compositeRowId = CalendarCompositeRowId(rowId = RowId("rec341866asd3"), calendarDateRangeIndex = 0),
        startDate = LocalDate.now().plusDays(3).atStartOfDay(),
        endDate = null,
        title = "Day4 - Event 1",
        color = SelectItemColor.PINK_DARKER.backgroundColorRes,
        coverImage = null,
        recordDetailsNavArgs = null,
        showWarningIcon = false,
        isDateTime = true,
    ),

// Day 5
    CalendarPageElementRowState(
        compositeRowId = CalendarCompositeRowId(rowId = RowId("rec348yf866asd3"), calendarDateRangeIndex = 0),
        startDate = LocalDate.now().plusDays(4).atStartOfDay(),
        endDate = null,
        title = "Day5 - Event 1",
        color = SelectItemColor.PINK_DARKER.backgroundColorRes,
        coverImage = null,
        recordDetailsNavArgs = null,
        showWarningIcon = false,
        isDateTime = true,
    ),

    // Day 7
    CalendarPageElementRowState(
        compositeRowId = CalendarCompositeRowId(rowId = RowId("recxxxxjdhff866asd3"), calendarDateRangeIndex = 0),
        startDate = LocalDate.now().plusDays(6).atStartOfDay(),
        endDate = LocalDate.now().plusDays(16).atStartOfDay(),
        title = "Day7 - Event 1",
        color = SelectItemColor.PINK_DARKER.backgroundColorRes,
        coverImage = null,
        recordDetailsNavArgs = null,
        showWarningIcon = false,
        isDateTime = true,
    ),
)

/**
 * One entry per previewEvents index from 0 to 8, so adding an event to the list also needs an
 * entry here. The second CalendarWeekDayIndex argument is 1 in every entry, and the first argument
 * varies between 0 and 2.
 */
val previewRowIndexMap = mapOf(
    previewEvents[0].compositeRowId to CalendarWeekDayIndex(0, 1),
    previewEvents[1].compositeRowId to CalendarWeekDayIndex(1, 1),
    previewEvents[2].compositeRowId to CalendarWeekDayIndex(0, 1),
    previewEvents[3].compositeRowId to CalendarWeekDayIndex(1, 1),
    previewEvents[4].compositeRowId to CalendarWeekDayIndex(1, 1),
    previewEvents[5].compositeRowId to CalendarWeekDayIndex(2, 1),
    previewEvents[6].compositeRowId to CalendarWeekDayIndex(1, 1),
    previewEvents[7].compositeRowId to CalendarWeekDayIndex(1, 1),
    previewEvents[8].compositeRowId to CalendarWeekDayIndex(2, 1),
)

/**
 * Timed rows on two days. Index 0 runs from 06:01 to 07:31 five days before today, because
 * plusMinutes(90) adds an hour and a half to 06:00. The other four fall three days before today:
 * index 1 runs 01:14 to 02:00, indices 2 and 3 run 01:30 to 03:00, and index 4 runs 02:00 to
 * 03:00. So index 1 overlaps 2 and 3 for thirty minutes, index 4 overlaps them for an hour, and
 * index 1 ends exactly when index 4 starts.
 */
val previewEventsWithTime = listOf(
    CalendarPageElementRowState(
        compositeRowId = CalendarCompositeRowId(rowId = RowId("recsd634123sda"), calendarDateRangeIndex = 0),
        startDate = LocalDate.now().minusDays(5).atStartOfDay()
            .plusHours(6).plusMinutes(1),
        endDate = LocalDate.now().minusDays(5).atStartOfDay()
            .plusHours(6).plusMinutes(90),
        title = "Day 1 - Event 1",
        color = SelectItemColor.CYAN_DARK.backgroundColorRes,
        coverImage = null,
        recordDetailsNavArgs = null,
        showWarningIcon = false,
        isDateTime = true,
    ),
    // Overlapping events on the same day
    CalendarPageElementRowState(
        compositeRowId = CalendarCompositeRowId(rowId = RowId("rec98778634123sda"), calendarDateRangeIndex = 0),
        startDate = LocalDate.now().minusDays(3).atStartOfDay()
            .plusHours(1).plusMinutes(14),
        endDate = LocalDate.now().minusDays(3).atStartOfDay()
            .plusHours(1).plusMinutes(60),
        title = "Day 2 - Event 1",
        color = SelectItemColor.PINK_DARKER.backgroundColorRes,
        coverImage = null,
        recordDetailsNavArgs = null,
        showWarningIcon = false,
        isDateTime = true,
    ),
    CalendarPageElementRowState(
        compositeRowId = CalendarCompositeRowId(rowId = RowId("rec987xxa7234da"), calendarDateRangeIndex = 0),
        startDate = LocalDate.now().minusDays(3).atStartOfDay()
            .plusHours(1).plusMinutes(30),
        endDate = LocalDate.now().minusDays(3).atStartOfDay()
            .plusHours(3),
        title = "Day 2 - Event 2",
        color = SelectItemColor.GREEN_DARK.backgroundColorRes,
        coverImage = null,
        recordDetailsNavArgs = null,
        showWarningIcon = false,
        isDateTime = true,
    ),
    CalendarPageElementRowState(
        compositeRowId = CalendarCompositeRowId(rowId = RowId("rec987xxa7234da"), calendarDateRangeIndex = 0),
        startDate = LocalDate.now().minusDays(3).atStartOfDay()
            .plusHours(1).plusMinutes(30),
        endDate = LocalDate.now().minusDays(3).atStartOfDay()
            .plusHours(3),
        title = "Day 2 - Event 3",
        color = SelectItemColor.YELLOW_DARK.backgroundColorRes,
        coverImage = null,
        recordDetailsNavArgs = null,
        showWarningIcon = false,
        isDateTime = true,
    ),
    CalendarPageElementRowState(
        compositeRowId = CalendarCompositeRowId(rowId = RowId("rec9877234da"), calendarDateRangeIndex = 0),
        startDate = LocalDate.now().minusDays(3).atStartOfDay()
            .plusHours(2),
        endDate = LocalDate.now().minusDays(3).atStartOfDay()
            .plusHours(3),
        title = "Day 2 - Event 3",
        color = SelectItemColor.YELLOW_DARK.backgroundColorRes,
        coverImage = null,
        recordDetailsNavArgs = null,
        showWarningIcon = false,
        isDateTime = true,
    ),
)

/**
 * Keyed by position like previewRowIndexMap. Only the entry for index 0, the lone event on its
 * day, has 1 as its second argument; the four entries for the shared day all use 3. Indices 2 and
 * 3 are built with the same row id and date range index, so their keys are built from equal
 * values.
 */
val previewEventsWithTimeIndexMap = mapOf(
    previewEventsWithTime[0].compositeRowId to CalendarWeekDayIndex(0, 1),
    previewEventsWithTime[1].compositeRowId to CalendarWeekDayIndex(0, 3),
    previewEventsWithTime[2].compositeRowId to CalendarWeekDayIndex(1, 3),
    previewEventsWithTime[3].compositeRowId to CalendarWeekDayIndex(0, 3),
    previewEventsWithTime[4].compositeRowId to CalendarWeekDayIndex(2, 3),
)
