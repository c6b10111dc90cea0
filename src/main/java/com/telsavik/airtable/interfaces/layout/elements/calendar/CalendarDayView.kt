/*
 * Renders a scrolling day-by-day agenda, with each day's rows under a sticky date header. The
 * event ids of each date are resolved to row states, and each multi-day event gets one extra copy
 * for every later day it covers. CalendarDayView adds empty sections for the active date and
 * today, then passes the map through groupedEventsWithMultiDayEvents, which uses
 * expandMultiDayEvents. getDateIndex turns a date into a list position for both the initial scroll
 * and later requested scrolls. Whenever a date header is the first visible item, its date is
 * reported back through onActiveDateChanged.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar

import com.telsavik.airtable.common.ui.compose.testdata.previewDummy
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.R
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.InterfaceNavigationCallbacks
import com.telsavik.airtable.model.lib.api.SelectItemColor
import com.telsavik.airtable.model.lib.interfaces.calendars.CalendarCompositeRowId

import io.sentry.compose.SentryModifier.sentryTag

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.SortedMap

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

/**
 * Shows every date section of calendarEvents in date order, scrolls to scrollToDate whenever that
 * changes, and reports the date of a header whose item is first in the visible items.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CalendarDayView(
    rowsById: Map<CalendarCompositeRowId, CalendarPageElementRowState>,
    date: LocalDate?,
    calendarEvents: SortedMap<LocalDate, List<CalendarCompositeRowId>>,
    navigationCallbacks: InterfaceNavigationCallbacks,
    onActiveDateChanged: (date: LocalDate) -> Unit,
    scrollToDate: LocalDate?,
    modifier: Modifier = Modifier,
) {
    // The active date and today always get a section, even without events.
    if (date != null) {
        // getOrPut writes into the caller's map, so the added empty entries stay in calendarEvents
        // after this call returns.
        calendarEvents.getOrPut(date) { emptyList() }
    }
    // Read again on every recomposition, so a view left open past midnight gains a section for the
    // new day on its next recomposition.
    val today = LocalDate.now()
    if (calendarEvents[today] == null) {
        calendarEvents[today] = emptyList()
    }
    // Dates with no ids become empty sections. All other ids are looked up in rowsById, and ids
    // with no row are dropped. Rows are then keyed by their own start date, or by the
    // relativeStartDate of a multi-day copy, with today as the fallback. A date whose ids are all
    // missing from rowsById gets no section. Where both parts of the map have the same date, the
    // grouped rows replace the empty list.
    val eventsByDate = groupedEventsWithMultiDayEvents(calendarEvents, rowsById)

    // A null scrollToDate gives null here, so the list starts at index 0.
    val scrollIndex = getDateIndex(scrollToDate, eventsByDate)

    // The initial index is used only when the state is first created. Later scroll requests go
    // through the effect keyed on scrollToDate.
    val lazyListState = rememberLazyListState(scrollIndex ?: 0)

    // Keyed on the list state, so this collector runs for as long as that state lives instead of
    // restarting on each recomposition.
    LaunchedEffect(lazyListState) {
        snapshotFlow {
            // Emits null whenever the first visible item is an event row or an empty-day row.
            // filterNotNull drops those, and distinctUntilChanged stops a repeated date from
            // reaching the callback twice.
            lazyListState.layoutInfo.visibleItemsInfo.firstOrNull()?.takeIf {
                // Must match the contentType given to stickyHeader below; otherwise no header is
                // recognised and onActiveDateChanged is never called.
                it.contentType == CONTENT_TYPE_STICKY_HEADER
            }?.key as? LocalDate
        }
            .filterNotNull()
            .distinctUntilChanged()
            .collect { date -> onActiveDateChanged(date) }
    }

    // Restarts only when scrollToDate changes, so asking for the same date twice in a row does not
    // scroll again.
    LaunchedEffect(scrollToDate) {
        val index = getDateIndex(scrollToDate, eventsByDate)
        if (index != null) {
            lazyListState.scrollToItem(index)
        }
    }

    Surface(modifier = Modifier.sentryTag("CalendarDayView")) {
        Row(modifier = Modifier.sentryTag("CalendarDayView").then(modifier.fillMaxSize())) {
            LazyColumn(
                state = lazyListState,
                modifier = Modifier.sentryTag("CalendarDayView"),
                verticalArrangement = Arrangement.spacedBy(Spacing.medium)
            ) {
                // The sorted map is iterated in date order, which is the same order getDateIndex
                // counts items in.
                eventsByDate.forEach { (date, rows) ->
                    stickyHeader(date, contentType = CONTENT_TYPE_STICKY_HEADER) {
                        // The LocalDate is the header's item key; the active-date flow casts the
                        // key back to LocalDate and isSticky compares against it.
                        DayStickyHeader(
                            date = date,
                            isToday = date == LocalDate.now(),
                            isSticky = lazyListState.layoutInfo.visibleItemsInfo.firstOrNull()?.let { it.key == date }
                        )
                    }
                    // An empty section still shows a placeholder row so the header does not stand
                    // alone.
                    if (rows.isEmpty()) {
                        item { EmptyDayItemContent() }
                    } else {
                        items(rows) { row ->
                            CalendarDayViewItem(
                                calendarRowState = row,
                                navigationCallbacks = navigationCallbacks
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Placeholder row under a date that has no events.
 */
@Composable
private fun EmptyDayItemContent() {
    Text(
        text = stringResource(R.string.calendar_single_date_no_data),
        style = AirtableTheme.typography.text.smallNormal,
        color = AirtableTheme.colors.foreground.subtle,
        modifier = Modifier.padding(horizontal = Spacing.large),
    )
}

/**
 * One event row of a date section.
 */
@Composable
private fun CalendarDayViewItem(
    calendarRowState: CalendarPageElementRowState,
    navigationCallbacks: InterfaceNavigationCallbacks,
) {
    DayEventView(
        state = calendarRowState,
        callbacks = navigationCallbacks,
        modifier = Modifier.padding(horizontal = Spacing.large),
    )
}

/**
 * Groups the rows of all calendar events, including the extra parts of multi day events, by the date they are shown on.
 */
private fun groupedEventsWithMultiDayEvents(
    calendarEvents: SortedMap<LocalDate, List<CalendarCompositeRowId>>,
    rowsById: Map<CalendarCompositeRowId, CalendarPageElementRowState>,
): SortedMap<LocalDate, List<CalendarPageElementRowState>> =
    (calendarEvents.filterValues { it.isEmpty() }.mapValues { emptyList<CalendarPageElementRowState>() } +
        calendarEvents.values
        .flatMap { compositeRowIds -> compositeRowIds.mapNotNull { compositeRowId -> rowsById[compositeRowId] } }
        .expandMultiDayEvents()
        .groupBy { row -> row.multiDayMetaData?.relativeStartDate ?: row.startDate?.toLocalDate() ?: LocalDate.now() })
        .toSortedMap()

/**
 * Returns the list together with a copy of each multi day event for every further part of it (parts 2 up to its
 * length). Each copy carries [CalendarPageElementRowState.MultiDayMetaData] with its part number, the event length and
 * its relative start date. The result is sorted by start time.
 */
private fun List<CalendarPageElementRowState>.expandMultiDayEvents(): List<CalendarPageElementRowState> {
    // Starts from all the original rows; the copies for later days are appended to this list.
    val expandedMultiDayEvents = this.toMutableList()
    this.forEach { originalCalendarEvent ->
        if (originalCalendarEvent.startDate != null && originalCalendarEvent.endDate != null && !originalCalendarEvent.isSingleDay()) {
            // length and isSingleDay come from the row type; a length below 2 makes the range
            // below empty and adds no copies.
            val length = originalCalendarEvent.length
            (2..length).forEach { splitPartNumber ->
                val relativeCopyDate = originalCalendarEvent.startDate.toLocalDate().plusDays(splitPartNumber - 1L)
                // Each copy keeps the original's startDate, so the time sort below places it among
                // the other rows by the original event's time of day. Example: an event starting
                // on day D with length 3 gets part 2 on D+1 and part 3 on D+2.
                val copy = originalCalendarEvent.copy(
                    multiDayMetaData = CalendarPageElementRowState.MultiDayMetaData(
                        dayIndex = splitPartNumber,
                        totalDays = length,
                        relativeStartDate = relativeCopyDate,
                    )
                )
                expandedMultiDayEvents.add(copy)
            }
        }
    }
    // The sort is by time of day only, because grouping by date happens afterwards. Rows with a
    // null startDate compare as null and come first, and sortedBy keeps the existing order for
    // equal times.
    return expandedMultiDayEvents.sortedBy { original ->
        original.startDate?.toLocalTime()
    }.toList()
}

/**
 * Gets the starting index of the given date, based on the total size of each date and its rows prior to the date param.
 */
private fun getDateIndex(
    date: LocalDate?,
    eventsWithMultiDayEvents: SortedMap<LocalDate, List<CalendarPageElementRowState>>,
): Int? {
    // A null date means no scroll target.
    if (date == null) return null

    // Each earlier section takes one header item plus one item per row. Example: earlier sections
    // holding 2 and 3 rows give (2+1)+(3+1)=7, the index of the target's header. A date with no
    // section gives the position where the next later section starts.
    return eventsWithMultiDayEvents.entries
        .filter { it.key.isBefore(date) }
        .sumOf { it.value.size + 1 }
}

@Composable
@Preview
private fun CalendarDayViewPreview() {

    // A single row whose start and end are both the start of today, reused by both previews.
    val multiDayAutoStandbyRow = CalendarPageElementRowState(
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

    AirtableTheme {
        Column {
            // The fixed height bounds the LazyColumn, which cannot take unbounded height inside a
            // Column.
            CalendarDayView(
                modifier = Modifier.sentryTag("CalendarDayViewPreview").then(Modifier.height(150.dp)),
                rowsById = mapOf(multiDayAutoStandbyRow.compositeRowId to multiDayAutoStandbyRow),
                date = LocalDate.now(),
                calendarEvents = sortedMapOf(
                    LocalDate.now() to listOf(multiDayAutoStandbyRow.compositeRowId),
                ),
                navigationCallbacks = previewDummy(),
                onActiveDateChanged = {},
                scrollToDate = null,
            )
            // Same as above, except that endDate is copied from startDate.
            CalendarDayView(
                modifier = Modifier.sentryTag("CalendarDayViewPreview").then(Modifier.height(150.dp)),
                rowsById = mapOf(
                    multiDayAutoStandbyRow.compositeRowId to multiDayAutoStandbyRow.copy(endDate = multiDayAutoStandbyRow.startDate)
                ),
                date = LocalDate.now(),
                calendarEvents = sortedMapOf(
                    LocalDate.now() to listOf(multiDayAutoStandbyRow.compositeRowId),
                ),
                navigationCallbacks = previewDummy(),
                onActiveDateChanged = {},
                scrollToDate = null,
            )
        }
    }
}

/**
 * Draws a full-width date label on the default background, colored blue-extended when isToday is
 * true.
 */
@Composable
private fun DayStickyHeader(date: LocalDate, isToday: Boolean, isSticky: Boolean?) {

    // Gives the full weekday, full month name and two-digit day of the month in the device's
    // default locale.
    val formatter = DateTimeFormatter.ofPattern(DAILY_VIEW_LIST_HEADER_DATE_FORMAT, Locale.getDefault())

    // Animates between the sticky and not-sticky states; elevation becomes stickyHeaderElevation
    // only when isSticky is exactly true, and 0.dp for false or null.
    val stickyHeaderTransition = updateTransition(isSticky, label = STICKY_HEADER_ANIMATION_LABEL)
    val elevation by stickyHeaderTransition.animateDp(
        label = STICKY_HEADER_ANIMATION_LABEL,
    ) { isDateHeaderSticking ->
        if (isDateHeaderSticking == true) stickyHeaderElevation else 0.dp
    }

    // The background is drawn before the clip, so only content drawn after it is clipped.
    Column(
        modifier = Modifier
            .sentryTag("DayStickyHeader").then(
                Modifier
                    .fillMaxWidth()
                    .background(AirtableTheme.colors.background.default)
                    .clip(GenericShape { size, _ ->
                        lineTo(size.width, 0f)
                        // The shape runs from the top edge down to Float.MAX_VALUE, so content is
                        // clipped at the top and sides but not below the header's bottom edge.
                        lineTo(size.width, Float.MAX_VALUE)
                        lineTo(0f, Float.MAX_VALUE)
                    })
            )
    ) {

        // The date text uses the large text style with normal weight, padded on all sides.
        Text(
            text = date.format(formatter),
            modifier = Modifier
                .sentryTag("DayStickyHeader").then(
                    Modifier
                        .padding(
                            horizontal = Spacing.large,
                            vertical = Spacing.normal,
                        )
                ),
            style = AirtableTheme.typography.text.largeNormal,
            fontWeight = FontWeight.Normal,
            color =
                if (isToday) AirtableTheme.colors.blueExtended.normal
                else AirtableTheme.colors.foreground.default,
        )
    }
}

/**
 * Shows a today header in the sticky state above yesterday's header in the non-sticky state, each
 * in a box 100.dp high.
 */
@Composable
@Preview
private fun DayStickyHeaderPreview() {
    Column {
        Box(
            modifier = Modifier.sentryTag("DayStickyHeaderPreview")
                .then(Modifier.height(100.dp).padding(top = Spacing.normal))
        ) {
            DayStickyHeader(
                date = LocalDate.now(),
                isToday = true,
                isSticky = true
            )
        }
        Box(
            modifier = Modifier.sentryTag("DayStickyHeaderPreview")
                .then(Modifier.height(100.dp).padding(top = Spacing.normal))
        ) {
            DayStickyHeader(
                date = LocalDate.now().minusDays(1),
                isToday = false,
                isSticky = false
            )
        }
    }
}

/**
 * Target elevation of a header while its item is first in the visible items.
 */
private val stickyHeaderElevation = 2.dp
/**
 * Full weekday name, full month name and two-digit day of the month.
 */
private const val DAILY_VIEW_LIST_HEADER_DATE_FORMAT = "EEEE, MMMM dd"
/**
 * Shared between the stickyHeader declaration and the check that detects a visible header.
 */
private const val CONTENT_TYPE_STICKY_HEADER = "stickyHeader"
/**
 * Names both the transition and its Dp animation in tooling.
 */
private const val STICKY_HEADER_ANIMATION_LABEL = "dateHeaderElevation"
