/*
 * Supplies preview parameters for a calendar page. It gives four copies of the shared
 * calendarPageState that differ only in calendarViewMode, so each preview shows the same content
 * in the DAY, WEEK, MONTH and UNSCHEDULED modes, in that order.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.telsavik.airtable.model.lib.interfaces.calendars.CalendarDisplayMode

class CalendarPageStateParameterProvider : PreviewParameterProvider<CalendarPageElementState.Content> {
    override val values = sequenceOf(
        calendarPageState.copy(calendarViewMode = CalendarDisplayMode.DAY),
        calendarPageState.copy(calendarViewMode = CalendarDisplayMode.WEEK),
        calendarPageState.copy(calendarViewMode = CalendarDisplayMode.MONTH),
        calendarPageState.copy(calendarViewMode = CalendarDisplayMode.UNSCHEDULED)
    )
}
