/*
 * Draws a levels page element from the state its view model emits: an error message, a loading
 * screen, or a lazy grid of cells such as level and group headers, column headers, record values
 * and navigation areas. LevelsPageElementV2 gets the view model, passes it the page context
 * through ConfigurationListener and collects its state. LoadedContent then shows either the full
 * scrollable grid or, in overview and embedded-in-scrollable contexts, a non-scrolling grid with a
 * "show all" row that opens a full-screen dialog. Collapse taps go back to the view model by cell
 * key, and navigation cells open record detail pages through the navigation callbacks in a
 * composition local. Cell positions and sizes from the state are multiplied by screen density
 * before the grid lays them out.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels.v2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.appbar.AppBarTitleText
import com.telsavik.airtable.common.ui.compose.component.icon.CloseIconButton
import com.telsavik.airtable.composescope.KeyedViewModelStoreScope
import com.telsavik.airtable.interfaces.layout.elements.levels.LevelsPageElement
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.EndUserControlAction
import com.telsavik.airtable.common.ui.compose.component.icon.AnimatedChevronIcon
import com.telsavik.airtable.common.ui.compose.component.recordcolor.RecordColorStripe
import com.telsavik.airtable.common.ui.compose.component.utils.DefaultLoadingScreen
import com.telsavik.airtable.common.ui.compose.lazygrid.LazyGrid
import com.telsavik.airtable.common.ui.compose.lazygrid.LazyGridItem
import com.telsavik.airtable.common.ui.compose.lazygrid.LazyGridState
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.compose.utils.borderTop
import com.telsavik.airtable.common.ui.compose.utils.textColorOrDefault
import com.telsavik.airtable.common.ui.lib.androidcore.toStringValue
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.composescope.rememberViewModelScopeOwner
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.interfaces.layout.EndUserControlsContext
import com.telsavik.airtable.interfaces.layout.LayoutNodeDisplayContext
import com.telsavik.airtable.interfaces.layout.LayoutNode
import com.telsavik.airtable.interfaces.layout.LocalEndUserControlsContext
import com.telsavik.airtable.interfaces.layout.LocalLayoutNodeDisplayContext
import com.telsavik.airtable.interfaces.layout.elements.levels.v2.LevelsPageElementV2State.Loaded.DetailPageNavigationMetadata
import com.telsavik.airtable.interfaces.layout.elements.levels.v2.LevelsPageElementV2State.Loaded.LevelsPageElementCellState
import com.telsavik.airtable.interfaces.layout.elements.levels.v2.LevelsPageElementV2State.Loaded.LevelsPageElementCellState.CellValueCellState
import com.telsavik.airtable.interfaces.layout.elements.levels.v2.LevelsPageElementV2State.Loaded.LevelsPageElementCellState.ColumnHeaderCellState
import com.telsavik.airtable.interfaces.layout.elements.levels.v2.LevelsPageElementV2State.Loaded.LevelsPageElementCellState.NavigationCellState
import com.telsavik.airtable.interfaces.layout.elements.levels.v2.LevelsPageElementV2State.Loaded.LevelsPageElementCellState.ParentGroupCellState
import com.telsavik.airtable.interfaces.layout.elements.levels.v2.LevelsPageElementV2State.Loaded.LevelsPageElementCellState.ParentLevelCellState
import com.telsavik.airtable.interfaces.layout.elements.levels.v2.LevelsPageElementV2State.Loaded.LevelsPageElementCellState.ParentUnassignedGroupCellState
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.LocalQueryContainerByLevel
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.LocalQueryContainerSources
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.endusercontrols.EndUserControlBottomSheet
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.InterfaceNavigationCallbacks
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols.EndUserControlType
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.buttons.ButtonPageElementAction
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.rowunits.android.RowUnitStringsResource
import com.telsavik.airtable.rowunits.android.getRowUnitString

/**
 * Entry composable for the element. It reads the page identifiers and query-container lookups from
 * the surrounding page and passes them, with the element, to the view model through
 * ConfigurationListener. It then renders whichever state the view model emits.
 */
@Composable
fun LevelsPageElementV2(
    element: PageElement.Levels,
    modifier: Modifier = Modifier
) {
    // Use the view model factory of the enclosing scope when one is provided
    val defaultViewModelFactoryProvider = LocalDefaultViewModelFactoryProvider.current
    // Without an enclosing provider, hiltViewModel uses the nearest ViewModelStoreOwner. With a
    // provider, its factory and creation extras are wrapped in a HiltViewModelFactory, so the view
    // model is created with that scope's arguments.
    val levelsPageElementV2ViewModel: LevelsPageElementV2ViewModel = if (defaultViewModelFactoryProvider != null) {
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
    // Page identifiers come from InterfacePageContext and the query-container maps from
    // composition locals. All are passed unchanged to the view model below.
    val applicationId = InterfacePageContext.applicationId
    val pageBundleId = InterfacePageContext.pageBundleId
    val pageId = InterfacePageContext.pageId
    val queryContainerSources = LocalQueryContainerSources.current
    val queryContainerByLevel = LocalQueryContainerByLevel.current

    // ConfigurationListener is a composable on the view model, so it is called each time this body
    // recomposes. Each call gives the view model the current element, page identifiers,
    // query-container sources and row id outputs.
    levelsPageElementV2ViewModel.ConfigurationListener(
        applicationId = applicationId,
        pageBundleId = pageBundleId,
        pageId = pageId,
        element = element,
        queryContainerSourcesById = queryContainerSources,
        queryContainerSourcesByLevel = queryContainerByLevel,
        rowIdOutputs = InterfacePageContext.rowIdOutputs
    )

    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
    // last collected state stays on screen until collection resumes.
    val state by levelsPageElementV2ViewModel.state.collectAsStateWithLifecycle()
    // The state is copied into a local so each branch can smart-cast it, because a delegated
    // property cannot be smart-cast. The toggle reference is remembered per view model, so
    // recompositions pass the same function instance instead of creating a new bound reference
    // each time.
    when (val cache = state) {
        is LevelsPageElementV2State.Error -> ErrorState(cache, modifier)
        is LevelsPageElementV2State.Loaded -> LoadedContent(
            cache,
            element,
            remember(levelsPageElementV2ViewModel) { levelsPageElementV2ViewModel::toggleCollapseKey },
            levelsPageElementV2ViewModel.createLazyGridState(),
            modifier
        )

        is LevelsPageElementV2State.Loading -> DefaultLoadingScreen(modifier)
    }
}

/**
 * Shows the string resource carried by the error state, centered in the element's space.
 */
@Composable
private fun ErrorState(e: LevelsPageElementV2State.Error, modifier: Modifier) {
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(e.messageRes),
            style = AirtableTheme.typography.text.defaultNormal
        )
    }
}

/**
 * Picks the layout from the surrounding layout node's display context. The default context gets
 * the full scrollable grid. Overview and embedded-in-scrollable contexts get EmbeddedContent,
 * which turns grid scrolling off and offers the full list in a dialog.
 */
@Composable
private fun LoadedContent(
    loaded: LevelsPageElementV2State.Loaded,
    levels: PageElement.Levels,
    toggleCollapse: (String) -> Unit,
    lazyGridState: LazyGridState,
    modifier: Modifier
) {
    // This local is set by the surrounding layout. SeeAllDialogContent overrides it to the default
    // context for everything it draws.
    val displayContext = LocalLayoutNodeDisplayContext.current
    when (displayContext) {
        is LayoutNodeDisplayContext.DefaultDisplayContext -> {
            MainLoadedContent(
                loaded,
                levels,
                toggleCollapse,
                lazyGridState,
                modifier
            )
        }

        is LayoutNodeDisplayContext.OverviewDisplayContext,
        is LayoutNodeDisplayContext.EmbeddedInScrollableDisplayContext -> {
            EmbeddedContent(
                loaded,
                levels,
                toggleCollapse,
                lazyGridState,
                modifier
            )
        }
    }
}

/**
 * Embedded variant: the optional add-record button, then the grid with user scrolling turned off,
 * and a "show all" row pinned over the grid's bottom edge. Tapping that row opens SeeAllDialog.
 */
@Composable
private fun EmbeddedContent(
    loaded: LevelsPageElementV2State.Loaded,
    levels: PageElement.Levels,
    toggleCollapse: (String) -> Unit,
    lazyGridState: LazyGridState,
    modifier: Modifier
) {
    // rememberSaveable keeps the dialog open across configuration changes and saved-state
    // restoration, because a Boolean can be saved into the Bundle.
    var showDialog by rememberSaveable { mutableStateOf(false) }
    val endUserControlsContext = LocalEndUserControlsContext.current
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ButtonContainer(endUserControlsContext)

        // weight(1f) gives the grid all the height left after the button container, so the grid's
        // own fillMaxSize is bounded by that space.
        Box(
            modifier = Modifier
                .weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            MainLoadedContent(
                loaded,
                levels,
                toggleCollapse,
                lazyGridState,
                Modifier,
                userScrollEnabled = false
            )

            // It is declared after the grid in the same Box, so it is drawn on top of the grid's
            // rows at the bottom edge. Its opaque background hides the cells beneath it.
            SeeAllRecordsButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(),
                onClick = {
                    showDialog = true
                },
                rowUnit = loaded.leafRowUnit
            )
        }
    }

    // The dialog gets the element, not this loaded state, so it draws the element again through
    // LevelsPageElement instead of reusing this grid.
    if (showDialog) {
        SeeAllDialog(
            dismissDialog = {
                showDialog = false
            },
            levels,
            loaded.leafRowUnit
        )
    }
}

/**
 * Full-screen dialog built on a Scaffold: the top bar closes it and picks an end-user control, and
 * the content shows the complete element. usePlatformDefaultWidth = false lets the dialog span the
 * full window width instead of the platform's default dialog width.
 */
@Composable
private fun SeeAllDialog(
    dismissDialog: () -> Unit,
    element: PageElement.Levels,
    rowUnit: RowUnit
) {
    Dialog(
        onDismissRequest = dismissDialog,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        val endUserControlsContext = LocalEndUserControlsContext.current
        // Holds the end-user control sheet that is open, or null when none is. It uses plain
        // remember, so an open sheet is not restored when the dialog is recreated after a
        // configuration change.
        var endUserControlType by remember { mutableStateOf<EndUserControlType?>(null) }
        Scaffold(
            topBar = {
                SeeAllDialogTopBar(
                    rowUnit = rowUnit,
                    dismissDialog = dismissDialog,
                    endUserControlsContext = endUserControlsContext,
                    onChangeEndUserControl = { endUserControlType = it }
                )
            },
            content = { padding ->
                SeeAllDialogContent(
                    element = element,
                    endUserControlsContext = endUserControlsContext,
                    padding = padding,
                )
            }
        )

        // The sheet needs both a controls context and a chosen type, and dismissing it sets the
        // type back to null. The !! is required because a delegated local cannot be smart-cast,
        // even after the null check.
        if (endUserControlsContext != null && endUserControlType != null) {
            EndUserControlBottomSheet(type = endUserControlType!!, onDismissRequest = { endUserControlType = null })
        }

    }
}

/**
 * Top bar of the "see all" dialog: a close button, the "All <records>" title and, when the element
 * has end-user controls, their menu.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SeeAllDialogTopBar(
    rowUnit: RowUnit,
    dismissDialog: () -> Unit,
    endUserControlsContext: EndUserControlsContext?,
    onChangeEndUserControl: (EndUserControlType) -> Unit,
) {
    TopAppBar(
        title = {
            AppBarTitleText(
                titleText = getRowUnitString(RowUnitStringsResource.INTERFACE_LEVELS_VIEW_ALL_RECORDS, rowUnit),
            )
        },
        navigationIcon = { CloseIconButton(onClick = dismissDialog) },
        actions = {
            endUserControlsContext?.let {
                // Clicking a control reports its EndUserControlType. SeeAllDialog stores that
                // type, which opens the matching bottom sheet.
                EndUserControlAction(endUserControls = it.options, onEndUserControlClick = onChangeEndUserControl)
            }
        },
    )
}

/**
 * Content of the "see all" dialog: the add-record button and the element's full list, drawn in the
 * default display context under the dialog's own view model scope.
 */
@Composable
internal fun SeeAllDialogContent(
    element: PageElement.Levels,
    endUserControlsContext: EndUserControlsContext?,
    padding: PaddingValues,
) {
    KeyedViewModelStoreScope("SeeAllDialog") {
        // Descendants that read LocalLayoutNodeDisplayContext see the default context here.
        // LoadedContent therefore takes its full scrollable branch inside the dialog, not the
        // embedded one with another "show all" row.
        CompositionLocalProvider(
            LocalLayoutNodeDisplayContext provides LayoutNodeDisplayContext.DefaultDisplayContext
        ) {
            Column(modifier = Modifier.padding(padding)) {
                ButtonContainer(endUserControlsContext)
                LevelsPageElement(element)
            }
        }
    }
}

/**
 * Renders only the add-record button: the first action button whose action is AddForeignRow, drawn
 * as a layout node by its page element id. A null context, a null button list or no matching
 * button renders nothing.
 */
@Composable
private fun ButtonContainer(endUserControlsContext: EndUserControlsContext?) {
    val pageElement = endUserControlsContext?.actionButtons?.firstOrNull { it.action is ButtonPageElementAction.AddForeignRow }
    if (pageElement != null) {
        Box(
            modifier = Modifier.fillMaxWidth()
                .padding(
                    horizontal = Spacing.large,
                    vertical = Spacing.normal,
                ),
            contentAlignment = Alignment.TopStart
        ) {
            LayoutNode(
                layoutNodeId = LayoutNodeId.PageElementId(pageElement.id.stringValue),
                modifier = Modifier
                    .fillMaxWidth()
            )
        }
    }
}

/**
 * clickable comes before background, border and padding, so the whole padded row, including its
 * top border, responds to taps. The background covers the grid rows drawn beneath it.
 */
@Composable
private fun SeeAllRecordsButton(modifier: Modifier, onClick: () -> Unit, rowUnit: RowUnit) {
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .background(AirtableTheme.colors.background.default)
            .borderTop(strokeWidth = 1.dp, color = AirtableTheme.colors.border.default)
            .padding(horizontal = Spacing.large, vertical = Spacing.medium),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top

    ) {
        Text(
            text = getRowUnitString(RowUnitStringsResource.INTERFACE_LEVELS_VIEW_SHOW_ALL_RECORDS, rowUnit),
            style = AirtableTheme.typography.header.xsmall
        )
    }
}

@Composable
private fun MainLoadedContent(
    loaded: LevelsPageElementV2State.Loaded,
    levels: PageElement.Levels,
    toggleCollapse: (String) -> Unit,
    lazyGridState: LazyGridState,
    modifier: Modifier,
    userScrollEnabled: Boolean = true
) {
    // One owner serves all cells. Each cell's content below runs inside a scope keyed by that
    // cell's key.
    val viewModelScopeOwner = rememberViewModelScopeOwner()
    // The density factor is a Float. withDensity uses it to scale the state's layout values to
    // pixels.
    val density = LocalDensity.current.density

    // An empty cell list shows the "all records filtered" message, worded for the leaf row unit,
    // instead of the grid.
    if (loaded.cellStates.isNotEmpty()) {
        LazyGrid(
            modifier = modifier
                .fillMaxSize()
                .testTag(tag = ListRootGridTag),
            state = lazyGridState,
            userScrollEnabled = userScrollEnabled
        ) {
            // Each cell supplies its own position and size, scaled by density, and a key from its
            // state, so the grid can match items across state updates.
            items(
                count = loaded.cellStates.size,
                layoutInfo = { withDensity(loaded.cellStates[it].layoutInfo, density) },
                key = { loaded.cellStates[it].key },
            ) { index ->
                val cellState = loaded.cellStates[index]
                // While the state has no app blanket, this item composes no content.
                val blanket = loaded.appBlanket ?: return@items
                viewModelScopeOwner.KeyedViewModelScope(key = cellState.key) {
                    // Collapsible cells get a chevron in front. The state stores collapsed, so it
                    // is negated to expanded here and negated back inside CollapsibleCellState.
                    if (cellState is LevelsPageElementCellState.Collapsible) {
                        CollapsibleCellState(
                            blanket,
                            cellState,
                            !cellState.collapsed,
                            toggleCollapse,
                            levels
                        )
                    } else {
                        CellState(cellState, blanket, levels)
                    }
                }
            }
        }
    } else {
        Box(
            modifier = modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = getRowUnitString(
                    RowUnitStringsResource.INTERFACE_ALL_RECORDS_FILTERED,
                    loaded.leafRowUnit
                ),
                style = AirtableTheme.typography.text.defaultNormal,
            )
        }
    }
}

/**
 * Puts a chevron and the cell content in one row. Tapping the chevron calls toggleCollapse with
 * the cell's key. The chevron's direction changes only when the view model emits a state with a
 * different collapsed flag for that cell.
 */
@Composable
private fun CollapsibleCellState(
    blanket: AppBlanket,
    state: LevelsPageElementCellState,
    expanded: Boolean,
    toggleCollapse: (String) -> Unit,
    levels: PageElement.Levels
) {
    Row(
        modifier = Modifier
            .fillMaxSize(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AnimatedChevronIcon(
            collapsed = !expanded,
            onClick = { toggleCollapse(state.key) },
            modifier = Modifier
                .testTag(tag = ListCollapseButtonTag),
            tint = AirtableTheme.colors.foreground.default,
            iconSize = IconSizes.medium,
            padding = Spacing.xsmall,
        )

        CellState(state, blanket, levels)
    }
}

/**
 * Sends each concrete cell state type to the composable of the same name. Each branch takes only
 * the inputs it needs: the blanket for renderer-backed cells and the element for navigation.
 */
@Composable
private fun CellState(
    state: LevelsPageElementCellState,
    appBlanket: AppBlanket,
    levels: PageElement.Levels,
) {
    when (state) {
        is ParentUnassignedGroupCellState -> ParentUnassignedGroupCellState(state)
        is CellValueCellState -> CellValueCellState(state, appBlanket)
        is ParentLevelCellState -> ParentLevelCellState(state)
        is ParentGroupCellState -> ParentGroupCellState(state, appBlanket)
        is ColumnHeaderCellState -> ColumnHeaderCellState(state)
        is NavigationCellState -> NavigationCellState(state, levels)
    }
}

/**
 * An empty, full-size clickable box that opens the record detail page for its row when tapped. The
 * page identifiers are read during composition and captured by the click lambda.
 */
@Composable
private fun NavigationCellState(
    state: NavigationCellState,
    levels: PageElement.Levels
) {
    val navigationCallbacks = LocalInterfaceNavigationCallbacks.current
    val applicationId = InterfacePageContext.applicationId
    val entryPageId = InterfacePageContext.entryPageId
    val pageBundleId = InterfacePageContext.pageBundleId
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable {
                navigateToDetailPage(
                    navigationCallbacks = navigationCallbacks,
                    navigationMetadata = state.detailPageNavigationMetadata,
                    applicationId = applicationId.stringValue,
                    entryPageId = entryPageId?.stringValue,
                    pageBundleId = pageBundleId.stringValue,
                    element = levels
                )
            }
    )
}

/**
 * Picks one of two navigation callbacks by whether the detail page is artificial. A regular detail
 * page also receives the row sequence key; an artificial one receives the table id instead. Both
 * receive the entry page, the page bundle and the element id as the origin of injected fields. For
 * example, isDetailPageArtificial = false goes to navigateToRecordDetail with rowSequenceKey set.
 */
private fun navigateToDetailPage(
    navigationCallbacks: InterfaceNavigationCallbacks,
    navigationMetadata: DetailPageNavigationMetadata,
    applicationId: String,
    entryPageId: String?,
    pageBundleId: String,
    element: PageElement.Levels
) {
    if (!navigationMetadata.isDetailPageArtificial) {
        navigationCallbacks.navigateToRecordDetail(
            applicationId = applicationId,
            recordPageId = navigationMetadata.detailPageId.stringValue,
            entryPageId = entryPageId,
            entryPageBundleId = pageBundleId,
            rowId = navigationMetadata.rowId.stringValue,
            rowSequenceKey = navigationMetadata.rowSequenceKey,
            injectedFieldsOriginPageElementId = element.id.stringValue
        )
    } else {
        navigationCallbacks.navigateToArtificialRecordDetail(
            applicationId = applicationId,
            recordPageId = navigationMetadata.detailPageId.stringValue,
            rowId = navigationMetadata.rowId.stringValue,
            tableId = navigationMetadata.tableId.stringValue,
            entryPageId = entryPageId,
            entryPageBundleId = pageBundleId,
            injectedFieldsOriginPageElementId = element.id.stringValue,
        )
    }
}

/**
 * Column name label at the bottom of its cell. weight(1f) stretches the text's slot to the cell
 * height, and wrapContentHeight(Bottom) places the single line at its foot, above the bottom
 * padding. A column without a name shows an empty label.
 */
@Composable
private fun ColumnHeaderCellState(state: ColumnHeaderCellState) {
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxSize()
    ) {
        Text(
            text = state.column.name ?: "",
            modifier = Modifier
                .weight(1f)
                .padding(bottom = Spacing.normal)
                .wrapContentHeight(Alignment.Bottom),
            color = AirtableTheme.colors.foreground.subtle,
            style = AirtableTheme.typography.label.smallStrong,
            maxLines = 1,
        )
    }
}

/**
 * Group header drawn by the column's card renderer. The value of the group's column is read from
 * the header row and drawn, vertically centered, above a divider. If the renderer factory returns
 * null, only the divider appears.
 */
@Composable
private fun ParentGroupCellState(
    state: ParentGroupCellState,
    blanket: AppBlanket,
) {
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxSize()
            .testTag(tag = ListGroupingHeaderTag)
    ) {
        state.cardElementRendererFactory(blanket)
            ?.LevelsV2RowView(
                cellValueWithUpdateSource = CellValueWithUpdateSource(state.row.getCellValueByColumnId(state.columnId)),
                options = state.columnTypeOptions,
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight(Alignment.CenterVertically)
            )
        HorizontalDivider()
    }
}


/**
 * Level header: the state's title on one line, vertically centered in its cell, colored through
 * textColorOrDefault with the state's text color, above a divider.
 */
@Composable
private fun ParentLevelCellState(state: ParentLevelCellState) {
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxSize()
            .testTag(tag = ListLevelHeaderTag)
    ) {
        Text(
            text = state.title,
            modifier = Modifier
                .weight(1f)
                .wrapContentHeight(Alignment.CenterVertically),
            color = textColorOrDefault(state.textColor),
            style = AirtableTheme.typography.header.small,
            maxLines = 1,
        )
        HorizontalDivider()
    }
}

/**
 * Record row: an optional color stripe, an optional prefix value and the main value on the left,
 * count indicators on the right, and a divider below.
 */
@Composable
private fun CellValueCellState(
    cellState: CellValueCellState,
    appBlanket: AppBlanket
) {
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxSize()
            .testTag(tag = ListCellValueTag)
    ) {
        Row(
            modifier = Modifier
                .weight(1f)
                .padding(end = Spacing.large),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the left part all the width CountIndicators does not take, so the
            // counts keep their natural width at the end of the row.
            Row(
                horizontalArrangement = Arrangement.spacedBy(Spacing.normal),
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                cellState
                    .recordColorResId
                    ?.let { resId ->
                        RecordColorStripe(
                            colorResId = resId,
                            modifier = Modifier.padding(vertical = Spacing.small),
                        )
                    }

                // A null prefix renderer means no prefix is drawn. The prefix value is read from
                // the prefix config's own row and column, not from the main config's.
                cellState
                    .prefixRenderConfig
                    ?.let { prefixConfig ->
                        prefixConfig.createRenderer(appBlanket)
                            ?.LevelsPrefixView(
                                cellValueWithUpdateSource = CellValueWithUpdateSource(
                                    prefixConfig.row.getCellValueByColumnId(prefixConfig.columnId)
                                ),
                                options = prefixConfig.columnTypeOptions,
                                displayContext = ComposableDetailViewRenderer.CardElementRenderer.DisplayContext.LevelsPrefixContext,
                                modifier = Modifier
                            )
                    }

                // LocalContentColor sets the default color for the main renderer's content from
                // the main render config's color.
                CompositionLocalProvider(
                    LocalContentColor provides textColorOrDefault(cellState.mainRenderConfig.color)
                ) {
                    cellState.mainRenderConfig.createRenderer(appBlanket)
                        ?.LevelsV2RowView(
                            cellValueWithUpdateSource = CellValueWithUpdateSource(
                                cellState.mainRenderConfig.row.getCellValueByColumnId(cellState.mainRenderConfig.columnId)
                            ),
                            options = cellState.mainRenderConfig.columnTypeOptions,
                            modifier = Modifier
                        )
                }
            }

            // Counts are converted to strings here. A null count hides its indicator.
            CountIndicators(
                cellState.nestedChildrenCount?.toStringValue(),
                cellState.commentCount?.toStringValue()
            )
        }
        HorizontalDivider()
    }
}

/**
 * Header for records without a group, titled with the row-unit string for the state's
 * titleRowUnit, above a divider.
 */
@Composable
private fun ParentUnassignedGroupCellState(state: ParentUnassignedGroupCellState) {
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxSize()
    ) {
        Text(
            text = getRowUnitString(
                RowUnitStringsResource.INTERFACE_LEVELS_VIEW_UNASSIGNED_TITLE,
                state.titleRowUnit
            ),
            modifier = Modifier
                .weight(1f)
                .wrapContentHeight(Alignment.CenterVertically),
            style = AirtableTheme.typography.header.small,
        )
        HorizontalDivider()
    }
}

/**
 * Shows the children count and then the comment count, each only when it is non-null.
 */
@Composable
private fun CountIndicators(nestedChildrenCount: String?, commentCount: String?) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(Spacing.normal)
    ) {
        CountIndicator(
            icon = R.drawable.ic_sub_item,
            count = nestedChildrenCount
        )
        CountIndicator(
            icon = R.drawable.ic_chat_circle_text,
            count = commentCount,
        )
    }
}

@Composable
private fun CountIndicator(
    @DrawableRes icon: Int,
    count: String?
) {
    // A null count composes nothing, so the spacedBy row leaves no empty gap for it.
    if (count == null) return
    Row(
        horizontalArrangement = Arrangement.spacedBy(Spacing.xxsmall),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .size(IconSizes.normal),
            tint = AirtableTheme.colors.foreground.subtle,
        )
        Text(
            text = count.toString(),
            color = AirtableTheme.colors.foreground.subtle,
            style = AirtableTheme.typography.text.defaultNormal,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * Converts a grid item from the state's values to pixels. The position and absolute sizes are
 * multiplied by density, and the lock flags are copied unchanged. For example, at density 2.5 an
 * item at x = 16, y = 40 with absolute width 100 becomes x = 40, y = 100, width 250.
 */
private fun withDensity(item: LazyGridItem, density: Float): LazyGridItem {
    return LazyGridItem(
        item.x * density,
        item.y * density,
        withDensity(item.width, density),
        withDensity(item.height, density),
        item.lockHorizontally,
        item.lockVertically
    )
}

/**
 * MatchParent is a fraction of the parent and has no unit, so only Absolute values are scaled. A
 * fraction of 0.5 stays 0.5 at any density.
 */
private fun withDensity(value: LazyGridItem.Value, density: Float): LazyGridItem.Value {
    return when (value) {
        is LazyGridItem.Value.Absolute -> LazyGridItem.Value.Absolute(value.value * density)
        is LazyGridItem.Value.MatchParent -> LazyGridItem.Value.MatchParent(value.fraction)
    }
}

/**
 * Test tags set on the grid, the collapse chevron, group headers, level headers and record cells,
 * which tests use to find these nodes.
 */
const val ListRootGridTag = "ListRootGridTag"
const val ListCollapseButtonTag = "ListCollapseButtonTag"
const val ListGroupingHeaderTag = "ListGroupingHeaderTag"
const val ListLevelHeaderTag = "ListLevelHeaderTag"
const val ListCellValueTag = "ListCellValueTag"
