/*
 * Turns a map of calendar rows into swipeable week pages for a week view. buildPages finds the
 * earliest start and latest end among the rows and pads that span by WEEK_PADDING weeks.
 * getWeekCalendarRange then snaps the span to whole locale weeks. On the injected dispatcher,
 * buildPageItem runs once per week, and all pages are published in one uiState value.
 * buildPageItem splits the events touching one week into date-only, timed and multi-day groups
 * with their slot indexes.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar.week

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.interfaces.layout.elements.calendar.CalendarPageElementRowState
import com.telsavik.airtable.interfaces.layout.elements.calendar.getEventsForTimeView
import com.telsavik.airtable.interfaces.layout.elements.calendar.mapRowToDayIndex
import com.telsavik.airtable.interfaces.layout.elements.calendar.mapRowToTimeIndex
import com.telsavik.airtable.interfaces.layout.elements.calendar.CalendarWeekDayIndex
import com.telsavik.airtable.libcouroutine.IoDispatcher
import com.telsavik.airtable.model.lib.interfaces.calendars.CalendarCompositeRowId
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.time.temporal.WeekFields
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CalendarWeekViewModel @Inject constructor(
    @IoDispatcher val coroutineDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Stays null until the first buildPages coroutine finishes; each later call replaces the whole
     * state at once.
     */
    private val _uiState = MutableStateFlow<CalendarWeekUiState?>(null)
    val uiState = _uiState.asStateFlow()

    fun buildPages(rowsById: Map<CalendarCompositeRowId, CalendarPageElementRowState>) {
        val sortedEvents = rowsById.values.filter { it.startDate != null }.minByOrNull { it.startDate!! }
        val sortedEndEvents = rowsById.values.filter { it.endDate != null }.maxByOrNull { it.endDate!! }
        // With no start dates, the span starts from the current time; either way it is widened by
        // WEEK_PADDING weeks.
        val minDate = (sortedEvents?.startDate ?: LocalDateTime.now()).minusWeeks(WEEK_PADDING)
        // The end falls back to the current time when no row has an end date.
        val maxDate = (sortedEndEvents?.endDate ?: sortedEndEvents?.startDate ?: LocalDateTime.now()).plusWeeks(WEEK_PADDING)

        // The first day of the week follows the default locale, so pages may start on Monday or
        // Sunday.
        val weekFields = WeekFields.of(Locale.getDefault())
        val firstDayOfWeek = weekFields.firstDayOfWeek

        val calendarRange = getWeekCalendarRange(minDate, maxDate, firstDayOfWeek)

        // One timed row anywhere switches every page to the time grid.
        val showTimeGridView = rowsById.values.any { it.isDateTime }
        val allEvents = rowsById.values

        viewModelScope.launch(coroutineDispatcher) {
            // Page n covers the first week of the range shifted by n weeks, so the pages run in
            // date order.
            val pages =
                (0 until calendarRange.weeksBetween).map { weeksIn ->
                    buildPageItem(
                        calendarEvents = allEvents.toList(),
                        calendarRange = calendarRange,
                        dateRange = calendarRange.slice(1, ChronoUnit.WEEKS).shift(weeksIn, ChronoUnit.WEEKS),
                        showTimeGridView = showTimeGridView,
                        rowsById = rowsById,
                    )
                }
            _uiState.value = CalendarWeekUiState(
                pages = pages,
                calendarAdjustedRange = calendarRange,
                showTimeGridView = showTimeGridView,
            )
        }
    }

    private fun getWeekCalendarRange(minDate: LocalDateTime, maxDate: LocalDateTime, firstDayOfWeek: DayOfWeek): DateRange {
        // Steps back to the locale's first day of the week. With Monday first and a Thursday
        // minDate, daysUntil gives 3, so the range starts on the Monday before.
        val minCalendarDate = minDate.minusDays(firstDayOfWeek.daysUntil(minDate.dayOfWeek).toLong())
        // WEEKS.between counts whole weeks only, so adding them to the snapped start and then six
        // more days ends the range on the last day of a week.
        val maxCalendarDate = minCalendarDate.plusWeeks(ChronoUnit.WEEKS.between(minCalendarDate, maxDate)).plusDays(WEEK_DAY_COUNT - 1L)
        return DateRange(minCalendarDate, maxCalendarDate)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun buildPageItem(
        calendarEvents: List<CalendarPageElementRowState>,
        calendarRange: DateRange,
        dateRange: DateRange,
        showTimeGridView: Boolean,
        rowsById: Map<CalendarCompositeRowId, CalendarPageElementRowState>
    ): CalendarWeekPageItem {
        // A page whose start and end both fall outside the calendar range gets no events at all.
        if (!calendarRange.isDateInRange(dateRange.startDate) && !calendarRange.isDateInRange(dateRange.endDate)) {
            return CalendarWeekPageItem(
                dateRange = dateRange,
                multiDayEventRowToSlotIndexMap = emptyList(),
                timeSlotEvents = emptyList(),
                dateOnlyEvents = emptyList(),
                weekEventRowToSlotIndexMap = emptyMap()
            )
        }
        val intersectionEvents = calendarEvents.getEventsForTimeView(dateRange)

        val allDayRowIds = intersectionEvents
            .filter { !it.isDateTime }
            .sortedBy { it.length }
            .map { it.compositeRowId }
        // Picks every event at least one unit long, whether timed or not, with the longest first.
        val allDayIds =
            intersectionEvents
                .filter { it.length >= 1 }
                .sortedByDescending { it.length }
                .map{ it.compositeRowId }
        // In grid view only timed single-day events get time slots; otherwise every intersecting
        // event gets a day index with a span of 1.
        val timeIndex = if (showTimeGridView) {
            (intersectionEvents.filter { it.isDateTime && it.multiDayMetaData == null }).mapRowToTimeIndex()
        } else {
            intersectionEvents.mapRowToDayIndex().mapValues { CalendarWeekDayIndex(it.value.toInt(), 1) }
        }

        // Timed events already in allDayIds are removed, so they are left out of the time slot
        // list.
        val timeEventRowIds = intersectionEvents
            .filter { it.isDateTime}
            .map { it.compositeRowId }
            .toMutableList()
            .apply { removeAll(allDayIds) }

        val allQueriedIds = allDayIds + allDayRowIds
        val allQueriedEvents = allQueriedIds.mapNotNull { rowsById[it] }
        val indexedEvents = allQueriedEvents.mapRowToTimeIndex()

        // Only events placed in slot index 0 are kept as multi-day entries.
        val timeEventsIndex = indexedEvents.filter { it.value.index == 0 }

        // Ids not in rowsById are left out.
        val startDates = timeEventsIndex.mapNotNull { entry ->
            rowsById[entry.key]?.let { it to entry.value }
        }

        return CalendarWeekPageItem(
            dateRange = dateRange,
            multiDayEventRowToSlotIndexMap = startDates,
            dateOnlyEvents = allDayRowIds,
            timeSlotEvents = timeEventRowIds,
            weekEventRowToSlotIndexMap = timeIndex,
        )
    }

}

/**
 * Weeks added before the earliest event and after the latest one.
 */
private const val WEEK_PADDING = 200L

const val WEEK_DAY_COUNT = 7

/**
 * Counts days forward from this day to other, from 0 to 6. Monday(1) to Sunday(7) gives (7 - 1 +
 * 7) % 7 = 6, and Sunday to Monday gives 1.
 */
fun DayOfWeek.daysUntil(other: DayOfWeek): Int {
    return (other.value - value + WEEK_DAY_COUNT) % WEEK_DAY_COUNT
}
