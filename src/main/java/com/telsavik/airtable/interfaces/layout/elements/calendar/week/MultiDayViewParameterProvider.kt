/*
 * Supplies Compose previews with six lists of calendar rows, each built by copying entries of
 * previewEvents and overriding only their start and end times. The times are relative to the
 * moment the provider is created, so the cases cover an event spanning a week, overlapping events,
 * one running from ten days ago to ten days ahead, one ending now, and one starting six days
 * ahead.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar.week

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.telsavik.airtable.interfaces.layout.elements.calendar.CalendarPageElementRowState
import java.time.LocalDateTime

internal class MultiDayViewParameterProvider : PreviewParameterProvider<List<CalendarPageElementRowState>> {
    /**
     * Every LocalDateTime.now() call runs once when the property is initialised, so a provider
     * instance keeps the same dates afterwards; start and end may differ by a few nanoseconds even
     * when both read "now".
     */
    override val values: Sequence<List<CalendarPageElementRowState>> =
        sequenceOf(
            listOf(
                previewEvents.first().copy(
                    startDate = LocalDateTime.now(),
                    endDate = LocalDateTime.now().plusDays(7)
                ),
                previewEvents[1].copy(
                    startDate = LocalDateTime.now(),
                    endDate = LocalDateTime.now().plusDays(1)
                )
            ),
            listOf(
                previewEvents.first().copy(
                    startDate = LocalDateTime.now(),
                    endDate = LocalDateTime.now().plusDays(2)
                ),
                previewEvents[2].copy(
                    startDate = LocalDateTime.now(),
                    endDate = LocalDateTime.now().plusDays(2)
                ),
                previewEvents[1].copy(
                    startDate = LocalDateTime.now().plusDays(3),
                    endDate = LocalDateTime.now().plusDays(4)
                )
            ),
            listOf(
                previewEvents[0].copy(
                    startDate = LocalDateTime.now().plusDays(1),
                    endDate = LocalDateTime.now().plusDays(3)
                )
            ),
            listOf(
                previewEvents[1].copy(
                    startDate = LocalDateTime.now().minusDays(10),
                    endDate = LocalDateTime.now().plusDays(10)
                )
            ),
            listOf(
                previewEvents[1].copy(
                    startDate = LocalDateTime.now().minusDays(10),
                    endDate = LocalDateTime.now()
                )
            ),
            listOf(
                previewEvents[0].copy(
                    startDate = LocalDateTime.now().plusDays(6),
                    endDate = LocalDateTime.now().plusDays(10)
                )
            ),
        )
}
