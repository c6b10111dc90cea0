/*
 * Previews the timed week grid by passing GridLayoutWithTimes the previewEventsWithTime events and
 * a day lambda that draws one event with WeekDayComposable.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar.week

import com.telsavik.airtable.common.ui.compose.testdata.previewDummy
import androidx.compose.runtime.Composable
import com.telsavik.airtable.interfaces.layout.elements.calendar.CalendarPageElementRowState
import java.time.LocalDateTime

private object GridLayoutWithTimesPreviews {
    /**
     * Has the receiver and parameter shape that dayComposable takes. Its week runs from five days
     * before now to seven days after, twelve days in all, and row navigation is a preview dummy.
     */
    private val weekDayWithTimePreview: @Composable WeekDayWithTimeScope.(event: CalendarPageElementRowState) -> Unit = { event ->
        WeekDayComposable(
            currentWeek = CalendarWeekPageItem(
                DateRange(LocalDateTime.now().minusDays(5), LocalDateTime.now().plusDays(7)),
                emptyList(),
                previewEventsWithTime.toList().map { it.compositeRowId },
                emptyList(),
                previewEventsWithTimeIndexMap,
            ),
            state = event,
            navigateToRow = previewDummy(),
        )
    }

    private val gridLayoutWithTimesPreview: @Composable () -> Unit = {
        GridLayoutWithTimes(
            events = previewEventsWithTime,
            dayComposable = weekDayWithTimePreview,
        )
    }
}
