/*
 * Shows an interface page's calendar element: a view model supplies a loading, error, empty or
 * content state, and each state is drawn differently. The top composable first rejects placement
 * inside a scrollable container, then hands the page context to the scoped view model and renders
 * its state. For content, CalendarPageContent owns the focused date, the view-mode sheet flag and
 * a remembered date flow used to ask views to scroll. It then shows either the search results or
 * the view for the current display mode, which CalendarView picks among month, unscheduled, week
 * and day. Choosing a mode in the bottom sheet goes back to the view model through
 * onDisplayModeChange.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar

import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telsavik.airtable.common.ui.compose.component.dialogs.AirtableAlertDialog
import com.telsavik.airtable.common.ui.compose.component.utils.DefaultLoadingScreen
import com.telsavik.airtable.common.ui.compose.component.utils.LoadableContent
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.compose.testdata.previewDummy
import com.telsavik.airtable.composescope.scopedViewModel
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.interfaces.layout.LocalLayoutNodeDisplayContext
import com.telsavik.airtable.interfaces.layout.elements.calendar.bottomsheet.ChangeCalendarViewModeBottomSheet
import com.telsavik.airtable.interfaces.layout.elements.calendar.week.CalendarWeekView
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.LocalInterfaceSearchCallbacks
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.LocalQueryContainerByLevel
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.LocalQueryContainerSources
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.LocalSearchOpened
import com.telsavik.airtable.interfaces.layout.elements.shared.EmptyViewWithRowUnits
import com.telsavik.airtable.interfaces.layout.isEmbeddedInScrollableContainer
import com.telsavik.airtable.interfaces.lib.compose.ui.NotSupportedLayoutNode
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.InterfaceNavigationCallbacks
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.InterfaceSearchCallbacks
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.model.lib.api.SelectItemColor
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.calendars.CalendarCompositeRowId
import com.telsavik.airtable.model.lib.interfaces.calendars.CalendarDisplayMode
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequence
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceId
import com.kizitonwose.calendar.core.yearMonth
import io.sentry.compose.SentryModifier.sentryTag
import java.time.LocalDate
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Single row state for the sample data: one timed event on today's date, with start and end both
 * at midnight, no cover image and no record navigation.
 */
private val previewRowId = CalendarPageElementRowState(
    compositeRowId = CalendarCompositeRowId(
        rowId = RowId("rec3829273648"),
        calendarDateRangeIndex = 0,
    ),
    startDate = LocalDate.now().atStartOfDay(),
    endDate = LocalDate.now().atStartOfDay(),
    title = "Do Laundry",
    color = SelectItemColor.CYAN.backgroundColorRes,
    coverImage = null,
    recordDetailsNavArgs = null,
    showWarningIcon = false,
    isDateTime = true,
)

/**
 * Content state in DAY mode whose rowsById holds only the sample row. The unscheduled list,
 * monthly list and day index map are empty, so the row only appears through views that read
 * rowsById.
 */
@VisibleForTesting
val calendarPageState = previewRowId.let { rowId ->
    CalendarPageElementState.Content(
        entryIdentifier = "entry123",
        unscheduledEventRowIds = emptyList(),
        rowToDayIndexMap = mapOf(),
        rowsById = mapOf(rowId.compositeRowId to rowId),
        eventsSortedForMonthlyView = emptyList(),
        calendarViewMode = CalendarDisplayMode.DAY,
        initialDate = LocalDate.now(),
        resetInitialDateOnChange = false,
        isSearching = false,
        calendarDayViewModalNavArgs = null,
        rowSequence = RowSequence(
            RowSequenceId("", ""),
            emptyList(),
        ),
    )
}

private val loadingScreenDelay = 1.seconds

@Composable
fun CalendarPageElement(
    element: PageElement.Calendar,
    modifier: Modifier = Modifier,
) {
    // The display context decides whether the calendar can be shown at all.
    val layoutNodeDisplayContext = LocalLayoutNodeDisplayContext.current
    val isContained = layoutNodeDisplayContext.isEmbeddedInScrollableContainer()
    // Inside a scrollable container only the unsupported placeholder is drawn. The early return
    // comes before scopedViewModel, so no view model or configuration listener is created in that
    // case.
    if (isContained) {
        NotSupportedLayoutNode(
            node = element,
            modifier = modifier.sentryTag("CalendarPageElement"),
        )
        return
    }
    val viewModel = scopedViewModel<CalendarPageElementViewModel>()
    // The state is collected only while the lifecycle is at least started, so updates pause when
    // the screen is in the background.
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    // Passes the page ids, row outputs and the query container sources from composition locals to
    // the view model. This runs on every recomposition of this composable.
    viewModel.ConfigurationListener(
        applicationId = InterfacePageContext.applicationId,
        element = element,
        pageBundleId = InterfacePageContext.pageBundleId,
        pageId = InterfacePageContext.pageId,
        queryContainerSourcesById = LocalQueryContainerSources.current,
        queryContainerSourcesByLevel = LocalQueryContainerByLevel.current,
        rowIdOutputs = InterfacePageContext.rowIdOutputs,
    )
    val navigationCallbacks = LocalInterfaceNavigationCallbacks.current
    LoadableContent(
        state = uiState,
        loadedContent = { loadedState ->
            when (loadedState) {
                // Loading shows the default loading screen centered in a box that fills the
                // available space.
                CalendarPageElementState.Loading -> Box(
                    modifier = Modifier
                        .sentryTag("CalendarPageElement")
                        .fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    DefaultLoadingScreen(
                        modifier = Modifier
                            .sentryTag("CalendarPageElement")
                            .fillMaxSize(),
                    )
                }

                is CalendarPageElementState.Error -> AirtableAlertDialog(
                    stringResource(loadedState.messageRes),
                    confirmButton = {
                        TextButton(onClick = navigationCallbacks::navigateBack) {}
                    },
                    onDismissRequest = navigationCallbacks::navigateBack,
                )

                is CalendarPageElementState.Empty -> EmptyViewWithRowUnits(
                    message = loadedState.message,
                    rowUnit = loadedState.rowUnit,
                    args = loadedState.messageArgs,
                )

                is CalendarPageElementState.Content -> {
                    // Only the content state reaches the calendar layout, and it is passed whole
                    // so every view reads from the same snapshot.
                    CalendarPageContent(
                        content = loadedState,
                        modifier = modifier.sentryTag("CalendarPageElement"),
                        navigationCallbacks = navigationCallbacks,
                        searchCallbacks = LocalInterfaceSearchCallbacks.current,
                        updateDisplayMode = remember(viewModel) {
                            // Remembered per view model, so the same callback object is passed on
                            // each recomposition until the view model instance changes.
                            viewModel::onDisplayModeChange
                        },
                    )
                }
            }
        },
    )
}


@Composable
private fun CalendarPageContent(
    content: CalendarPageElementState.Content,
    modifier: Modifier = Modifier,
    navigationCallbacks: InterfaceNavigationCallbacks,
    searchCallbacks: InterfaceSearchCallbacks,
    updateDisplayMode: (CalendarDisplayMode) -> Unit,
) {
    // Startup date to show as default and current focused date
    var activeDate by remember { mutableStateOf(content.initialDate) }

    // Whether the view mode bottom sheet is shown
    var searchOpened by remember { mutableStateOf(false) }
    // The MutableStateFlow is remembered, so a value set by onToday or by the LaunchedEffect
    // survives recomposition.
    // currentFocusDate therefore reflects the same flow instance across passes.
    val scrollWeekToDate = remember { MutableStateFlow<LocalDate?>(null) }
    // Null until today is requested or a reset pushes a date. The month, week and day views
    // receive it as their scroll target.
    val currentFocusDate by scrollWeekToDate.collectAsStateWithLifecycle()

    // Search results replace the calendar only when this page-level flag is set and the content
    // also reports an active search.
    val searchOpenedState = LocalSearchOpened.current
    val viewMode = content.calendarViewMode
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    // Keyed on initialDate, so this runs on first composition and again whenever a new state
    // carries a different initial date. Without the reset flag a user-chosen activeDate is kept
    // across state updates.
    LaunchedEffect(content.initialDate) {
        if (content.resetInitialDateOnChange) {
            activeDate = content.initialDate
            // The date is also pushed into the scroll flow so views that only scroll on a new
            // target move to the reset date.
            scrollWeekToDate.update { _ -> activeDate }
        }
    }

    // Calendar Layout
    Column {
        // The heading shows the month of activeDate. Its action only pushes today into the scroll
        // flow and does not assign activeDate in this lambda.
        CalendarTitle(
            currentCalendarViewMode = viewMode,
            activeMonth = activeDate.yearMonth,
            modifier = Modifier
                .padding(
                    horizontal = Spacing.normal,
                    vertical =
                        Spacing.small,
                ),
            onAction = {
                scrollWeekToDate.value = LocalDate.now()
            },
            onChangeViewMode =
                {
                    softwareKeyboardController?.hide()
                    searchOpened = true
                },
        )
        // In search mode every row id in rowsById is listed, regardless of display mode or date.
        if (searchOpenedState && content.isSearching) {
            // This is search mode.
            CalendarSearchView(
                rowsById = content.rowsById,
                calendarEvents = content.rowsById.keys,
                navigationCallbacks = navigationCallbacks,
            )
        } else {
            // updateActiveDate is how the views report paging or scrolling back to this state,
            // which also keeps the title month in sync.
            CalendarView(
                content = content,
                activeDate = activeDate,
                viewMode = viewMode,
                navigationCallbacks = navigationCallbacks,
                updateActiveDate = { date -> activeDate = date },
                navigateToDayView = { date ->
                    content.calendarDayViewModalNavArgs?.let {
                        // Navigation only happens when the content carries day-view nav args. They
                        // are re-dated to the clicked date through withDate. When the args are
                        // null, a day click does nothing.
                        navigationCallbacks.navigate(
                            with(CalendarPageElementState.Loading) { it.withDate(date) },
                        )
                    }
                },
                currentFocusDate = currentFocusDate,
            )
        }
        // The sheet is always composed, and searchOpened controls whether it is shown. Dismissing
        // it only clears the flag.
        ChangeCalendarViewModeBottomSheet(
            searchOpened,
            currentCalendarViewMode = viewMode,
            onBottomSheetDismissed = { searchOpened = false },
            onCalendarViewSelected = { displayMode ->
                if (displayMode != null) {
                    // A null selection is ignored and leaves the sheet open. A real mode is sent
                    // to the view model first, then the sheet closes and the search bar is closed.
                    updateDisplayMode(displayMode)
                    searchOpened = false
                    searchCallbacks.closeSearchBar()
                }
            },
        )
    }
}

@Composable
private fun CalendarView(
    content: CalendarPageElementState.Content,
    activeDate: LocalDate,
    viewMode: CalendarDisplayMode,
    modifier: Modifier = Modifier,
    navigationCallbacks: InterfaceNavigationCallbacks,
    updateActiveDate: (LocalDate) -> Unit,
    navigateToDayView: (LocalDate) -> Unit,
    currentFocusDate: LocalDate?,
) {
    // Each display mode maps to exactly one view. All views share rowsById for row details but
    // take different event lists from the content.
    when (viewMode) {
        // Month view uses the presorted monthly list and the row-to-day index map. Clicking a date
        // opens the day view through navigateToDayView.
        CalendarDisplayMode.MONTH -> CalendarMonthView(
            rowStateById = content.rowsById,
            calendarEvents = content.eventsSortedForMonthlyView,
            onActiveDateChanged = updateActiveDate,
            onDateClicked = navigateToDayView,
            rowToDayIndexMap = content.rowToDayIndexMap,
            date = activeDate,
            modifier = modifier.sentryTag("CalendarView"),
            scrollToDate = currentFocusDate,
        )

        // Unscheduled rows have no date, so this view gets neither activeDate, a date callback nor
        // a scroll target.
        CalendarDisplayMode.UNSCHEDULED -> CalendarUnscheduledView(
            rowsById = content.rowsById,
            calendarEvents = content.unscheduledEventRowIds,
            navigationCallbacks = navigationCallbacks,
            modifier = modifier.sentryTag("CalendarView"),
        )

        // Week view starts from activeDate and reports day clicks and page changes through the
        // same callbacks as month view. No modifier is passed here.
        CalendarDisplayMode.WEEK -> CalendarWeekView(
            rowsById = content.rowsById,
            onDayClick = navigateToDayView,
            onActiveDateChanged = updateActiveDate,
            initialDate = activeDate,
            scrollToDate = currentFocusDate,
        )

        // Day view lists events grouped by start date for activeDate and navigates to records
        // through the navigation callbacks directly.
        CalendarDisplayMode.DAY -> CalendarDayView(
            rowsById = content.rowsById,
            date = activeDate,
            onActiveDateChanged = updateActiveDate,
            navigationCallbacks = navigationCallbacks,
            modifier = modifier.sentryTag("CalendarView"),
            calendarEvents = content.eventsGroupedByStartDate,
            scrollToDate = currentFocusDate,
        )
    }
}

/**
 * Renders the page content for each state from the parameter provider, using dummy callbacks.
 */
@Preview
@Composable
private fun CalendarPageContentPreview(
    @PreviewParameter(CalendarPageStateParameterProvider::class) params: CalendarPageElementState.Content,
) {
    AirtableTheme {
        // The trailing lambda is updateDisplayMode, left empty so choosing a mode in the preview
        // has no effect.
        CalendarPageContent(
            content = params,
            navigationCallbacks = previewDummy(),
            searchCallbacks = previewDummy(),
        ) { }
    }
}
