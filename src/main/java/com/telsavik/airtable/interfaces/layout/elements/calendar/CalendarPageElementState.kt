/*
 * Describes the states a calendar page element can show: loaded content, an error, loading, or
 * empty. Content holds the rows keyed by composite id, with separate id lists and maps for each
 * calendar layout. The nested withDate helper turns day-modal arguments into a navigation
 * direction.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar

import com.telsavik.airtable.interfaces.destinations.CalendarDayViewModalDestination
import com.telsavik.airtable.interfaces.layout.elements.calendar.daymodal.CalendarDayViewModalNavArgs
import com.telsavik.airtable.model.lib.interfaces.calendars.CalendarCompositeRowId
import com.telsavik.airtable.model.lib.interfaces.calendars.CalendarDisplayMode
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequence
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.rowunits.android.RowUnitStringsResource
import com.ramcosta.composedestinations.spec.Direction
import java.time.LocalDate
import java.util.SortedMap

sealed interface CalendarPageElementState {

    /**
     * When eventsGroupedByStartDate is not supplied, it is an empty sorted map. When filled, its
     * keys iterate in ascending date order.
     */
    data class Content(
        val entryIdentifier: String,
        val rowsById: Map<CalendarCompositeRowId, CalendarPageElementRowState>,
        val unscheduledEventRowIds: List<CalendarCompositeRowId>,
        val eventsSortedForMonthlyView: List<CalendarCompositeRowId>,
        val rowToDayIndexMap: Map<CalendarCompositeRowId, Int>,
        val eventsGroupedByStartDate: SortedMap<LocalDate, List<CalendarCompositeRowId>> = sortedMapOf(),
        val calendarViewMode: CalendarDisplayMode,
        val initialDate: LocalDate,
        val resetInitialDateOnChange: Boolean,
        val isSearching: Boolean,
        val calendarDayViewModalNavArgs: CalendarDayViewModalNavArgs?,
        val rowSequence: RowSequence,
    ) : CalendarPageElementState

    /**
     * Carries only an integer message value, with no exception attached.
     */
    data class Error(val messageRes: Int) : CalendarPageElementState

    data object Loading : CalendarPageElementState

    /**
     * messageArgs defaults to an empty list, so a message with no arguments needs none passed.
     */
    data class Empty(val message: RowUnitStringsResource, val rowUnit: RowUnit, val messageArgs: List<Any> = emptyList()): CalendarPageElementState

    /**
     * This extension is declared inside the interface, so callers need a CalendarPageElementState
     * receiver in scope. copy replaces only the date and keeps every other argument.
     */
    fun CalendarDayViewModalNavArgs.withDate(
        date: LocalDate,
    ): Direction = CalendarDayViewModalDestination(
        navArgs = copy(date = date),
    )
}
