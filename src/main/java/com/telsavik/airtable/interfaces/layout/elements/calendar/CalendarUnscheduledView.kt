/*
 * Shows calendar rows as a padded, scrollable list under one pinned header that states how many
 * events were passed in. CalendarUnscheduledView puts the whole id list into a one-entry map keyed
 * by its size. It then emits a sticky header from that key, followed by one DayEventView for each
 * id whose row state is found in rowsById. DayStickyHeader turns the count into a pluralised
 * label. The previews show the header for one and eleven events, and the list with a single row.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar

import com.telsavik.airtable.common.ui.compose.testdata.previewDummy
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.InterfaceNavigationCallbacks
import com.telsavik.airtable.model.lib.api.SelectItemColor
import com.telsavik.airtable.model.lib.interfaces.calendars.CalendarCompositeRowId

import java.time.LocalDate

/**
 * Fills the full width with the default background colour, so rows scrolling beneath the pinned
 * header are covered rather than showing through.
 */
@Composable
private fun DayStickyHeader(
    eventCount: Int,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AirtableTheme.colors.background.default),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // eventCount is passed twice: once to pick the plural form and once as the format
        // argument, so 11 selects the plural form and fills in "11".
        Text(
            modifier = Modifier.padding(vertical = Spacing.normal),
            text = pluralStringResource(R.plurals.calendar_unscheduled_events_count, eventCount, eventCount),
            style = AirtableTheme.typography.text.largeNormal,
            fontWeight = FontWeight.Normal,
        )
    }
}

@Preview(name = "Day Sticky Header", showBackground = true, widthDp = 1000)
@Composable
private fun DayStickyHeaderPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // 1 event
        DayStickyHeader(eventCount = 1)

        // 11 events
        DayStickyHeader(eventCount = 11)
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CalendarUnscheduledView(
    rowsById: Map<CalendarCompositeRowId, CalendarPageElementRowState>,
    calendarEvents: List<CalendarCompositeRowId>,
    navigationCallbacks: InterfaceNavigationCallbacks,
    modifier: Modifier = Modifier,
) {
    // Remembered so the scroll position survives recomposition.
    val state = rememberLazyListState()

    // All events go under a single sticky header keyed by the event count
    val uniqueDateEventsMap = mutableMapOf<Int, List<CalendarCompositeRowId>>().apply {
        // The map always holds exactly one entry whose key is the list size; three events give {3:
        // [a, b, c]}, and an empty list gives {0: []}, which still shows a header for zero events.
        // It is rebuilt on every recomposition.
        put(calendarEvents.size, calendarEvents)
    }

    Row(
        modifier = modifier
            .padding(horizontal = Spacing.large)
            .fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        LazyColumn(
            state = state,
            verticalArrangement = Arrangement.spacedBy(Spacing.medium),
        ) {
            // Since there is one entry, the sticky header key is unique within the list.
            uniqueDateEventsMap.entries.forEach { (dateInt, events) ->
                stickyHeader(key = dateInt) {
                    DayStickyHeader(
                        eventCount = dateInt,
                    )
                }

                // Items are addressed by position only, with no stable key, so reordering the ids
                // recreates item content rather than moving it.
                items(events.size) { idx ->
                    val compositeRowId = events[idx]
                    // An id without an entry in rowsById renders no event, yet the header count
                    // still includes it because the count comes from calendarEvents.
                    val rowState = rowsById[compositeRowId] ?: return@items
                    DayEventView(
                        state = rowState,
                        callbacks = navigationCallbacks,
                    )
                }
            }
        }
    }
}

@Preview(name = "Unscheduled List", showBackground = true, widthDp = 1000)
@Composable
private fun CalendarUnscheduledViewPreview() {
    // The preview row uses a fixed record id with index 0 as its composite key.
    val compositeRowId = CalendarCompositeRowId(RowId("rec3829273648"), 0)
    // Start and end are both midnight today, giving a zero-length all-day event (isDateTime is
    // false).
    val rowState = CalendarPageElementRowState(
        compositeRowId = compositeRowId,
        startDate = LocalDate.now().atStartOfDay(),
        endDate = LocalDate.now().atStartOfDay(),
        title = "Do Laundry",
        color = SelectItemColor.CYAN.backgroundColorRes,
        coverImage = null,
        recordDetailsNavArgs = null,
        showWarningIcon = false,
        isDateTime = false,
    )

    // The 150 dp height bounds the list, so the preview shows the header and the row within a
    // fixed box.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // load one unscheduled event
        CalendarUnscheduledView(
            rowsById = mapOf(
                rowState.compositeRowId to rowState,
            ),
            calendarEvents = listOf(rowState.compositeRowId),
            navigationCallbacks = previewDummy(),
            modifier = Modifier.height(150.dp)
        )
    }
}
