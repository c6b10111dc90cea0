/*
 * Lays out one week page of the calendar as a column, choosing the page by index from the UI
 * state. The header always appears. In time-grid mode a multi-day event strip follows it. A
 * divider comes next, then either the timed or the date-only week body. In time-grid mode the
 * header and the event strip are indented by the time column width, so they start where that
 * column ends.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar.week

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.interfaces.layout.elements.calendar.CalendarPageElementRowState
import com.telsavik.airtable.model.lib.interfaces.calendars.CalendarCompositeRowId

import io.sentry.compose.SentryModifier.sentryTag

import java.time.LocalDate

/**
 * Content of a single week page: header, optional multi-day events row, divider and the week body.
 */
@Composable
internal fun LazyItemScope.WeekPageContent(
    uiState: CalendarWeekUiState,
    onDayClick: (LocalDate) -> Unit,
    rowsById: Map<CalendarCompositeRowId, CalendarPageElementRowState>,
    page: Int,
) {
    // Indexes pages directly, so page must lie in 0 until pages.size or the list access throws.
    val pageItem = uiState.pages[page]

    // fillParentMaxWidth makes each page span the full width of the lazy list's viewport.
    Column(
            modifier = Modifier.sentryTag("<anonymous>").fillParentMaxWidth()) {
                val showTimeGridView = uiState.showTimeGridView
                // Shared by the header and the event strip; the empty Modifier in date-only mode
                // leaves both unindented.
                val timeColumnPadding =
                    if (showTimeGridView)
                        Modifier.padding(start = timeColumnWidth)
                    else Modifier
                WeekHeader(
                        range = pageItem.dateRange,
                        onDayClick = onDayClick,
                        modifier =
                            Modifier.sentryTag("<anonymous>")
                                .then(timeColumnPadding))

                // The event strip takes slot positions already computed on the page item rather
                // than working them out here.
                if (showTimeGridView) {
                    MultiDayEventView(
                            dateRange = pageItem.dateRange,
                            eventsPositions =
                                pageItem.multiDayEventRowToSlotIndexMap,
                            rowsById = rowsById,
                            modifier =
                                Modifier.sentryTag("<anonymous>").then(timeColumnPadding),
                        )
                }

                // Horizontal divider separating the header from week day columns.
                Divider(
                        modifier = Modifier.sentryTag("<anonymous>")
                            .then(
                                Modifier.fillMaxWidth().padding(top = Spacing.xsmall),
                            ),
                        thickness = borderSize,
                        color =
                            AirtableTheme.colors.background.subtle)

                // The same flag chooses the body, so the header indentation and the body layout
                // always switch together.
                if (showTimeGridView) {
                    WeekContentWithTimes(
                            weekPageItem = pageItem,
                            rowsById = rowsById,
                        )
                } else {
                    WeekContentDateOnly(
                            weekPageItem = pageItem,
                            rowsById = rowsById,
                        )
                }
            }
}
