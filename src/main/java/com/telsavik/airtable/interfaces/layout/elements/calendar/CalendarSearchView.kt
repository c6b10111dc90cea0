/*
 * Shows calendar search results as a vertically scrolling list, with one DayEventView per id in
 * calendarEvents and its row state looked up in rowsById. calendarEvents decides which rows appear
 * and in what order, while rowsById only supplies their data. An id with no entry in the map still
 * takes a list slot but draws nothing. The preview shows one sample row twice, once without and
 * once with the warning icon.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar

import com.telsavik.airtable.common.ui.compose.testdata.previewDummy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.InterfaceNavigationCallbacks
import com.telsavik.airtable.model.lib.api.SelectItemColor
import com.telsavik.airtable.model.lib.interfaces.calendars.CalendarCompositeRowId
import io.sentry.compose.SentryModifier.sentryTag
import java.time.LocalDate

/**
 * List order follows the iteration order of the calendarEvents Set. Map entries whose ids are
 * missing from the set are never shown.
 */
@Composable
fun CalendarSearchView(
    rowsById: Map<CalendarCompositeRowId, CalendarPageElementRowState>,
    calendarEvents: Set<CalendarCompositeRowId>,
    navigationCallbacks: InterfaceNavigationCallbacks,
    modifier: Modifier = Modifier,
) {
    // The remembered list state keeps the scroll position across recompositions. It is created
    // here and not passed in, so callers cannot read or drive the scroll.
    val lazyListState: LazyListState = rememberLazyListState()

    // The caller's modifier comes before padding and fillMaxSize, so its size limits apply first.
    // In the preview, height(150.dp) fixes the height, and fillMaxSize then fills the full width
    // within that height.
    return Row(
        modifier = Modifier
            .sentryTag("CalendarSearchView")
            .then(
                modifier
                    .padding(horizontal = Spacing.large)
                    .fillMaxSize()
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        LazyColumn(
            modifier = Modifier.sentryTag("CalendarSearchView"),
            state = lazyListState,
            reverseLayout = false,
            verticalArrangement = Arrangement.spacedBy(Spacing.medium),
        ) {
            // The Set is turned into a List because the lazy items builder takes a List.
            calendarEvents.toList().let { items ->
                items(items) { calendarCompositeRowId ->
                    rowsById[calendarCompositeRowId]?.let { rowState ->
                        DayEventView(rowState, navigationCallbacks)
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun CalendarSearchViewPreview() {
    // The sample row starts and ends at midnight today, so the preview always shows the current
    // date.
    val rowState = CalendarPageElementRowState(
        compositeRowId = CalendarCompositeRowId(RowId("rec3829273648"), 0),
        startDate = LocalDate.now().atStartOfDay(),
        endDate = LocalDate.now().atStartOfDay(),
        title = "Do Laundry",
        color = SelectItemColor.CYAN.backgroundColorRes,
        coverImage = null,
        recordDetailsNavArgs = null,
        showWarningIcon = false,
        isDateTime = false,
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each copy is limited to 150dp, so both fit stacked in one preview.
        CalendarSearchView(
            rowsById = mapOf(rowState.compositeRowId to rowState),
            calendarEvents = setOf(rowState.compositeRowId),
            navigationCallbacks = previewDummy(),
            modifier = Modifier
                .sentryTag("CalendarSearchViewPreview")
                .then(Modifier.height(150.dp))
        )
        // The second copy differs only in showWarningIcon, so both renderings can be compared one
        // above the other.
        CalendarSearchView(
            rowsById = mapOf(
                rowState.compositeRowId to rowState.copy(
                    showWarningIcon = true,
                )
            ),
            calendarEvents = setOf(rowState.compositeRowId),
            navigationCallbacks = previewDummy(),
            modifier = Modifier
                .sentryTag("CalendarSearchViewPreview")
                .then(Modifier.height(150.dp))
        )
    }
}
