/*
 * Builds Compose preview lambdas for the calendar week view, its header and its date-only and
 * timed content. They are filled from the shared preview events and their row-index maps, over a
 * range from now to seven days later. The content previews come in pairs: a host lambda puts a
 * page id and dummy navigation callbacks into composition locals, then runs the matching inner
 * lambda as its content.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar.week

import com.telsavik.airtable.common.ui.compose.testdata.previewDummy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.interfaces.context.LocalInterfacePageId
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import java.time.LocalDate
import java.time.LocalDateTime

private object CalendarWeekViewPreviews {
    /**
     * The week item and the ui state each get their own DateRange from separate now() calls, so
     * their bounds can differ slightly. The row state cache maps each compositeRowId to its event,
     * and where two events share an id, associateBy keeps the last one.
     */
    private val weekViewPreview: @Composable () -> Unit = {
        val weekStartTime = LocalDateTime.now()
        val weekEndTime = LocalDateTime.now().plusDays(7)
        val currentDateRange = DateRange(weekStartTime, weekEndTime)

        val currentWeekItem = CalendarWeekPageItem(
            DateRange(LocalDateTime.now(), LocalDateTime.now().plusDays(7)),
            emptyList(),
            emptyList(),
            previewEvents.toList().map { it.compositeRowId },
            previewRowIndexMap,
        )

        WeekView(
            calendarId = LocalDate.now(),
            onNavigateToBack = {},
            uiState = CalendarWeekUiState(
                listOf(currentWeekItem),
                currentDateRange,
                false,
            ),
            elementRowStateCache = previewEvents.associateBy { it.compositeRowId },
        )
    }

    private val weekHeaderPreview: @Composable () -> Unit = {
        WeekHeader(
            range = DateRange(LocalDateTime.now(), LocalDateTime.now().plusDays(7)),
            onDayClick = {},
        )
    }

    /**
     * The inner lambda is read only when this lambda runs during composition, so declaring
     * weekContentDateOnlyPreview below this property does not leave content unset.
     */
    private val weekContentDateOnlyHostPreview: @Composable () -> Unit = {
        CompositionLocalProvider(
            LocalInterfacePageId provides PageId("Page123"),
            LocalInterfaceNavigationCallbacks provides previewDummy(),
            content = weekContentDateOnlyPreview,
        )
    }

    private val weekContentDateOnlyPreview: @Composable () -> Unit = {
        WeekContentDateOnly(
            currentWeek = CalendarWeekPageItem(
                DateRange(LocalDateTime.now(), LocalDateTime.now().plusDays(7)),
                emptyList(),
                emptyList(),
                previewEvents.map { it.compositeRowId },
                previewRowIndexMap,
            ),
            elementRowStateCache = previewEvents.associateBy { it.compositeRowId },
        )
    }

    private val weekContentWithTimesHostPreview: @Composable () -> Unit = {
        CompositionLocalProvider(
            LocalInterfacePageId provides PageId("Page123"),
            LocalInterfaceNavigationCallbacks provides previewDummy(),
            content = weekContentWithTimesPreview,
        )
    }

    /**
     * Unlike the date-only preview, the row ids go in the third argument, the fourth list is empty
     * and previewEventsWithTimeIndexMap is the index map, while the state cache is still built
     * from previewEvents.
     */
    private val weekContentWithTimesPreview: @Composable () -> Unit = {
        WeekContentWithTimes(
            currentWeek = CalendarWeekPageItem(
                DateRange(LocalDateTime.now(), LocalDateTime.now().plusDays(7)),
                emptyList(),
                previewEventsWithTime.map { it.compositeRowId },
                emptyList(),
                previewEventsWithTimeIndexMap,
            ),
            elementRowStateCache = previewEvents.associateBy { it.compositeRowId },
        )
    }
}
