/*
 * Renders a query container page element: it obtains a view model, hands it the element with the
 * page's identity and display context, and shows a loading screen until the container state is
 * loaded. Loaded state branches on the layout display context. The default context gets a Scaffold
 * with a top bar, an animated bottom bar and a content slot. Embedded and overview contexts get a
 * Column with the preset filter bar and the scoped content. The view model serves as the update,
 * end-user control and preset filter delegate at once. ScopedQueryContainerContent publishes the
 * container's sources and controls through composition locals before rendering the nested layout
 * node.
 */
package com.telsavik.airtable.interfaces.layout.elements.querycontainer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telsavik.airtable.common.ui.compose.component.utils.LoadableContent
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.compose.utils.slideDownAndFadeOutTransition
import com.telsavik.airtable.common.ui.compose.utils.slideUpAndFadeInTransition
import com.telsavik.airtable.common.ui.ext.applicationColorValue
import com.telsavik.airtable.common.ui.ext.overlayColorValue
import com.telsavik.airtable.common.ui.utils.applyDarkModeAlphaIfDarkMode
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.core.lib.basevalues.FilterId
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.interfaces.layout.EndUserControlsContext
import com.telsavik.airtable.interfaces.layout.LayoutNode
import com.telsavik.airtable.interfaces.layout.LayoutNodeDisplayContext
import com.telsavik.airtable.interfaces.layout.LocalEndUserControlsContext
import com.telsavik.airtable.interfaces.layout.LocalLayoutNodeDisplayContext
import com.telsavik.airtable.interfaces.layout.elements.LogPageElementExposure
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.endusercontrols.EndUserControlBottomSheet
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.filter.PresetFilterUpdateDelegate
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.filter.QueryContainerPresetFilterAllBottomSheet
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.filter.QueryContainerPresetFilterBottomSheet
import com.telsavik.airtable.interfaces.layout.isEmbeddedInScrollableContainer
import com.telsavik.airtable.interfaces.lib.compose.ui.LocalApplicationColorDefinition
import com.telsavik.airtable.interfaces.lib.compose.ui.LocalLayoutNodeIsDisplayedWithinToolbarScaffold
import com.telsavik.airtable.interfaces.lib.compose.ui.NotSupportedLayoutNode
import com.telsavik.airtable.interfaces.lib.compose.ui.TableDeletedRow
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.QueryContainerTopAppBar
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols.EndUserControlType
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols.EndUserControlUpdateDelegate
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols.EndUserControlViewSwitcherState
import com.telsavik.airtable.model.lib.interfaces.PageElement
import io.sentry.compose.SentryModifier.sentryTag

@Composable
fun QueryContainerPageElement(
    element: PageElement.QueryContainer,
    modifier: Modifier
) {
    // When a default view model factory provider is present in the composition, the view model is
    // built through HiltViewModelFactory from that provider's factory and creation extras;
    // otherwise hiltViewModel() resolves it from the default owner.
    val viewModel =
        LocalDefaultViewModelFactoryProvider.current?.let { defaultViewModelFactoryProvider ->
            viewModel<QueryContainerPageElementViewModel>(
                factory = HiltViewModelFactory(
                    LocalContext.current,
                    defaultViewModelFactoryProvider.defaultViewModelProviderFactory,
                ),
                extras = defaultViewModelFactoryProvider.defaultViewModelCreationExtras,
            )
        } ?: hiltViewModel<QueryContainerPageElementViewModel>()
    val context = LocalLayoutNodeDisplayContext.current
    val applicationId = InterfacePageContext.applicationId
    val pageId = InterfacePageContext.pageId
    // Hands the element, application id, page id and display context to the view model on every
    // composition, ahead of reading its state flows below.
    viewModel.ConfigurationListener(element, applicationId, pageId, context)
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so the
    // state shown can lag until the screen is visible again.
    val queryContainerState by viewModel.queryContainerState.collectAsStateWithLifecycle()
    val pageTitle by viewModel.pageTitle.collectAsStateWithLifecycle()
    // False only when the display context is embedded in a scrollable container; it decides
    // whether the loading screen fills the full available size.
    val expandVertically = !context.isEmbeddedInScrollableContainer()
    // LoadableContent calls loadedContent with the loaded state only; the sentry tag is applied
    // before the caller's modifier so the caller's modifiers come after it in the chain.
    LoadableContent(
        state = queryContainerState,
        loadedContent = { loadedState ->
            Content(
                title = pageTitle,
                state = loadedState,
                updates = viewModel,
                endUserControlCallbacks = viewModel,
                presetFiltersCallback = viewModel,
                modifier = Modifier
                    .sentryTag("QueryContainerPageElement")
                    .then(modifier)
            )
        },
        useFullSizeLoadingScreen = expandVertically,
    )
}

@Composable
private fun Content(
    title: String?,
    state: QueryContainerState,
    updates: QueryContainerUpdatesDelegate,
    endUserControlCallbacks: EndUserControlUpdateDelegate,
    presetFiltersCallback: PresetFilterUpdateDelegate,
    modifier: Modifier,
) {
    // Holds the end-user control whose bottom sheet is open, or null when none is. It is kept with
    // remember, not rememberSaveable, so an open sheet does not survive recreation of the
    // composition.
    val bottomSheetControl = remember {
        mutableStateOf<EndUserControlType?>(null)
    }
    // Only the default context receives an end-user control click handler; in the embedded and
    // overview contexts nothing in this function sets bottomSheetControl.
    when (LocalLayoutNodeDisplayContext.current) {
        is LayoutNodeDisplayContext.DefaultDisplayContext -> {
            // The click lambda is remembered without keys, so the same instance is passed on each
            // recomposition and always writes into the same state holder.
            DefaultLoadedContent(
                modifier = Modifier
                    .sentryTag("Content")
                    .then(modifier),
                title = title,
                state = state,
                updates = updates,
                presetFiltersCallback = presetFiltersCallback,
                endUserControlCallbacks = endUserControlCallbacks,
                onEndUserControlClick = remember {
                    { endUserControl ->
                        bottomSheetControl.value = endUserControl
                    }
                },
            )
        }
        is LayoutNodeDisplayContext.EmbeddedInScrollableDisplayContext,
        is LayoutNodeDisplayContext.OverviewDisplayContext -> {
            // Embedded and overview contexts share one rendering path with no top bar or title;
            // the caller's modifier is extended with embeddedContainer() before the sentry tag is
            // prepended.
            EmbeddedLoadedContent(
                modifier = Modifier
                    .sentryTag("Content")
                    .then(modifier.embeddedContainer()),
                state = state,
                endUserControlCallbacks = endUserControlCallbacks,
                presetFiltersCallback = presetFiltersCallback,
            )
        }
    }
    // The sheet is composed only while a control is selected; dismissing sets the value back to
    // null, which drops the sheet from composition on the next recomposition.
    bottomSheetControl.value?.let { endUserControl ->
        val onDismissRequest = remember { { bottomSheetControl.value = null } }
        EndUserControlBottomSheet(
            type = endUserControl,
            queryContainerState = state,
            updateCallbacks = endUserControlCallbacks,
            onDismissRequest = onDismissRequest
        )
    }
}

@Composable
private fun DefaultLoadedContent(
    modifier: Modifier,
    title: String?,
    state: QueryContainerState,
    updates: QueryContainerUpdatesDelegate,
    presetFiltersCallback: PresetFilterUpdateDelegate,
    endUserControlCallbacks: EndUserControlUpdateDelegate,
    onEndUserControlClick: (EndUserControlType) -> Unit
) {
    // Navigation callbacks are read from the composition here so the remembered back-navigation
    // handler below is recreated only when they change.
    val navigationCallbacks = LocalInterfaceNavigationCallbacks.current
    val appColorDefinition = LocalApplicationColorDefinition.current
    // The top bar uses the application color, with dark-mode alpha applied when the system is
    // dark, as its container color. Its content color is white in dark theme and the overlay color
    // otherwise. A null title is shown as an empty string.
    Scaffold(
        modifier = Modifier
            .sentryTag("DefaultLoadedContent")
            .then(modifier),
        topBar = {
            QueryContainerTopAppBar(
                containerColor = appColorDefinition.applicationColorValue.composeColor.applyDarkModeAlphaIfDarkMode(
                    isSystemInDarkTheme()
                ),
                contentColor = if (isSystemInDarkTheme()) Color.White else appColorDefinition.overlayColorValue.composeColor,
                title = title ?: "",
                endUserControls = state.endUserControls,
                onEndUserControlClick = onEndUserControlClick,
                onNavigationClick = remember(navigationCallbacks) { DefaultLoadedNavigateBack(navigationCallbacks) }
            )
        },
        bottomBar = {
            AnimatedVisibility(
                visible = !state.searchOpened && state.viewSwitcherState.hasSupportedVisualization,
                enter = slideUpAndFadeInTransition,
                exit = slideDownAndFadeOutTransition,
            ) {
                // The bottom bar is visible only while search is closed and at least one supported
                // visualization exists; each toggle slides and fades it in or out.
                DefaultLoadedAnimatedContent(
                    state = state,
                    updates = updates,
                    navigationCallbacks = navigationCallbacks,
                ).Content()
            }
        },
        content = { contentPadding ->
            // The content here is always displayed within a ToolbarScaffold
            CompositionLocalProvider(
                LocalLayoutNodeIsDisplayedWithinToolbarScaffold provides true,
            ) {
                // DefaultLoadedContentSlot returns something that is invoked immediately with (),
                // receiving the Scaffold's content padding so the content avoids the top and
                // bottom bars.
                DefaultLoadedContentSlot(
                    contentPadding = contentPadding,
                    state = state,
                    modifier = modifier,
                    presetFiltersCallback = presetFiltersCallback,
                    updates = updates,
                    endUserControlCallbacks = endUserControlCallbacks,
                )()
            }
        },
    )
}

/**
 * Preset filter bar together with the bottom sheets it opens.
 */
@Composable
internal fun QueryContainerDropdownBar(
    state: QueryContainerState,
    presetFiltersCallback: PresetFilterUpdateDelegate,
) {
    val presetFilters = state.presetFilters
    // Opens the single-filter sheet; it is paired with openFilterSheetForId to know which filter
    // to show.
    var showFilterSheet by remember { mutableStateOf(false) }
    // Id of the filter whose sheet should open; it is matched against the current preset filter
    // list each time the sheet is composed.
    var openFilterSheetForId by remember { mutableStateOf<FilterId?>(null) }
    // Opens the sheet listing all preset filters.
    var showAllFiltersSheet by remember { mutableStateOf(false) }
    // Shared by the dropdown bar and the all-filters sheet. Picking a filter stores its id and
    // then raises the flag, and it leaves showAllFiltersSheet unchanged.
    val onFilterClicked: (PageElement.QueryContainer.QueryContainerPresetFilters) -> Unit =
        remember {
            { filter ->
                openFilterSheetForId = filter.id
                showFilterSheet = true
            }
        }
    // Calls the overload that takes the filter list and click handlers, not this function again,
    // since its parameters differ.
    QueryContainerDropdownBar(
        presetFilters = presetFilters,
        onFilterClick = onFilterClicked,
        onAllFilterClick = { showAllFiltersSheet = true },
    )


    if (showAllFiltersSheet) {
        val onDismiss = remember { { showAllFiltersSheet = false } }
        // Keyed on the delegate and the whole state, so the reset always passes the current
        // saved-state keys and the element's configured preset filters.
        val onReset = remember(presetFiltersCallback, state) {
            {
                presetFiltersCallback.onPresetFilterReset(state.keys, state.element.presetFilters)
            }
        }
        QueryContainerPresetFilterAllBottomSheet(
            presetFilters = presetFilters,
            onSheetDismissed = onDismiss,
            onFilterSelected = onFilterClicked,
            onResetAllFiltersClicked = onReset,
        )
    }

    if (showFilterSheet) {
        // The single-filter sheet is composed only when the stored id matches a filter in the
        // current list, for example after the list has been refreshed.
        presetFilters.firstOrNull { it.id == openFilterSheetForId }?.let { filter ->
            val keys = state.keys
            val tableId = state.source.tableId
            // The filters spec comes from the container's sources, while keys and table id come
            // from the state itself; all three are read at the time the sheet is composed.
            val filtersSpec = state.queryContainerSources.filtersSpec
            val onDismiss = remember { { showFilterSheet = false } }
            QueryContainerPresetFilterBottomSheet(
                filter = filter,
                keys = keys,
                tableId = tableId,
                presetFilterUpdateDelegate = presetFiltersCallback,
                onSheetDismissed = onDismiss,
                apiQueryFiltersSpec = filtersSpec,
            )
        } ?: { showFilterSheet = false }
    }
}

@Composable
private fun EmbeddedLoadedContent(
    modifier: Modifier,
    state: QueryContainerState,
    endUserControlCallbacks: EndUserControlUpdateDelegate,
    presetFiltersCallback: PresetFilterUpdateDelegate,
) {
    Column(
        modifier = Modifier
            .sentryTag("EmbeddedLoadedContent")
            .then(modifier)
    ) {
        // The branches are checked in order: a deleted table wins over a missing visualization,
        // and only a live table with a supported visualization shows the filter bar above the
        // content.
        when {
            state.isTableDeleted -> {
                TableDeletedRow(
                    modifier = Modifier
                        .sentryTag("EmbeddedLoadedContent")
                        .then(
                            Modifier.padding(Spacing.large)
                        )
                )
            }
            !state.viewSwitcherState.hasSupportedVisualization -> {
                NoSupportedVisualization(
                    state = state.viewSwitcherState,
                )
            }
            else -> {
                QueryContainerDropdownBar(
                    state = state,
                    presetFiltersCallback = presetFiltersCallback,
                )
                ScopedQueryContainerContent(
                    state = state,
                    endUserControlCallbacks = endUserControlCallbacks,
                )
            }
        }
    }
}

@Composable
internal fun NoSupportedVisualization(
    state: EndUserControlViewSwitcherState,
    modifier: Modifier = Modifier,
) {
    // Precondition: callers must only use this when no supported visualization exists. A null
    // first element throws IllegalStateException with the message below.
    val element = checkNotNull(state.firstElementIfNoSupportedVisualization) {
        "element must be not null if there is no supported visualization"
    }
    // Records exposure for the first element lacking a supported visualization before the
    // placeholder for it is rendered.
    LogPageElementExposure(
        element,
        false,
    )
    NotSupportedLayoutNode(
        node = element,
        modifier = Modifier
            .sentryTag("NoSupportedVisualization")
            .then(modifier)
    )
}

@Composable
internal fun ScopedQueryContainerContent(
    state: QueryContainerState,
    endUserControlCallbacks: EndUserControlUpdateDelegate,
    modifier: Modifier = Modifier,
) {
    // Renders nothing when the state has no canvas area id.
    state.canvasAreaId?.let { contentLayoutNodeId ->
        val queryContainerSources = state.queryContainerSources
        val levels = state.queryContainerSourcesByLevels
        // Adding a pair to a map returns a new map and replaces any entry with the same key. For
        // example, an inherited map {A to s1} and an outputId B give {A to s1, B to s2}, so nested
        // containers see every outer container's sources.
        val withNewLevel = LocalQueryContainerSources.current + (queryContainerSources.outputId to queryContainerSources)
        // Sources accumulate across nesting, while the level map and the end-user controls context
        // replace whatever an outer container provided.
        CompositionLocalProvider(
            LocalQueryContainerSources provides withNewLevel,
            LocalQueryContainerByLevel provides levels,
            LocalEndUserControlsContext provides EndUserControlsContext(
                savedStateKeys = state.keys,
                options = state.endUserControls,
                sortState = state.sortState,
                viewSwitcherState = state.viewSwitcherState,
                updateCallbacks = endUserControlCallbacks,
                actionButtons = state.actionButtons,
            )
        ) {
            // The nested layout node for the canvas area reads these composition locals, so it
            // must be composed inside this provider.
            LayoutNode(
                layoutNodeId = contentLayoutNodeId,
                modifier = Modifier
                    .sentryTag("ScopedQueryContainerContent")
                    .then(modifier)
            )
        }
    }
}
