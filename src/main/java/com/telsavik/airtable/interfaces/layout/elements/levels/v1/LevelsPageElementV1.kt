/*
 * Renders a Levels page element as a nested, collapsible list of rows driven by a Hilt view model.
 * LevelsPageElementV1 obtains the view model, passes it the current page context through
 * ConfigurationListener, and collects its screen state, scroll-reset flag and leaf row unit.
 * LoadedLevelsPageElement then picks a full-screen scrollable list or an embedded, non-scrolling
 * list with a "see all" button, depending on the layout display context. The embedded path can
 * open a full-screen dialog whose navigation callbacks are wrapped so that leaving for a record
 * closes the dialog first. buildLevels flattens the row tree into lazy items keyed by their
 * ancestor chain, and the set of collapsed keys, kept in the view model, decides which subtrees
 * are emitted.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels.v1

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.utils.toggle
import com.telsavik.airtable.common.ui.compose.component.dialogs.AirtableAlertDialog
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.FieldEditLevel
import com.telsavik.airtable.common.ui.compose.component.utils.DefaultLoadingScreen
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.compose.utils.borderTop
import com.telsavik.airtable.common.ui.lib.androidcore.toStringValue
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.composescope.ViewModelScopeOwner
import com.telsavik.airtable.composescope.rememberViewModelScopeOwner
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageElementId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.interfaces.layout.EndUserControlsContext
import com.telsavik.airtable.interfaces.layout.LayoutNode
import com.telsavik.airtable.interfaces.layout.LayoutNodeDisplayContext
import com.telsavik.airtable.interfaces.layout.LocalEndUserControlsContext
import com.telsavik.airtable.interfaces.layout.LocalLayoutNodeDisplayContext
import com.telsavik.airtable.interfaces.layout.elements.levels.rows.LevelsPageElementGroupRow
import com.telsavik.airtable.interfaces.layout.elements.levels.rows.LevelsPageElementLeafRow
import com.telsavik.airtable.interfaces.layout.elements.levels.rows.LevelsPageElementParentRow
import com.telsavik.airtable.interfaces.layout.elements.levels.rows.LevelsPageElementUnassignedParentRow
import com.telsavik.airtable.interfaces.layout.elements.levels.v2.SeeAllDialogContent
import com.telsavik.airtable.interfaces.layout.elements.levels.v2.SeeAllDialogTopBar
import com.telsavik.airtable.interfaces.layout.elements.levels.v1.LevelsPageElementV1State.Loaded.LevelsPageElementRowState.GroupRowState
import com.telsavik.airtable.interfaces.layout.elements.levels.v1.LevelsPageElementV1State.Loaded.LevelsPageElementRowState.LeafRowState
import com.telsavik.airtable.interfaces.layout.elements.levels.v1.LevelsPageElementV1State.Loaded.LevelsPageElementRowState.ParentRowState
import com.telsavik.airtable.interfaces.layout.elements.levels.v1.LevelsPageElementV1State.Loaded.LevelsPageElementRowState.UnassignedRowState
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.LocalQueryContainerByLevel
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.LocalQueryContainerSources
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.endusercontrols.EndUserControlBottomSheet
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.InterfaceNavigationCallbacks
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols.EndUserControlType
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.buttons.ButtonPageElementAction
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceKey
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.rowunits.android.RowUnitStringsResource
import com.telsavik.airtable.rowunits.android.getRowUnitString
import com.telsavik.http.models.interfaces.forms.ApiForeignCellPrefill
import io.sentry.compose.SentryModifier.sentryTag
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The loading screen receives this one-second value as its duration argument; how the duration is
 * applied is up to DefaultLoadingScreen.
 */
private val LoadingScreenDelay = 1.toDuration(DurationUnit.SECONDS)

/**
 * Entry composable: builds or looks up the view model, keeps its configuration in sync with the
 * page context on every composition, and switches on the collected state, where Loaded draws the
 * list, Error shows a dialog that leads back, and Loading shows the loading screen.
 */
@Composable
fun LevelsPageElementV1(
    element: PageElement.Levels,
    modifier: Modifier = Modifier
) {
    // When a default factory provider is present in the composition, the view model is built with
    // that provider's factory and creation extras wrapped in a HiltViewModelFactory; without one,
    // hiltViewModel resolves it from the nearest owner.
    val defaultViewModelFactoryProvider = LocalDefaultViewModelFactoryProvider.current
    val viewModel: LevelsPageElementV1ViewModel = if (defaultViewModelFactoryProvider != null) {
        viewModel(
            factory = HiltViewModelFactory(
                LocalContext.current,
                defaultViewModelFactoryProvider.defaultViewModelProviderFactory
            ),
            extras = defaultViewModelFactoryProvider.defaultViewModelCreationExtras
        )
    } else {
        hiltViewModel()
    }
    val applicationId = InterfacePageContext.applicationId
    // The owner is passed down to buildLevels, where each row opens its own keyed view model scope
    // under it.
    val viewModelScopeOwner = rememberViewModelScopeOwner()
    val pageBundleId = InterfacePageContext.pageBundleId
    val pageId = InterfacePageContext.pageId
    val queryContainerSources = LocalQueryContainerSources.current
    // Called on each composition with the current page ids, the element and both query container
    // maps, so the view model sees any change in these inputs.
    viewModel.ConfigurationListener(
        applicationId = applicationId,
        pageBundleId = pageBundleId,
        pageId = pageId,
        element = element,
        queryContainerSourcesById = queryContainerSources,
        queryContainerSourcesByLevel = LocalQueryContainerByLevel.current,
        rowIdOutputs = InterfacePageContext.rowIdOutputs
    )

    // The holder is read and written through .value below; its strings are the row keys that
    // buildLevels builds, so a key in this set hides that row's children.
    val collapsedRowIdentifiers = viewModel.collapsedRowIdentifiers()

    val screenStateStateFlow by viewModel.state.collectAsStateWithLifecycle()

    val resetScrollState by viewModel.resetScrollState.collectAsStateWithLifecycle()

    val leafRowUnit by viewModel.leafRowUnit.collectAsStateWithLifecycle()

    val callbacks = LocalInterfaceNavigationCallbacks.current

    when (val screenState = screenStateStateFlow) {
        is LevelsPageElementV1State.Loaded -> {
            // The toggle lambda is remembered against the holder, so rows get the same instance
            // across recompositions; each call replaces the set with the result of toggle for that
            // key.
            LoadedLevelsPageElement(
                loadedState = screenState,
                callbacks = callbacks,
                toggleRowCollapsed = remember(collapsedRowIdentifiers) { { rowIdentifier ->
                    collapsedRowIdentifiers.value = collapsedRowIdentifiers.value.toggle(rowIdentifier)
                } },
                lazyListState = viewModel.createLazyListState(),
                collapsedRowIdentifiers = collapsedRowIdentifiers.value,
                viewModelScopeOwner = viewModelScopeOwner,
                resetScroll = resetScrollState,
                leafRowUnit = leafRowUnit,
                clearResetScroll = viewModel::clearResetScroll,
                modifier = Modifier.sentryTag("LevelsPageElementV1").then(modifier),
                levels = element
            )
        }

        is LevelsPageElementV1State.Error ->
            AirtableAlertDialog(
                text = stringResource(screenState.messageRes),
                onDismissRequest = { callbacks.navigateBack() },
                confirmButton = {
                    TextButton(onClick = { callbacks.navigateBack() }) {
                        // Both this button and dismissing the dialog call navigateBack, so the
                        // error state never leaves the user on the element.
                        Text(text = stringResource(id = R.string.ok_ucase))
                    }
                }
            )

        LevelsPageElementV1State.Loading -> {
            // The sentry tag is applied first, then the caller's modifier, which is made to fill
            // the available space.
            DefaultLoadingScreen(
                modifier = Modifier
                    .sentryTag("LevelsPageElementV1")
                    .then(modifier
                        .fillMaxSize()),
                duration = LoadingScreenDelay
            )
        }
    }
}

/**
 * Chooses the layout for the loaded state from LocalLayoutNodeDisplayContext, always runs the
 * scroll-reset effect against the same list state, and shows the see-all dialog while its flag is
 * set.
 */
@Composable
private fun LoadedLevelsPageElement(
    loadedState: LevelsPageElementV1State.Loaded,
    callbacks: InterfaceNavigationCallbacks,
    toggleRowCollapsed: (String) -> Unit,
    lazyListState: LazyListState,
    collapsedRowIdentifiers: Set<String>,
    viewModelScopeOwner: ViewModelScopeOwner,
    resetScroll: Boolean,
    leafRowUnit: RowUnit,
    clearResetScroll: () -> Unit,
    modifier: Modifier = Modifier,
    levels: PageElement.Levels,
) {
    // Saved with rememberSaveable, so an open dialog stays open across configuration changes; only
    // the embedded branch sets it to true, and the dialog's dismiss or any wrapped navigation sets
    // it back to false.
    val showSeeAllDialog = rememberSaveable { mutableStateOf(false) }

    when (LocalLayoutNodeDisplayContext.current) {
        is LayoutNodeDisplayContext.DefaultDisplayContext -> {
            // The positional true is userScrollEnabled, so in the default context the list scrolls
            // on its own.
            DisplayWithDefaultContext(
                loadedState,
                callbacks,
                toggleRowCollapsed,
                lazyListState,
                collapsedRowIdentifiers,
                true,
                viewModelScopeOwner,
                leafRowUnit,
                modifier = Modifier.sentryTag("LoadedLevelsPageElement").then(modifier),
                levels
            )
        }
        is LayoutNodeDisplayContext.EmbeddedInScrollableDisplayContext,
        is LayoutNodeDisplayContext.OverviewDisplayContext -> {
            // Remembered against the state holder so the button receives a stable lambda across
            // recompositions.
            val showDialog = remember(showSeeAllDialog) { { showSeeAllDialog.value = true } }
            val modifierParam = Modifier.sentryTag("LoadedLevelsPageElement").then(modifier)
            DisplayWithEmbeddedContext(
                loadedState,
                callbacks,
                toggleRowCollapsed,
                lazyListState,
                collapsedRowIdentifiers,
                viewModelScopeOwner,
                leafRowUnit,
                showDialog,
                modifierParam,
                levels
            )
        }
    }

    // Runs for both display contexts, since both draw their list with the same lazyListState.
    ResetScrollOnSearchChangedEffect(resetScroll, lazyListState, clearResetScroll)

    if (showSeeAllDialog.value) {
        // Rebuilt on each composition while the dialog is shown; the hook clears the flag, so
        // navigating to a record or creation page from inside the dialog also removes the dialog.
        val detailPageNavigationCallbacks = withDetailNavigationHook(callbacks) { showSeeAllDialog.value = false }
        val hideSeeAll = remember(showSeeAllDialog) { { showSeeAllDialog.value = false } }
        // Content inside the dialog reads LocalInterfaceNavigationCallbacks and so gets the
        // wrapped callbacks instead of the page's own.
        CompositionLocalProvider(LocalInterfaceNavigationCallbacks provides detailPageNavigationCallbacks) {
            SeeAllDialog(hideSeeAll, levels, leafRowUnit)
        }
    }
}

/**
 * Keyed on resetScroll: when the flag turns true the list animates to the first item and then
 * clears the flag, e.g. true → scroll → cleared → false relaunches the effect, which does nothing.
 */
@Composable
private fun ResetScrollOnSearchChangedEffect(
    resetScroll: Boolean,
    lazyColumnState: LazyListState,
    clearResetScroll: () -> Unit
) {
    // Update lambdas to always call the latest values, but to not trigger the effect hook twice
    val currentClearResetScroll by rememberUpdatedState(clearResetScroll)
    LaunchedEffect(resetScroll) {
        if (resetScroll) {
            lazyColumnState.animateScrollToItem(0)
            // Runs only after the animation finishes; if resetScroll changes while it is
            // animating, LaunchedEffect cancels this coroutine and the clear call is skipped.
            currentClearResetScroll()
        }
    }
}

/**
 * Used for embedded and overview contexts: an optional add-record button on top, then a box that
 * takes the rest of the height, holding a non-scrolling list with the see-all button laid over its
 * bottom edge.
 */
@Composable
private fun DisplayWithEmbeddedContext(
    loadedState: LevelsPageElementV1State.Loaded,
    callbacks: InterfaceNavigationCallbacks,
    toggleRowCollapsed: (String) -> Unit,
    lazyListState: LazyListState,
    collapsedRowIdentifiers: Set<String>,
    viewModelScopeOwner: ViewModelScopeOwner,
    leafRowUnit: RowUnit,
    seeAllButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    levels: PageElement.Levels,
) {
    val endUserControlsContext = LocalEndUserControlsContext.current

    Column(
        modifier = Modifier.sentryTag("DisplayWithEmbeddedContext").then(modifier.fillMaxSize()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Draws nothing unless the end user controls context has an add-foreign-row action button.
        ButtonContainer(endUserControlsContext)
        // weight(1f) gives this box the height left after the button, so the list and the overlay
        // share a bounded area.
        Box(modifier = Modifier.sentryTag("DisplayWithEmbeddedContext").then(Modifier.weight(1f)), contentAlignment = Alignment.TopStart) {
            DisplayWithDefaultContext(
                loadedState,
                callbacks,
                toggleRowCollapsed,
                lazyListState,
                collapsedRowIdentifiers,
                userScrollEnabled = false, // the LazyColumn should not be scrollable in the embedded context
                viewModelScopeOwner,
                leafRowUnit,
                levels = levels
            )
            // Drawn after the list inside the same Box, so it sits on top of the list's bottom
            // rows rather than below them.
            SeeAllRecordsButton(
                modifier = Modifier.sentryTag("DisplayWithEmbeddedContext").then(Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()),
                seeAllButtonClick,
                leafRowUnit
            )
        }
    }
}

/**
 * A full-width clickable strip with a top border whose label is the row-unit-specific "show all
 * records" string.
 */
@Composable
private fun SeeAllRecordsButton(
    modifier: Modifier,
    seeAllButtonClick: () -> Unit,
    leafRowUnit: RowUnit
) {
    // The caller's modifier comes first, so the alignment and width given by
    // DisplayWithEmbeddedContext apply before the click, background, border and padding.
    Row(
        modifier = Modifier.sentryTag("SeeAllRecordsButton").then(modifier
            .clickable(onClick = seeAllButtonClick)
            .background(AirtableTheme.colors.background.default)
            .borderTop(1.dp, AirtableTheme.colors.quietest)
            .padding(horizontal = Spacing.large, vertical = Spacing.medium)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = getRowUnitString(RowUnitStringsResource.INTERFACE_LEVELS_VIEW_SHOW_ALL_RECORDS, leafRowUnit),
            style = AirtableTheme.typography.header.xsmall,
        )
    }
}

/**
 * Full-width dialog because usePlatformDefaultWidth is false; the top bar can choose an end user
 * control, which opens a bottom sheet until that sheet is dismissed.
 */
@Composable
private fun SeeAllDialog(
    dismissDialog: () -> Unit,
    levels: PageElement.Levels,
    leafRowUnit: RowUnit
) {
    Dialog(
        onDismissRequest = { dismissDialog() },
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
        )
    ) {
        val endUserControlsContext = LocalEndUserControlsContext.current
        // Plain remember, not saveable, so a chosen control is dropped whenever the dialog leaves
        // the composition.
        val (endUserControlType, setEndUserControlType) = remember {
            mutableStateOf<EndUserControlType?>(null)
        }

        Scaffold(
            topBar = { SeeAllDialogTopBar(leafRowUnit, dismissDialog, endUserControlsContext, setEndUserControlType) },
            content = { SeeAllDialogContent(levels, endUserControlsContext, it) }
        )
        // The sheet needs both a context and a chosen control; dismissing it sets the choice back
        // to null, which removes it.
        if (endUserControlsContext != null && endUserControlType != null) {
            EndUserControlBottomSheet(
                endUserControlType,
                { setEndUserControlType(null) }
            )
        }
    }
}

/**
 * Looks for the first action button whose action is AddForeignRow and renders it as a layout node
 * addressed by that button's page element id; when the context is null or no button matches,
 * nothing is emitted.
 */
@Composable
internal fun ButtonContainer(endUserControlsContext: EndUserControlsContext?) {
    val addNewRecordButton = endUserControlsContext?.actionButtons?.firstOrNull { it.action is ButtonPageElementAction.AddForeignRow }
    if (addNewRecordButton != null) {
        Box(
            modifier = Modifier
                .sentryTag("ButtonContainer")
                .then(Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.large, vertical = Spacing.normal)),
            contentAlignment = Alignment.TopStart
        ) {
            LayoutNode(
                layoutNodeId = LayoutNodeId.PageElementId(addNewRecordButton.id.stringValue),
                modifier = Modifier.sentryTag("ButtonContainer").then(Modifier.fillMaxWidth()),
            )
        }
    }
}

/**
 * Draws the rows as a LazyColumn when there are any, otherwise a centered row-unit-specific "all
 * records filtered" message that fills the same space.
 */
@Composable
private fun DisplayWithDefaultContext(
    loadedState: LevelsPageElementV1State.Loaded,
    callbacks: InterfaceNavigationCallbacks,
    toggleRowCollapsed: (String) -> Unit,
    lazyListState: LazyListState,
    collapsedRowIdentifiers: Set<String>,
    userScrollEnabled: Boolean,
    viewModelScopeOwner: ViewModelScopeOwner,
    leafRowUnit: RowUnit,
    modifier: Modifier = Modifier,
    levels: PageElement.Levels,
) {
    val applicationId = InterfacePageContext.applicationId

    if (loadedState.rowStates.isNotEmpty()) {
        LazyColumn(modifier = Modifier.sentryTag("DisplayWithDefaultContext").then(modifier.fillMaxSize()), state = lazyListState, userScrollEnabled = userScrollEnabled) {
            // Top-level rows start at display level 0 with the default empty key prefix, which
            // gives them keys of the form "-key".
            buildLevels(
                applicationId,
                callbacks,
                toggleRowCollapsed,
                collapsedRowIdentifiers,
                rowStates = loadedState.rowStates,
                displayLevel = 0,
                prefixCellEditLevel = loadedState.prefixCellEditLevel,
                viewModelScopeOwner = viewModelScopeOwner,
                appBlanket = loadedState.appBlanket,
                element = levels,
                entryPageId = loadedState.entryPageId,
            )
        }
    } else {
        Box(modifier = Modifier.sentryTag("DisplayWithDefaultContext").then(modifier.fillMaxSize()), contentAlignment = Alignment.Center) {
            Text(
                text = getRowUnitString(RowUnitStringsResource.INTERFACE_ALL_RECORDS_FILTERED, leafRowUnit),
                style = AirtableTheme.typography.text.defaultNormal,
            )
        }
    }
}

// Adds one item per row and recurses into the children of rows that aren't collapsed
@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.buildLevels(
    applicationId: ApplicationId,
    callbacks: InterfaceNavigationCallbacks,
    toggleRowCollapsed: (String) -> Unit,
    collapsedRowIdentifiers: Set<String>,
    rowStates: List<LevelsPageElementV1State.Loaded.LevelsPageElementRowState>,
    displayLevel: Int = 0,
    keyPrefix: String = "",
    collapse: Boolean = false,
    prefixCellEditLevel: FieldEditLevel,
    viewModelScopeOwner: ViewModelScopeOwner,
    appBlanket: AppBlanket?,
    element: PageElement.Levels,
    entryPageId: PageId?,
) {
    // When collapse is true nothing is added and no recursion happens, so every descendant of a
    // collapsed row stays hidden whatever its own collapse state.
    if (!collapse) {
        rowStates.forEach { rowState ->
            val levelRowKey = "$keyPrefix-${rowState.key}"
            // The key chains every ancestor, e.g. a top-level row "a" gets "-a" and its child "b"
            // gets "-a-b"; sibling rows with the same key would produce duplicate lazy item keys,
            // which LazyColumn rejects.
            item(key = levelRowKey) {
                // Because items are keyed, animateItemPlacement animates the rows that shift when
                // a subtree is expanded or collapsed.
                Box(modifier = Modifier.sentryTag("<anonymous>").then(Modifier.animateItemPlacement())) {
                    // The view model scope uses the same key as the item, so scoped view models
                    // follow the row across reorders and are separate for each row.
                    viewModelScopeOwner.KeyedViewModelScope(key = levelRowKey) {
                        // The loaded state's entryPageId is passed as the row's pageId parameter.
                        LevelsPageElementRow(levelRowKey, rowState, applicationId, callbacks, toggleRowCollapsed, collapsedRowIdentifiers, prefixCellEditLevel, displayLevel, appBlanket, element, entryPageId)
                    }
                }
            }
            if (rowState is LevelsPageElementV1State.Loaded.LevelsPageElementRowState.LevelsPageElementRowStateWithChildren) {
                // Children render one level deeper, take this row's key as their prefix, and are
                // skipped entirely when that key is in the collapsed set, the same key the row
                // checks for its expanded indicator.
                buildLevels(
                    applicationId,
                    callbacks,
                    toggleRowCollapsed,
                    collapsedRowIdentifiers,
                    rowState.children,
                    displayLevel = displayLevel + 1,
                    keyPrefix = levelRowKey,
                    collapse = collapsedRowIdentifiers.contains(levelRowKey),
                    prefixCellEditLevel = prefixCellEditLevel,
                    viewModelScopeOwner = viewModelScopeOwner,
                    appBlanket = appBlanket,
                    element = element,
                    entryPageId = entryPageId
                )
            }
        }
    }
}

/**
 * Maps one row state variant to its row composable; parentRowKey is the row's own lazy key from
 * buildLevels and is both what the chevron toggles and what decides the expanded indicator.
 */
@Composable
private fun LevelsPageElementRow(
    parentRowKey: String,
    rowState: LevelsPageElementV1State.Loaded.LevelsPageElementRowState,
    applicationId: ApplicationId,
    callbacks: InterfaceNavigationCallbacks,
    toggleRowCollapsed: (String) -> Unit,
    collapsedRowIdentifiers: Set<String>,
    prefixCellEditLevel: FieldEditLevel,
    displayLevel: Int,
    appBlanket: AppBlanket?,
    element: PageElement.Levels,
    pageId: PageId?
) {
    // With a non-null pageId the composition-local entry page id is used, not the passed value;
    // with null, the current page id is used only in the default display context, e.g. an overview
    // context with null gives null.
    val entryPageId = if (pageId != null) {
        InterfacePageContext.entryPageId
    } else {
        when (LocalLayoutNodeDisplayContext.current) {
            is LayoutNodeDisplayContext.DefaultDisplayContext -> InterfacePageContext.pageId
            else -> null
        }
    }
    val pageBundleId = InterfacePageContext.pageBundleId
    val isCollapsed = collapsedRowIdentifiers.contains(parentRowKey)
    // Remembered on the key and the toggle function so the row receives a stable lambda.
    val toggle = remember(parentRowKey, toggleRowCollapsed) { { toggleRowCollapsed(parentRowKey) } }
    // Parent rows navigate to record detail when they have a detail page id and otherwise get an
    // empty click handler; group and unassigned rows only toggle collapse, and leaf rows get a
    // null handler when there is no detail page.
    when (rowState) {
        is ParentRowState -> LevelsPageElementParentRow(
            title = rowState.title,
            level = displayLevel,
            isExpanded = !isCollapsed,
            onChevronClick = toggle,
            onRowClick = rowState.detailPageId?.let { detailPageId ->
                remember(rowState, callbacks, applicationId, entryPageId, detailPageId, pageBundleId) {
                    { callbacks.navigateToRecordDetail(applicationId.stringValue, entryPageId?.stringValue, detailPageId.stringValue, pageBundleId.stringValue, rowState.rowId.stringValue, rowState.rowSequenceKey) }
                }
            } ?: {}
        )

        is LeafRowState -> {
            LevelsPageElementLeafRow(
                row = rowState.row,
                cellStates = rowState.cellStates,
                indentLevel = displayLevel,
                onClick = when (val detailPageId = rowState.detailPageId) {
                    // A null handler is passed on to the leaf row when there is no detail page id.
                    null -> null
                    else -> remember(rowState, element, callbacks, applicationId, entryPageId, detailPageId, pageBundleId) {
                        {
                            // Comparing with false sends any value other than false, including
                            // null if the property is nullable, to the artificial record detail
                            // branch.
                            if (rowState.isDetailPageArtificial == false) {
                                // The regular detail route passes the row's sequence key and the
                                // element id as the origin of injected fields.
                                callbacks.navigateToRecordDetail(
                                    applicationId.stringValue, entryPageId?.stringValue, detailPageId.stringValue, pageBundleId.stringValue,
                                    rowId = rowState.row.id.assertModelIdType<RowId>().stringValue,
                                    rowSequenceKey = rowState.rowSequenceKey, injectedFieldsOriginPageElementId = element.id.stringValue
                                )
                            } else {
                                // The artificial route passes the row's table id and no row
                                // sequence key.
                                callbacks.navigateToArtificialRecordDetail(
                                    applicationId.stringValue,
                                    detailPageId.stringValue,
                                    rowId = rowState.row.id.assertModelIdType<RowId>().stringValue,
                                    tableId = rowState.tableId.stringValue,
                                    entryPageId?.stringValue,
                                    pageBundleId.stringValue,
                                    element.id.stringValue
                                )
                            }
                        } }
                },
                prefixCellState = rowState.prefixCell,
                prefixCellEditLevel = prefixCellEditLevel,
                attachmentCellState = rowState.attachmentCell,
                commentCount = rowState.rowCommentCount?.toStringValue(),
                nestedChildrenCount = rowState.nestedChildrenCount?.toStringValue(),
                appBlanket = appBlanket
            )
        }

        is GroupRowState -> LevelsPageElementGroupRow(
            rowCellState = rowState.headerCellState,
            level = displayLevel,
            isExpanded = !isCollapsed,
            onClick = toggle,
            blanket = appBlanket
        )

        is UnassignedRowState -> LevelsPageElementUnassignedParentRow(
            title = getRowUnitString(
                RowUnitStringsResource.INTERFACE_LEVELS_VIEW_UNASSIGNED_TITLE,
                rowState.titleRowUnit,
            ),
            expanded = !isCollapsed,
            onClick = toggle
        )
    }
}

// Wraps [callbacks] so that [hook] is called before record detail and record creation navigation
// is delegated to [callbacks]
private fun withDetailNavigationHook(callbacks: InterfaceNavigationCallbacks, hook: () -> Unit): InterfaceNavigationCallbacks = object : InterfaceNavigationCallbacks by callbacks {
    // Runs the hook before delegating with the same arguments, so the see-all dialog is closed
    // before navigation; all members not overridden here are delegated unchanged by the by clause.
    override fun navigateToRecordDetail(
        applicationId: String,
        entryPageId: String?,
        recordPageId: String,
        entryPageBundleId: String,
        rowId: String,
        rowSequenceKey: RowSequenceKey?,
        replaceCurrent: Boolean,
        injectedFieldsOriginPageElementId: String?
    ) {
        hook()
        callbacks.navigateToRecordDetail(
            applicationId,
            entryPageId,
            recordPageId,
            entryPageBundleId,
            rowId,
            rowSequenceKey,
            replaceCurrent,
            injectedFieldsOriginPageElementId
        )
    }

    // Same pattern for artificial record detail: hook first, then the delegate with the arguments
    // in their original order.
    override fun navigateToArtificialRecordDetail(
        applicationId: String,
        recordPageId: String,
        rowId: String,
        tableId: String,
        entryPageId: String?,
        entryPageBundleId: String,
        injectedFieldsOriginPageElementId: String
    ) {
        hook()
        callbacks.navigateToArtificialRecordDetail(
            applicationId,
            recordPageId,
            rowId,
            tableId,
            entryPageId,
            entryPageBundleId,
            injectedFieldsOriginPageElementId
        )
    }

    // Record creation also triggers the hook, so the dialog closes before the creation page opens.
    override fun navigateToRecordCreationPage(
        applicationId: String,
        pageId: String,
        homePageId: String?,
        entryPageBundleId: String,
        parentForeignCellPrefill: ApiForeignCellPrefill?
    ) {
        hook()
        callbacks.navigateToRecordCreationPage(applicationId, pageId, homePageId, entryPageBundleId, parentForeignCellPrefill)
    }
}
