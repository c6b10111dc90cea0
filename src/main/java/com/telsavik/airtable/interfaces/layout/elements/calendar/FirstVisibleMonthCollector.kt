package com.telsavik.airtable.interfaces.layout.elements.calendar

import androidx.compose.runtime.MutableState
import com.kizitonwose.calendar.core.CalendarMonth
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that stores each emitted month as the calendar's visible month.
 */
internal class FirstVisibleMonthCollector(
    private val visibleMonth: MutableState<CalendarMonth>,
) : FlowCollector<CalendarMonth> {

    /**
     * Each emission replaces the state value, so only the latest month is kept and recomposition
     * follows that state.
     */
    override suspend fun emit(month: CalendarMonth) {
        visibleMonth.value = month
    }
}
