/*
 * Collects page indices and reports the week start for each: index 2 gives the adjusted range's
 * start date plus two weeks.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar.week

import java.time.LocalDate

import kotlinx.coroutines.flow.FlowCollector

internal class ActiveDateCollector(
    private val onActiveDateChanged: (LocalDate) -> Unit,
    private val uiState: CalendarWeekUiState,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val date = uiState.calendarAdjustedRange.startDate.plusWeeks(value.toLong())
        onActiveDateChanged(date)
    }
}
