/*
 * Shows one calendar element's days in a full-screen modal that is reached by navigation. The
 * entry composable publishes the navigation arguments and navigation callbacks as composition
 * locals. Inside them it gets a view model and collects its state, and it renders only when that
 * state is loaded calendar content. Content builds a scaffold with a top bar (month title, back
 * button, "today" button) around a day view. The "today" button writes the current date into a
 * state flow that the day view observes as its scroll target.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar.daymodal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.telsavik.airtable.android.core.lib.ui.getLoadedStateOrNull
import com.telsavik.airtable.R
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import com.telsavik.airtable.common.ui.compose.component.appbar.AirtableTopAppBar
import com.telsavik.airtable.common.ui.compose.component.icon.BackIconButton
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.interfaces.callbacks.buildInterfaceNavCallbacks
import com.telsavik.airtable.interfaces.context.LocalInterfaceApplicationId
import com.telsavik.airtable.interfaces.context.LocalInterfaceEntryPageId
import com.telsavik.airtable.interfaces.context.LocalInterfaceNavEntryIdentifier
import com.telsavik.airtable.interfaces.context.LocalInterfacePageBundleId
import com.telsavik.airtable.interfaces.context.LocalInterfacePageId
import com.telsavik.airtable.interfaces.layout.elements.calendar.CalendarDayView
import com.telsavik.airtable.interfaces.layout.elements.calendar.CalendarPageElementState
import com.telsavik.airtable.interfaces.layout.elements.calendar.displayText
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.InterfaceNavigationCallbacks
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.interfaces.lib.compose.ui.LocalLayoutNodeIsDisplayedWithinToolbarScaffold
import com.kizitonwose.calendar.core.yearMonth

import io.sentry.compose.SentryModifier.sentryTag

import java.time.LocalDate

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@Composable
fun CalendarDayViewModal(
    args: CalendarDayViewModalNavArgs,
    navController: NavController,
) {
    // The page id and the entry page id both receive args.pageId, so this modal acts as its own
    // entry page. Everything composed inside this block, the day view included, sees these values.
    CompositionLocalProvider(
        LocalInterfaceApplicationId provides args.applicationId,
        LocalInterfacePageId provides args.pageId,
        LocalInterfaceEntryPageId provides args.pageId,
        LocalInterfacePageBundleId provides args.pageBundleId,
        LocalInterfaceNavEntryIdentifier provides args.entryIdentifier,
        LocalInterfaceNavigationCallbacks provides buildInterfaceNavCallbacks(navController),
    ) {
        val viewModel = rememberCalendarDayViewModalViewModel()
        // This is read inside the provider, so it returns the callbacks built from navController
        // above rather than any value from outside.
        val navCallbacks = LocalInterfaceNavigationCallbacks.current
        // Collection is tied to the lifecycle and pauses while the screen is not at least started.
        val state by viewModel.state.collectAsStateWithLifecycle()
        // Only a loaded Content state draws anything. Any other result, including null, leaves the
        // modal blank, with no top bar and no back button.
        when (val currentState = state.getLoadedStateOrNull()) {
            is CalendarPageElementState.Content -> Content(currentState, navCallbacks)
            else -> {}
        }
    }
}

/**
 * Lays out the scaffold for loaded content and drives the day view's scroll target through a local
 * state flow.
 */
@Composable
internal fun Content(
    state: CalendarPageElementState.Content,
    navigationCallbacks: InterfaceNavigationCallbacks,
) {
    // The flow is remembered per state.initialDate, so a date picked by the "today" button
    // survives recomposition.
    val scrollToDateStream = remember(state.initialDate) { MutableStateFlow(state.initialDate) }
    // This starts as state.initialDate, so the first scroll request targets the date the modal
    // opened on.
    val scrollToDate by scrollToDateStream.collectAsStateWithLifecycle()

    // Every sentryTag here uses the same "Content" label, so Sentry groups these nodes under that
    // one tag.
    Scaffold(
        modifier = Modifier
            .sentryTag("Content")
            .fillMaxSize(),
        topBar = {
            AirtableTopAppBar(
                title = { TopBarTitle(state.initialDate) },
                navigationIcon = {
                    BackIconButton(
                        modifier = Modifier.sentryTag("Content"),
                        onClick = navigationCallbacks::navigateBack,
                    )
                },
                actions = {
                    val onScrollToToday = remember(scrollToDateStream) {
                        {
                            // The previous value is ignored and the current date replaces it.
                            // LocalDate.now() reads the system clock in the default time zone.
                            scrollToDateStream.update {
                                LocalDate.now()
                            }
                        }
                    }

                    IconButton(
                        onClick = onScrollToToday,
                        modifier = Modifier.sentryTag("Content"),
                    ) {
                        // The button has no label of its own and relies on the icon's content
                        // description for accessibility.
                        CalendarDayViewModalIcon()
                    }
                },
            )
        },
        content = { paddingValues ->
            // Tell nested elements that their content is displayed within a toolbar scaffold,
            // offset vertically by the top bar.
            CompositionLocalProvider(LocalLayoutNodeIsDisplayedWithinToolbarScaffold provides true) {
                // The date stays state.initialDate while only scrollToDate changes, and
                // onActiveDateChanged does nothing. So scrolling to another day never changes the
                // month shown in the title. The background comes before the padding, so it also
                // fills the area taken by the top bar's padding.
                CalendarDayView(
                    rowsById = state.rowsById,
                    date = state.initialDate,
                    calendarEvents = state.eventsGroupedByStartDate,
                    navigationCallbacks = navigationCallbacks,
                    onActiveDateChanged = {},
                    scrollToDate = scrollToDate,
                    modifier = Modifier
                        .sentryTag("Content")
                        .background(AirtableTheme.colors.background.default)
                        .padding(paddingValues)
                )
            }
        },
    )
}

/**
 * Titles the top bar with the year and month of date, formatted by displayText. Any two days of
 * the same month give the same title.
 */
@Composable
private fun TopBarTitle(
    date: LocalDate,
) {
    Row(
        modifier = Modifier.sentryTag("TopBarTitle").fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Spacing.xsmall),
    ) {
        // The header's small style is used here, so the title matches the app bar's typography.
        Text(
            text = date.yearMonth.displayText(),
            style = AirtableTheme.typography.header.small,
            modifier = Modifier.sentryTag("TopBarTitle"),
        )
    }
}

/**
 * The modal's view model, created through Hilt with the modal's navigation arguments.
 */
@Composable
private fun rememberCalendarDayViewModalViewModel(): CalendarDayModalViewModel = hiltViewModel()

/**
 * The "go to today" action icon of the modal's top bar.
 */
@Composable
private fun CalendarDayViewModalIcon() {
    // The content description comes from a string resource, so screen readers announce the "go to
    // today" action.
    Icon(
        painter = painterResource(R.drawable.calendar_today),
        contentDescription = stringResource(R.string.calendar_view_mode_go_to_today),
    )
}
