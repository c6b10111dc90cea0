/*
 * Renders a calendar as horizontally paged weeks in Compose. CalendarWeekView gets
 * CalendarWeekViewModel, either from a factory provider found in the composition or from Hilt. It
 * passes the current rows to the view model on every recomposition and shows a loading indicator
 * until the view model's UI state is non-null. WeekView shows one week per LazyRow item, uses a
 * fling that moves a page at a time, jumps to requested dates and reports the start date of the
 * first visible page. Each page has a day header, then either a date-only grid or a multi-day bar
 * strip above a timed grid. Both grids draw fixed seven-column backgrounds behind a vertically
 * scrolling event layout.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar.week

import com.telsavik.airtable.core.lib.basevalues.ChoiceId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Devices.PIXEL_7A
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.telsavik.airtable.android.core.lib.utils.daysBetween
import com.telsavik.airtable.common.ui.compose.component.utils.AirtableCircularProgressLoadingIndicator
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.compose.theme.color.textOverlayColor
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.interfaces.context.LocalInterfacePageId
import com.telsavik.airtable.interfaces.layout.elements.calendar.CalendarPageElementRowState
import com.telsavik.airtable.interfaces.layout.elements.calendar.CalendarWeekDayIndex
import com.telsavik.airtable.interfaces.layout.elements.calendar.displayText
import com.telsavik.airtable.interfaces.layout.elements.calendar.eventBorder
import com.telsavik.airtable.interfaces.layout.elements.calendar.eventColorOrDefault
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.InterfaceNavigationCallbacks
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.model.lib.interfaces.calendars.CalendarCompositeRowId
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.WeekFields
import java.util.Locale

/**
 * Width of the time-label column in the timed grid. WeekContentWithTimes pads the day background
 * by this amount so the day columns start to its right. It is internal so other files of this
 * module can use the same width.
 */
internal val timeColumnWidth = 56.dp
/**
 * Side of the square that holds the day-of-month number in WeekHeader. Because today's highlight
 * is a CircleShape background on that square, this is also the circle's diameter.
 */
internal val dayTextSize = 24.dp

/**
 * Entry point for the week calendar. It resolves the view model, gives it the current rowsById,
 * and shows WeekView once the UI state exists. rowsById is also passed down, because page items
 * only hold row ids and each grid looks the rows up in this map. Dates travel outward only through
 * onDayClick, which fires when a header day is tapped, and onActiveDateChanged, which fires when
 * the first visible page changes.
 */
@Composable
fun CalendarWeekView(
    rowsById: Map<CalendarCompositeRowId, CalendarPageElementRowState>,
    onDayClick: (LocalDate) -> Unit,
    onActiveDateChanged: (LocalDate) -> Unit,
    initialDate: LocalDate? = LocalDate.now(),
    scrollToDate: LocalDate?,
) {
    // When a LocalDefaultViewModelFactoryProvider is present, its default factory and creation
    // extras build the view model in the current ViewModelStoreOwner. When it is absent,
    // hiltViewModel resolves the owner and factory itself.
    val localViewModelFactoryProvider = LocalDefaultViewModelFactoryProvider.current
    val viewModel = localViewModelFactoryProvider
        ?.let {
            val app = LocalContext.current
            // checkNotNull throws IllegalStateException with this message if no owner is in the
            // composition, so this path never creates a view model without a store.
            val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
            // HiltViewModelFactory wraps the provider's default factory, so the Hilt-injected
            // CalendarWeekViewModel is created using the provider's defaults and extras.
            androidx.lifecycle.viewmodel.compose.viewModel<CalendarWeekViewModel>(
                viewModelStoreOwner = viewModelStoreOwner,
                factory = HiltViewModelFactory(app, it.defaultViewModelProviderFactory),
                extras = it.defaultViewModelCreationExtras,
            )
        }
        ?: hiltViewModel<CalendarWeekViewModel>()

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, which is
    // its default. While collection is stopped, the last value stays in place.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // This call runs directly in composition, not inside an effect, so it is repeated on every
    // recomposition of CalendarWeekView with whatever rowsById holds at that moment.
    viewModel.buildPages(rowsById)

    // A null state means the view model has not produced pages yet, so the loading indicator is
    // shown in its place.
    uiState?.let { WeekView(rowsById, it, initialDate, onActiveDateChanged, onDayClick, scrollToDate) }
        ?: AirtableCircularProgressLoadingIndicator()
}

/**
 * Lays out all weekly pages from uiState as a snapping horizontal list. It chooses the starting
 * page from initialDate, jumps when scrollToDate changes, and reports each new first-visible page
 * through onActiveDateChanged. showTimeGridView decides which grid each page uses.
 */
@Composable
internal fun WeekView(
    rowsById: Map<CalendarCompositeRowId, CalendarPageElementRowState>,
    uiState: CalendarWeekUiState,
    initialDate: LocalDate? = LocalDate.now(),
    onActiveDateChanged: (LocalDate) -> Unit,
    onDayClick: (LocalDate) -> Unit = {},
    scrollToDate: LocalDate?,
) {
    // The remember has no keys, so the start page is computed only on the first composition. Later
    // changes to initialDate or to the page list do not move the list. A null initialDate gives 0,
    // and a date found on no page gives -1 from indexOfFirst.
    val pageIndex = remember {
        initialDate?.let { date ->
            uiState.pages.indexOfFirst { it.dateRange.isDateInRange(date) }
        } ?: 0
    }
    // coerceAtLeast(0) turns the -1 from an unmatched initialDate into the first page. For
    // example, an initialDate before every page's range starts the list at page 0 and does not
    // throw.
    val pagerState = rememberLazyListState(pageIndex.coerceAtLeast(0))
    // Keyed on scrollToDate, so this effect restarts only when the value changes. Passing the same
    // date twice does not scroll again. A null date, or a date that is on no page, leaves the
    // position unchanged. scrollToItem jumps without animating.
    LaunchedEffect(scrollToDate) {
        scrollToDate?.let { date ->
            val indexOfDate = uiState.pages.indexOfFirst { it.dateRange.isDateInRange(date) }
            if (indexOfDate >= 0) {
                pagerState.scrollToItem(indexOfDate)
            }
        }
    }

    // Keyed on the remembered list state, so a single collector stays active for the life of this
    // composition. snapshotFlow emits only when firstVisibleItemIndex changes, and getOrNull skips
    // an index with no page. For example, swiping from page 3 to page 4 reports page 4's startDate
    // once.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.firstVisibleItemIndex }
            .collect { index ->
                uiState.pages.getOrNull(index)
                    ?.let { page ->
                        onActiveDateChanged(page.dateRange.startDate)
                    }
            }
    }

    // The snapping fling below makes each gesture settle on the start of a page instead of
    // stopping mid-week.
    val flingBehavior =
        pagedFlingBehavior(pagerState)
    // The LazyRow works as a pager. It is a plain lazy list, and page behaviour comes from the
    // full-size items together with the snapping fling.
    LazyRow(
        state = pagerState,
        flingBehavior = flingBehavior,
    ) {
        items(uiState.pages.size) { index ->
            val weekPageItem = uiState.pages[index]
            // fillParentMaxSize gives each page exactly the viewport's width and height. Snapping
            // to an item's start therefore shows one whole week.
            Column(modifier = Modifier.fillParentMaxSize()) {
                WeekHeader(weekPageItem.dateRange, onDayClick)
                // Without the time grid view, weeks render just the date-only grid. Otherwise the
                // all-day bar strip sits above the timed grid. The two branches are
                // exclusive.
                if (!uiState.showTimeGridView) {
                    WeekContentDateOnly(weekPageItem, rowsById)
                } else {
                    // The multi-day strip draws nothing when its position list is empty. In that
                    // case the timed grid starts directly under the header.
                    MultiDayEventView(
                        weekPageItem.dateRange,
                        weekPageItem.multiDayEventRowToSlotIndexMap,
                        rowsById,
                    )
                    WeekContentWithTimes(weekPageItem, rowsById)
                }
            }
        }
    }
}

/**
 * Preview of a single week page with the time grid on. It runs only in inspection mode, supplies a
 * page id, and supplies navigation callbacks built as a dynamic proxy whose handler returns null
 * for every call. The UI state is built by hand: rec4 is the only date-only event, rec1 to rec3
 * are timed events, and the multi-day list is empty.
 */
@SuppressWarnings("UnusedPrivateMember")
@Preview(device = PIXEL_7A)
@Composable
fun WeekViewPreview() {
    // check throws IllegalStateException when this runs outside a preview, because the proxy
    // callbacks below do nothing.
    check(LocalInspectionMode.current) { "previewDummy() should only be used in compose previews." }
    // No-op navigation callbacks, only usable inside previews
    val previewHandler = remember { InvocationHandler { _, _, _ -> null } }
    // The proxy implements InterfaceNavigationCallbacks through the interface's own class loader,
    // and every call goes to previewHandler. That works for methods returning Unit. A method with
    // a primitive return type would throw NullPointerException when the handler returns null.
    val previewNavigationCallbacks = Proxy.newProxyInstance(
        InterfaceNavigationCallbacks::class.java.classLoader,
        arrayOf(InterfaceNavigationCallbacks::class.java),
        previewHandler,
    ) as InterfaceNavigationCallbacks
    // These locals are read further down, for example when
    // LocalInterfaceNavigationCallbacks.current is passed to WeekDayComposable, so they must wrap
    // the whole preview.
    CompositionLocalProvider(
        LocalInterfacePageId provides PageId("Page12345"),
        LocalInterfaceNavigationCallbacks provides previewNavigationCallbacks,
    ) {
        PreviewContainer(
            params = listOf(
                CalendarPageElementRowState(
                    compositeRowId = CalendarCompositeRowId(RowId("rec1"), 0),
                    title = "Team Meeting",
                    startDate = LocalDateTime.of(2024, 4, 15, 9, 0),
                    endDate = LocalDateTime.of(2024, 4, 15, 10, 0),
                    coverImage = null,
                    recordDetailsNavArgs = null,
                    showWarningIcon = false,
                    isDateTime = true,
                ),
                CalendarPageElementRowState(
                    compositeRowId = CalendarCompositeRowId(RowId("rec2"), 0),
                    title = "Lunch with Client",
                    startDate = LocalDateTime.of(2024, 4, 15, 12, 0),
                    endDate = LocalDateTime.of(2024, 4, 15, 13, 30),
                    coverImage = null,
                    recordDetailsNavArgs = null,
                    showWarningIcon = false,
                    isDateTime = true,
                ),
                CalendarPageElementRowState(
                    compositeRowId = CalendarCompositeRowId(RowId("rec3"), 0),
                    title = "Product Review",
                    startDate = LocalDateTime.of(2024, 4, 16, 14, 0),
                    endDate = LocalDateTime.of(2024, 4, 16, 15, 0),
                    coverImage = null,
                    recordDetailsNavArgs = null,
                    showWarningIcon = false,
                    isDateTime = true,
                ),
                CalendarPageElementRowState(
                    compositeRowId = CalendarCompositeRowId(RowId("rec4"), 0),
                    title = "All Day Event",
                    startDate = LocalDateTime.of(2024, 4, 17, 0, 0),
                    endDate = LocalDateTime.of(2024, 4, 17, 23, 59, 59),
                    coverImage = null,
                    recordDetailsNavArgs = null,
                    showWarningIcon = false,
                    isDateTime = true,
                ),
            ),
        ) {
            // rowsById is keyed by compositeRowId, which is how every grid resolves the ids stored
            // in the page item. Because showTimeGridView is true, this page uses the multi-day
            // strip plus timed grid branch, not the date-only grid.
            WeekView(
                rowsById = it
                    .associateBy { it.compositeRowId },
                uiState = CalendarWeekUiState(
                    calendarAdjustedRange = DateRange(
                        startDateTime = LocalDateTime.of(2024, 4, 15, 0, 0),
                        endDateTime = LocalDateTime.of(2024, 4, 21, 23, 59, 59),
                    ),
                    showTimeGridView = true,
                    pages = listOf(
                        CalendarWeekPageItem(
                            dateRange = DateRange(
                                startDateTime = LocalDateTime.of(2024, 4, 15, 0, 0),
                                endDateTime = LocalDateTime.of(2024, 4, 21, 23, 59, 59),
                            ),
                            dateOnlyEvents = listOf(
                                CalendarCompositeRowId(RowId("rec4"), 0),
                            ),
                            multiDayEventRowToSlotIndexMap = emptyList(),
                            weekEventRowToSlotIndexMap = mapOf(
                                CalendarCompositeRowId(RowId("rec4"), 0) to CalendarWeekDayIndex(
                                    1,
                                    0,
                                ),
                            ),
                            timeSlotEvents = listOf(
                                CalendarCompositeRowId(RowId("rec1"), 0),
                                CalendarCompositeRowId(RowId("rec2"), 0),
                                CalendarCompositeRowId(RowId("rec3"), 0),
                            ),
                        ),
                    ),
                ),
                onDayClick = {},
                onActiveDateChanged = {},
                scrollToDate = null,

                )
        }
    }
}

/**
 * Date-only body of a week page. A fixed seven-column background sits under a vertically scrolling
 * layout of the page's dateOnlyEvents, and each event is drawn by WeekDayComposable with the page
 * item and the current navigation callbacks.
 */
@Composable
internal fun WeekContentDateOnly(
    weekPageItem: CalendarWeekPageItem,
    rowsById: Map<CalendarCompositeRowId, CalendarPageElementRowState>,
) {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The background is a sibling of the scrolling box, not its child, so the columns stay in
        // place while events scroll. Box draws children in declaration order, which puts it behind
        // the events.
        GridDayBackground()
        Box(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            contentAlignment = Alignment.TopStart,
        ) {
            // Ids in dateOnlyEvents that have no entry in rowsById are dropped by mapNotNull, not
            // rendered as blanks.
            GridLayoutWithoutTimes(
                weekPageItem.dateOnlyEvents.mapNotNull { rowsById[it] },
            ) {
                // LocalInterfaceNavigationCallbacks is read inside the item lambda, so each event
                // gets the callbacks that are in scope where this grid is composed.
                WeekDayComposable(
                    weekPageItem,
                    it,
                    LocalInterfaceNavigationCallbacks.current,
                )
            }
        }
    }
}

/**
 * Draws seven equal columns, one per weekday, starting from the default locale's first day of
 * week. Saturday and Sunday use the subtler background, and every column gets a right divider. The
 * BoxScope receiver means it can only be placed inside a Box, where fillMaxHeight makes the
 * columns span the box's full height.
 */
@Composable
private fun BoxScope.GridDayBackground(modifier: Modifier = Modifier) {
    val dividerColor = AirtableTheme.colors.border.default
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The first day depends on the device locale, so the weekend columns move. A Sunday-first
        // locale shades columns 0 and 6. A Monday-first locale shades columns 5 and 6.
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        for (dayIndex in 0 until 7) {
            // DayOfWeek.plus wraps modulo 7. For example, SATURDAY.plus(2) is MONDAY, so any start
            // day still yields seven distinct days.
            val currentDay = firstDayOfWeek.plus(dayIndex.toLong())
            val isWeekend = currentDay == DayOfWeek.SATURDAY || currentDay == DayOfWeek.SUNDAY
            val backgroundColor = if (isWeekend) {
                AirtableTheme.colors.background.subtler
            } else {
                AirtableTheme.colors.background.default
            }
            // weight(1f) on all seven boxes gives each box one seventh of the row's width.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .background(backgroundColor)
                    .rightBorder(dividerColor),
            )
        }
    }
}

@SuppressWarnings("UnusedPrivateMember")
@Preview(device = PIXEL_7A)
@Composable
private fun WeekContentDateOnlyPreview() {
    AirtableTheme {
        PreviewContainer(
            params = listOf(
                CalendarPageElementRowState(
                    compositeRowId = CalendarCompositeRowId(RowId("rec1"), 0),
                    title = "Team Meeting",
                    startDate = LocalDateTime.of(2024, 4, 15, 9, 0),
                    endDate = LocalDateTime.of(2024, 4, 15, 10, 0),
                    coverImage = null,
                    recordDetailsNavArgs = null,
                    showWarningIcon = false,
                    isDateTime = true,
                ),
                CalendarPageElementRowState(
                    compositeRowId = CalendarCompositeRowId(RowId("rec2"), 0),
                    title = "Lunch with Client",
                    startDate = LocalDateTime.of(2024, 4, 15, 12, 0),
                    endDate = LocalDateTime.of(2024, 4, 15, 13, 30),
                    coverImage = null,
                    recordDetailsNavArgs = null,
                    showWarningIcon = false,
                    isDateTime = true,
                ),
                CalendarPageElementRowState(
                    compositeRowId = CalendarCompositeRowId(RowId("rec3"), 0),
                    title = "Product Review",
                    startDate = LocalDateTime.of(2024, 4, 16, 14, 0),
                    endDate = LocalDateTime.of(2024, 4, 16, 15, 0),
                    coverImage = null,
                    recordDetailsNavArgs = null,
                    showWarningIcon = false,
                    isDateTime = true,
                ),
                CalendarPageElementRowState(
                    compositeRowId = CalendarCompositeRowId(RowId("rec4"), 0),
                    title = "All Day Event",
                    startDate = LocalDateTime.of(2024, 4, 17, 0, 0),
                    endDate = LocalDateTime.of(2024, 4, 17, 23, 59, 59),
                    coverImage = null,
                    recordDetailsNavArgs = null,
                    showWarningIcon = false,
                    isDateTime = true,
                ),
            ),
        ) { events ->
            WeekContentDateOnly(
                CalendarWeekPageItem(
                    dateRange = DateRange(
                        startDateTime = LocalDateTime.of(2024, 4, 15, 0, 0),
                        endDateTime = LocalDateTime.of(2024, 4, 21, 23, 59, 59),
                    ),
                    dateOnlyEvents = listOf(
                        CalendarCompositeRowId(RowId("rec4"), 0),
                    ),
                    multiDayEventRowToSlotIndexMap = emptyList(),
                    weekEventRowToSlotIndexMap = mapOf(
                        CalendarCompositeRowId(RowId("rec4"), 0) to CalendarWeekDayIndex(1, 0),
                    ),
                    timeSlotEvents = listOf(
                        CalendarCompositeRowId(RowId("rec1"), 0),
                        CalendarCompositeRowId(RowId("rec2"), 0),
                        CalendarCompositeRowId(RowId("rec3"), 0),
                    ),
                ),
                events.associateBy { it.compositeRowId },
            )
        }
    }
}

/**
 * Timed body of a week page. It has the same structure as the date-only body, but it lays out
 * timeSlotEvents with GridLayoutWithTimes, and the day background is shifted right so its columns
 * line up beside the time labels.
 */
@Composable
internal fun WeekContentWithTimes(
    weekPageItem: CalendarWeekPageItem,
    rowsById: Map<CalendarCompositeRowId, CalendarPageElementRowState>,
) {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The start padding equals timeColumnWidth. Without it the seven background columns would
        // span the time column, and their dividers would not match the event columns.
        GridDayBackground(
            Modifier
                .padding(start = timeColumnWidth),
        )
        Box(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            contentAlignment = Alignment.TopStart,
        ) {
            GridLayoutWithTimes(
                weekPageItem.timeSlotEvents.mapNotNull { rowsById[it] },
            ) {
                WeekDayComposable(
                    weekPageItem,
                    it,
                    LocalInterfaceNavigationCallbacks.current,
                )
            }
        }
    }
}

@SuppressWarnings("UnusedPrivateMember")
@Preview(device = PIXEL_7A)
@Composable
private fun WeekContentWithTimesPreview() {
    AirtableTheme {
        PreviewContainer(
            params = listOf(
                CalendarPageElementRowState(
                    compositeRowId = CalendarCompositeRowId(RowId("rec1"), 0),
                    title = "Team Meeting",
                    startDate = LocalDateTime.of(2024, 4, 15, 9, 0),
                    endDate = LocalDateTime.of(2024, 4, 15, 10, 0),
                    coverImage = null,
                    recordDetailsNavArgs = null,
                    showWarningIcon = false,
                    isDateTime = true,
                ),
                CalendarPageElementRowState(
                    compositeRowId = CalendarCompositeRowId(RowId("rec2"), 0),
                    title = "Lunch with Client",
                    startDate = LocalDateTime.of(2024, 4, 15, 12, 0),
                    endDate = LocalDateTime.of(2024, 4, 15, 13, 30),
                    coverImage = null,
                    recordDetailsNavArgs = null,
                    showWarningIcon = false,
                    isDateTime = true,
                ),
                CalendarPageElementRowState(
                    compositeRowId = CalendarCompositeRowId(RowId("rec3"), 0),
                    title = "Product Review",
                    startDate = LocalDateTime.of(2024, 4, 16, 14, 0),
                    endDate = LocalDateTime.of(2024, 4, 16, 15, 0),
                    coverImage = null,
                    recordDetailsNavArgs = null,
                    showWarningIcon = false,
                    isDateTime = true,
                ),
                CalendarPageElementRowState(
                    compositeRowId = CalendarCompositeRowId(RowId("rec4"), 0),
                    title = "All Day Event",
                    startDate = LocalDateTime.of(2024, 4, 17, 0, 0),
                    endDate = LocalDateTime.of(2024, 4, 17, 23, 59, 59),
                    coverImage = null,
                    recordDetailsNavArgs = null,
                    showWarningIcon = false,
                    isDateTime = true,
                ),
            ),
        ) { events ->
            WeekContentWithTimes(
                CalendarWeekPageItem(
                    dateRange = DateRange(
                        startDateTime = LocalDateTime.of(2024, 4, 15, 0, 0),
                        endDateTime = LocalDateTime.of(2024, 4, 21, 23, 59, 59),
                    ),
                    dateOnlyEvents = listOf(
                        CalendarCompositeRowId(RowId("rec4"), 0),
                    ),
                    multiDayEventRowToSlotIndexMap = emptyList(),
                    weekEventRowToSlotIndexMap = mapOf(
                        CalendarCompositeRowId(RowId("rec4"), 0) to CalendarWeekDayIndex(1, 0),
                    ),
                    timeSlotEvents = listOf(
                        CalendarCompositeRowId(RowId("rec1"), 0),
                        CalendarCompositeRowId(RowId("rec2"), 0),
                        CalendarCompositeRowId(RowId("rec3"), 0),
                    ),
                ),
                events.associateBy { it.compositeRowId },
            )
        }
    }
}

/**
 * Add a right border to a modifier
 */
@Composable
private fun Modifier.rightBorder(
    color: Color,
): Modifier {
    // Keyed on color, so the draw lambda is rebuilt only when the color changes, and drawBehind
    // gets the same instance across recompositions. The line runs down the element's right edge at
    // x = size.width. A stroke is centred on its path, so half of borderSize lies beyond that
    // edge.
    val drawRightBorder = remember<DrawScope.() -> Unit>(color) {
        {
            drawLine(
                color = color,
                start = Offset(size.width, 0f),
                end = Offset(size.width, size.height),
                strokeWidth = borderSize.toPx(),
            )
        }
    }
    // drawBehind paints before the element's own content, so the divider sits under anything drawn
    // inside the column.
    return this.drawBehind(drawRightBorder)
}

/**
 * Builds a fling that lands on page starts. The library's LazyList snap provider is given Start
 * alignment, and its approach phase is then removed. The provider is remembered per list state, so
 * it is recreated only when a different state is passed.
 */
@Composable
private fun pagedFlingBehavior(state: LazyListState): FlingBehavior {
    val snapLayoutInfoProvider = remember(state) {
        CalendarSnapLayoutInfoProvider(
            SnapLayoutInfoProvider(
                lazyListState = state,
                snapPosition = CalendarSnapPositionInLayout(),
            ),
        )
    }
    return rememberSnapFlingBehavior(snapLayoutInfoProvider = snapLayoutInfoProvider)
}

private fun CalendarSnapLayoutInfoProvider(snapLayoutInfoProvider: SnapLayoutInfoProvider): SnapLayoutInfoProvider {
    // Delegation with by forwards every member except the override to the wrapped provider, so
    // snap offsets and alignment come unchanged from the LazyList provider.
    return object : SnapLayoutInfoProvider by snapLayoutInfoProvider {
        // No approach phase: a fling snaps straight to the next snap target
        override fun calculateApproachOffset(velocity: Float, decayOffset: Float): Float {
            // Zero is returned whatever the velocity, so the decay distance that a fast fling
            // would travel is discarded. The snap target is then taken from the current position.
            return 0f
        }
    }
}

/**
 * Start aligns each item's leading edge with the viewport's leading edge, which matches pages that
 * fill the whole viewport.
 */
private fun CalendarSnapPositionInLayout(): SnapPosition.Start = SnapPosition.Start

/**
 * Header row with one equal-width, clickable column for each date in range.daysBetween. Each
 * column shows the weekday name and the day of the month. Today's number sits on a filled circle,
 * and today's weekday name uses the same color. A tap passes that column's LocalDate to
 * onDayClick.
 */
@Composable
internal fun WeekHeader(
    range: DateRange,
    onDayClick: (LocalDate) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(AirtableTheme.colors.background.default),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Today is read once and kept for the life of the header. It is compared by value with
        // each column's date.
        val currentDate = remember { LocalDate.now() }
        for (localDate in range.daysBetween) {
            // Blue at 80% alpha is composited over the default background to give an opaque color.
            // Each channel becomes 0.8 × blue + 0.2 × background. The same color is then used for
            // both the circle fill and the weekday text.
            val selectedColor =
                AirtableTheme.colors.blueExtended.normal.copy(alpha = 0.8f)
                    .compositeOver(AirtableTheme.colors.background.default)
            val unselectedTextColor = AirtableTheme.colors.foreground.default
            // The highlight marks today's date, not a date the user picked. A header for a week
            // that does not contain today shows no highlight.
            val isSelected = localDate == currentDate
            val backgroundModifier = if (isSelected) {
                Modifier.background(
                    selectedColor,
                    CircleShape,
                )
            } else {
                Modifier
            }
            // Keyed on the callback and the date, so each column keeps the same click lambda
            // across recompositions unless one of them changes.
            val onClick = remember(onDayClick, localDate) {
                {
                    onDayClick(localDate)
                }
            }
            // clickable comes before padding, so the bottom padding is part of the tap area.
            // weight(1f) gives each day an equal share of the row.
            Column(
                modifier = Modifier
                    .clickable(onClick = onClick)
                    .padding(bottom = Spacing.normal)
                    .weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = localDate.dayOfWeek.displayText(),
                    style = AirtableTheme.typography.text.defaultNormal,
                    color = if (isSelected) selectedColor else unselectedTextColor,
                )
                // Modifier order matters here. size fixes a dayTextSize square, the background
                // then fills that whole square as a circle, and wrapContentHeight centres the
                // one-line text vertically inside it. Placing the background after
                // wrapContentHeight would shrink the circle to the text's height.
                Text(
                    modifier = Modifier
                        .padding(top = Spacing.xsmall)
                        .size(dayTextSize)
                        .then(backgroundModifier)
                        .wrapContentHeight(Alignment.CenterVertically),
                    text = localDate.dayOfMonth.toString(),
                    style = AirtableTheme.typography.text.smallNormal,
                    color = unselectedTextColor,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

@Preview
@Composable
private fun WeekHeaderPreview() {
    AirtableTheme {
        val startDate = LocalDateTime.of(2024, 9, 22, 0, 0)
        WeekHeader(
            range = DateRange(
                startDateTime = startDate,
                endDateTime = startDate.plusDays(7L),
            ),
            onDayClick = {},
        )
    }
}

/**
 * This range crosses a month boundary, so the day numbers restart at 1 partway along the row.
 */
@Preview(name = "Header at end of month")
@Composable
private fun WeekHeaderEndOfMonthPreview() {
    val startDate = LocalDateTime.of(2024, 9, 29, 0, 0)
    AirtableTheme {
        WeekHeader(
            range = DateRange(
                startDateTime = startDate,
                endDateTime = startDate.plusDays(7L),
            ),
            onDayClick = {},
        )
    }
}

/**
 * Lays out bars in a single row, with widths in sevenths of the row. For each positioned event, a
 * spacer covers the days since the previous bar ended, and the bar then takes its length. A
 * trailing spacer fills the rest of the week. Row weights are relative, so the proportions stay
 * correct only while all weights together describe seven days. Null events and events without a
 * start date are skipped. An empty list renders nothing.
 */
@Composable
internal fun MultiDayEventView(
    dateRange: DateRange,
    eventsPositions: List<Pair<CalendarPageElementRowState?, CalendarWeekDayIndex>>,
    rowsById: Map<CalendarCompositeRowId, CalendarPageElementRowState>,
    modifier: Modifier = Modifier,
) {
    if (eventsPositions.isEmpty()) return

    // Every gap is measured from previousEndDate. It starts at the week's first date and moves to
    // each drawn bar's end.
    var previousEndDate = dateRange.startDate
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        eventsPositions
            .forEach { (event, position) ->
                event ?: return@forEach
                // An event with no start date is skipped entirely, and previousEndDate does not
                // move.
                val startDate = event.startDate?.toLocalDate() ?: return@forEach
                // A missing end date is treated as one day after the start.
                val endDate = event.endDate?.toLocalDate()
                    ?: startDate.plusDays(1)
                // Negative gaps, from a bar that starts before the previous one ended, are clamped
                // to 0. Such a bar is placed directly after the previous one, not overlapping it.
                // A gap of 2 gives a spacer weight of 2/7.
                val startDateOffset = previousEndDate.daysBetween(startDate).coerceAtLeast(0)
                if (startDateOffset > 0) {
                    Spacer(
                        modifier = Modifier
                            .weight(startDateOffset.toFloat() / 7f),
                    )
                }

                // event.length is raised to at least 1, so a zero-length event still occupies one
                // day column, a weight of 1/7.
                Column(
                    modifier = Modifier
                        .align(Alignment.Top)
                        .weight(
                            weight = event.length
                                .coerceAtLeast(1).toFloat() / 7f,
                        ),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The text color comes from textOverlayColor of the same background, so the
                    // title contrasts with whatever color the event has.
                    val backgroundColor = event.eventColorOrDefault()
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .eventBorder(backgroundColor)
                            .background(backgroundColor)
                            .padding(horizontal = Spacing.xsmall, vertical = Spacing.xsmall),
                        text = event.title,
                        style = AirtableTheme.typography.text.smallNormal,
                        color = backgroundColor.textOverlayColor(),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    // overlappingEvents appears to include this bar, so the label counts the
                    // others. For example, a value of 3 shows "+2", and a value of 1 shows no
                    // label.
                    if (position.overlappingEvents > 1) {
                        Text(
                            text = "+${position.overlappingEvents - 1}",
                            modifier = Modifier
                                .padding(Spacing.xsmall),
                            style = AirtableTheme.typography.text.defaultNormal,
                        )
                    }
                }

                // The next gap is measured from this end date, even when the event's bar was
                // widened by the minimum length of 1.
                previousEndDate = endDate
            }
        // If the bars already reach the week's end, no trailing spacer is added. The bars' own
        // weights then decide how the full width is shared.
        if (previousEndDate.isBefore(dateRange.endDate)) {
            Spacer(
                Modifier
                    .weight(previousEndDate.daysBetween(dateRange.endDate).toFloat() / 7f),
            )
        }
    }
}

@SuppressWarnings("UnusedPrivateMember")
@Preview(name = "Single day event", showSystemUi = true, device = PIXEL_7A)
@Composable
private fun MultiDayEventViewPreview(
    @PreviewParameter(MultiDayViewParameterProvider::class)
    params: List<CalendarPageElementRowState>,
) {
    // The strip is shown inside a fixed-height, full-width box. Rows from the parameter provider
    // are keyed by compositeRowId, as the real view expects.
    AirtableTheme {
        Box(
            modifier = Modifier
                .height(72.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            MultiDayEventView(
                DateRange(
                    previewEvents.first().startDate!!,
                    previewEvents.first().startDate!!.plusDays(7),
                ),
                emptyList(),
                params.associateBy { it.compositeRowId },
            )
        }
    }
}

/**
 * Wraps a preview in the app theme and hands it the preview parameters.
 */
@Composable
private fun <T> PreviewContainer(params: T, content: @Composable (T) -> Unit) {
    // params are passed to content unchanged, so a preview can derive rowsById from the same list
    // it declares.
    AirtableTheme {
        content(params)
    }
}
