/*
 * Builds the drill-down screen's UI state from the navigation arguments held in the saved state.
 * It streams the drill-down element and skips nulls, derives a title from that element, and looks
 * up a dashboard ancestor, which may be null. It then streams the drill-down list for the latest
 * element and dashboard. These four flows are combined into one DrillDownPageElementUiState, which
 * is held as a StateFlow in the view model scope and wrapped in base UI states. End user control
 * updates go to a plugin over the same SavedStateHandle that the list use case also receives,
 * together with the same control keys.
 */
package com.telsavik.airtable.interfaces.screens.drilldown

import com.telsavik.airtable.lib.repositories.pages.streamPageElementById
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.android.core.lib.ui.stateInWrappedUnderBaseUiStates
import com.telsavik.airtable.core.lib.columntypes.usecases.StreamSummaryFunctionMenuDisplayTextUseCase
import com.telsavik.airtable.interfaces.destinations.DrillDownPageElementScreenDestination
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.DefaultEndUserControlSavedStateKeys
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols.DefaultEndUserControlUpdatePlugin
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols.EndUserControlUpdateDelegate
import com.telsavik.airtable.lib.repositories.pages.PageRepository
import com.telsavik.airtable.lib.usecases.StreamConstrainedLayoutPageElementAncestorUseCase
import com.telsavik.airtable.libcouroutine.combineFlatMapLatest
import com.telsavik.airtable.model.lib.interfaces.PageElement
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest

/**
 * ViewModel for the drill down page screen, which consumes the [DrillDownPageElementNavArgs] provided
 * via the opened [DrillDownPageElementScreenDestination] route.
 */
class DrillDownPageElementScreenViewModel @Inject constructor(
    pageRepository: PageRepository,
    private val streamSummaryFunctionMenuDisplayText: StreamSummaryFunctionMenuDisplayTextUseCase,
    streamPageElementDrillDownList: StreamPageElementDrillDownUiStateUseCase,
    streamConstrainedLayoutPageElementAncestor: StreamConstrainedLayoutPageElementAncestorUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel(),
    EndUserControlUpdateDelegate by DefaultEndUserControlUpdatePlugin(savedStateHandle) {
    /**
     * Property initializers run top to bottom, so the nav args must be declared before any flow
     * below that reads them.
     */
    private val navArgs = DrillDownPageElementScreenDestination.argsFrom(savedStateHandle)

    // End user control saved state is keyed by the drill down element's ID.
    val endUserControlKeys = DefaultEndUserControlSavedStateKeys(navArgs.drillDownPageElementId)

    /**
     * Emissions are dropped while the element is missing, so the title, list and uiState flows
     * wait until an element exists.
     */
    private val pageElementFlow = pageRepository.streamPageElementById<PageElement.DrillDownPageElement>(
        applicationId = navArgs.applicationId,
        pageId = navArgs.pageId,
        pageElementId = navArgs.drillDownPageElementId,
    ).filterNotNull()

    /**
     * A new element emission cancels the previous title stream, so the title always belongs to the
     * latest element.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val titleFlow = pageElementFlow.flatMapLatest { element ->
        streamSummaryFunctionMenuDisplayText(navArgs.applicationId, element)
    }

    /**
     * The resulting dashboard is used twice: it is passed to the list use case and placed directly
     * into the UI state.
     */
    private val dashboardPageElementFlow = streamConstrainedLayoutPageElementAncestor(
        applicationId = navArgs.applicationId,
        pageId = navArgs.pageId,
        pageElementId = navArgs.drillDownPageElementId,
        klass = PageElement.Dashboard::class.java,
    )

    /**
     * The list is requested again from the latest element and dashboard, using the parent's query
     * sources and row ID outputs from the nav args.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val drillDownListPageElementState = combineFlatMapLatest(pageElementFlow, dashboardPageElementFlow) { element, dashboard ->
        streamPageElementDrillDownList(
            applicationId = navArgs.applicationId,
            pageBundleId = navArgs.pageBundleId,
            pageId = navArgs.pageId,
            navEntryIdentifier = navArgs.parentNavEntryIdentifier,
            dashboardPageElement = dashboard,
            drillDownPageElement = element,
            drillDownQuerySourcesById = navArgs.parentQueryContainerSourcesWrapper.queryContainerSourcesById,
            drillDownQuerySourcesByLevel = navArgs.parentQueryContainerSourcesWrapper.queryContainerSourcesByLevel,
            endUserControlKeys = endUserControlKeys,
            savedStateHandle = savedStateHandle,
            rowIdOutputs = navArgs.parentRowIdOutputs.rowIdOutputs,
        )
    }

    /**
     * combine emits only after all four flows have emitted once; the constructor reference maps
     * the values by position onto the data class parameters.
     */
    val uiState: StateFlow<BaseUiState<DrillDownPageElementUiState>> = combine(
        titleFlow,
        pageElementFlow,
        dashboardPageElementFlow,
        drillDownListPageElementState,
        ::DrillDownPageElementUiState,
    ).stateInWrappedUnderBaseUiStates(viewModelScope)
}
