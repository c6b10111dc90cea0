/*
 * Renders a grid page element as a scrollable two-dimensional grid whose first row holds the
 * column headers, with a view model whose uiState chooses among loading, empty, error and content
 * views. In the content case the cell states form one flat row-major list, and a dimension helper
 * built from the expanded flag and screen density gives each cell's position and width. Clicks
 * travel back up. A primary-column header click flips a local expanded/collapsed flag, while other
 * header clicks and non-primary value clicks go to the view model. Primary-column value clicks
 * open record detail when the page allows it, and the modal sheet can ask the grid to scroll to a
 * column through shared scrollToColumnIndex state.
 */
package com.telsavik.airtable.interfaces.layout.elements.grid

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.dialogs.AirtableAlertDialog
import com.telsavik.airtable.common.ui.compose.component.recordcolor.RecordColorStripe
import com.telsavik.airtable.common.ui.compose.component.utils.DefaultLoadingScreen
import com.telsavik.airtable.common.ui.compose.lazygrid.LazyGridItem
import com.telsavik.airtable.common.ui.compose.lazygrid.LazyGrid
import com.telsavik.airtable.common.ui.compose.lazygrid.LazyGridState
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.interfaces.layout.LocalLayoutNodeDisplayContext
import com.telsavik.airtable.interfaces.layout.isEmbeddedInScrollableContainer
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.LocalQueryContainerByLevel
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.LocalQueryContainerSources
import com.telsavik.airtable.interfaces.layout.elements.shared.EmptyViewWithRowUnits
import com.telsavik.airtable.interfaces.lib.compose.ui.NotSupportedLayoutNode
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.model.lib.api.DisplayType
import com.telsavik.airtable.model.lib.api.DisplayTypeManager
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.PageElementExpandedRow
import kotlinx.coroutines.launch

@Composable
fun GridPageElement(
    element: PageElement.Grid,
    modifier: Modifier = Modifier,
) {
    val context = LocalLayoutNodeDisplayContext.current
    val navigationCallbacks = LocalInterfaceNavigationCallbacks.current
    val pageId = InterfacePageContext.pageId
    val pageBundleId = InterfacePageContext.pageBundleId

    // Returns before any view model is created or state collected, so inside a scrollable
    // container only the not-supported placeholder is shown.
    if (context.isEmbeddedInScrollableContainer()) {
        NotSupportedLayoutNode(element, modifier)
        return
    }

    // Uses the scoped factory provider when present, otherwise falls back to Hilt.
    val factoryProvider = LocalDefaultViewModelFactoryProvider.current
    // With a scoped provider, a HiltViewModelFactory is built from the current context and the
    // provider's factory and extras; otherwise the default hiltViewModel lookup is used.
    val gridViewModel: InterfaceGridPageElementViewModel = if (factoryProvider != null) {
        viewModel(
            factory = HiltViewModelFactory(LocalContext.current, factoryProvider.defaultViewModelProviderFactory),
            extras = factoryProvider.defaultViewModelCreationExtras,
        )
    } else {
        hiltViewModel()
    }
    // Collection follows the lifecycle, so uiState stops updating while the owner is below the
    // started state and resumes afterwards.
    val uiState by gridViewModel.uiState.collectAsStateWithLifecycle()

    // Hands the view model the application, element, bundle and page ids, the query container
    // sources and levels, and the row id outputs read from the page and composition locals.
    gridViewModel.ConfigurationListener(
        InterfacePageContext.applicationId,
        element,
        InterfacePageContext.pageBundleId,
        InterfacePageContext.pageId,
        LocalQueryContainerSources.current,
        LocalQueryContainerByLevel.current,
        InterfacePageContext.rowIdOutputs,
    )

    // Because uiState is a delegated state, the lambda reads the latest value each time it runs.
    // If that state is not Content, or the expanded-row setting is not Custom, the call does
    // nothing.
    val navigateToRecordDetailIfAvailable: (GridPageElementState.Content.GridCellValueState) -> Unit = { cellState ->
        val content = uiState as? GridPageElementState.Content
        if (content != null && content.expandedRow is PageElementExpandedRow.Custom) {
            navigationCallbacks.navigateToRecordDetail(
                content.applicationId.stringValue,
                pageId.stringValue,
                content.expandedRow.pageId.stringValue,
                pageBundleId.stringValue,
                cellState.row.id.assertModelIdType<RowId>().stringValue,
                cellState.rowSequenceKey,
            )
        }
    }
    // Primary-column values lead to record detail, and every other value cell is handed to the
    // view model.
    val onCellValueClicked: (GridPageElementState.Content.GridCellValueState) -> Unit = { cellState ->
        if (cellState.isPrimaryColumn) {
            navigateToRecordDetailIfAvailable(cellState)
        } else {
            gridViewModel.onValueCellClicked(cellState)
        }
    }
    // Written by the modal sheet's callback and read by LazyGridContainer; it stays null until the
    // sheet asks for a column.
    var scrollToColumnIndex by remember { mutableStateOf<Int?>(null) }

    when (val targetState = uiState) {
        is GridPageElementState.Content -> {
            Surface(modifier = modifier) {
                // The row and column counts must match cellStates. The list needs (rowCount + 1) *
                // columnCount entries because row 0 holds the headers.
                LazyGridContainer(
                    state = gridViewModel.createLazyGridState(),
                    rowCount = targetState.rowCount,
                    columnCount = targetState.columnCount,
                    cellStates = targetState.cellStates,
                    scrollToColumnIndex = scrollToColumnIndex,
                    onCellValueClicked = onCellValueClicked,
                    onHeaderClicked = gridViewModel::onColumnHeaderClicked,
                    rowColorIndex = targetState::getRowColor,
                )
                // Receives a setter for scrollToColumnIndex, so choosing a column in the sheet
                // scrolls the grid behind it.
                GridModalSheet(
                    targetState.gridModalSheetState,
                    gridViewModel,
                    targetState.canExpandRecordDetail,
                    targetState.rowUnit,
                    { scrollToColumnIndex = it },
                    navigateToRecordDetailIfAvailable,
                )
            }
        }

        is GridPageElementState.Empty -> {
            EmptyViewWithRowUnits(
                targetState.message,
                targetState.rowUnit,
                args = targetState.messageArgs,
            )
        }

        is GridPageElementState.Error -> {
            // Dismissing the dialog and pressing OK both call navigateBack, so an error always
            // leaves the page.
            AirtableAlertDialog(
                stringResource(targetState.messageRes),
                navigationCallbacks::navigateBack,
                {
                    TextButton(onClick = navigationCallbacks::navigateBack) {
                        Text(text = stringResource(R.string.ok))
                    }
                },
            )
        }

        GridPageElementState.Loading -> {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                DefaultLoadingScreen(modifier = Modifier.fillMaxSize())
            }
        }
    }
}

@Composable
private fun LazyGridContainer(
    state: LazyGridState,
    rowCount: Int,
    columnCount: Int,
    modifier: Modifier = Modifier,
    cellStates: List<GridPageElementState.Content.GridCellState>,
    scrollToColumnIndex: Int?,
    onCellValueClicked: (GridPageElementState.Content.GridCellValueState) -> Unit,
    onHeaderClicked: (GridPageElementState.Content.GridCellHeaderState) -> Unit,
    rowColorIndex: (RowId) -> Int?
) {
    val density = LocalDensity.current
    // The expanded flag lives only in this composition, starts as true, and is reset whenever the
    // container leaves composition.
    var isExpanded by remember { mutableStateOf(true) }
    // Keyed on isExpanded and density, so toggling the primary column or a density change builds a
    // new helper, and every cell's layout is computed again from it.
    val cellDimensionHelper by remember(isExpanded, density) {
        derivedStateOf {
            GridCellDimensionHelper(isExpanded, density)
        }
    }

    // Scrolls to the requested column whenever it changes.
    val coroutineScope = rememberCoroutineScope()
    // Keyed on the index value, so asking twice in a row for the same column does not scroll
    // again. A null index does nothing.
    LaunchedEffect(key1 = scrollToColumnIndex) {
        scrollToColumnIndex?.let { targetColumn ->
            coroutineScope.launch {
                // The column offset is absolute; the vertical position is kept.
                state.animateTo(
                    Offset(cellDimensionHelper.getOffsetForColumnIndex(targetColumn), state.translate?.y ?: 0f)
                )
            }
        }
    }

    // Each cell's flags are set from its grid position: columnIndex == 0 marks the first column,
    // and rowIndex == 0 marks the header row.
    LazyGrid(
        modifier = modifier.fillMaxSize(), state = state
    ) {
        // Indices run row-major. With columnCount 3, index 7 gives rowIndex 7 / 3 = 2 and
        // columnIndex 7 % 3 = 1. A columnCount of 0 gives a count of 0, so the division never
        // runs.
        items(
            // One extra row for the column headers.
            count = (rowCount + 1) * columnCount,
            layoutInfo = { index ->
                val columnIndex = index % columnCount
                val rowIndex = index / columnCount
                val (width, x, y) = cellDimensionHelper.layoutInfo(columnIndex, rowIndex)
                LazyGridItem(
                    x,
                    y,
                    width,
                    cellDimensionHelper.height,
                    columnIndex == 0,
                    rowIndex == 0,
                )
            },
            itemContent = { index ->
                LazyGrillCellContent(
                    rowNumber = index / columnCount,
                    state = cellStates[index],
                    isExpanded = isExpanded,
                    onHeaderClicked = { header ->
                        if (header.isPrimaryColumn) {
                            // Primary headers never reach the caller. They only flip the local
                            // flag, which also rebuilds the dimension helper.
                            isExpanded = !isExpanded
                        } else {
                            onHeaderClicked(header)
                        }
                    },
                    onValueClicked = onCellValueClicked,
                    rowColorIndex = rowColorIndex,
                )
            }
        )
    }
}

/**
 * Content of a single grid cell: either a column header or a value cell.
 */
@Composable
internal fun LazyGrillCellContent(
    rowNumber: Int,
    state: GridPageElementState.Content.GridCellState,
    isExpanded: Boolean,
    onHeaderClicked: (GridPageElementState.Content.GridCellHeaderState) -> Unit,
    onValueClicked: (GridPageElementState.Content.GridCellValueState) -> Unit,
    rowColorIndex: (RowId) -> Int?
) {
    // One quiet colour is used for both the right-hand and bottom dividers of every cell.
    val rowDivColor = AirtableTheme.colors.quietest
    // Headers use the subtle background. Value cells use their own colour resource when
    // cellColorRes is set, and the default background otherwise.
    val headerOrCellBG = when (state) {
        is GridPageElementState.Content.GridCellHeaderState -> AirtableTheme.colors.background.subtle
        is GridPageElementState.Content.GridCellValueState -> if (state.cellColorRes == null) {
            AirtableTheme.colors.background.default
        } else {
            colorResource(id = state.cellColorRes)
        }
    }

    // Keeps pinned header and primary column cells drawn above the scrolled cells.
    val zIndex by remember(rowNumber, state.isPrimaryColumn) {
        derivedStateOf {
            getCellZIndex(
                rowIndex = rowNumber, isPrimaryColumn = state.isPrimaryColumn
            )
        }
    }

    // zIndex is applied first so the layering holds for the whole cell, background and dividers
    // included.
    Column(
        modifier = Modifier
            .zIndex(zIndex)
            .height(Spacing.xxlarge)
            .background(headerOrCellBG)
            .drawBehind {
                // Right-hand divider of the cell
                drawLine(
                    rowDivColor,
                    Offset(size.width, 0f),
                    Offset(size.width, size.height),
                    strokeWidth = Dp.Hairline.toPx(),
                )
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        when (state) {
            is GridPageElementState.Content.GridCellHeaderState -> {
                LazyGridColumnHeader(state = state, onClick = onHeaderClicked, isExpanded = isExpanded)
            }
            is GridPageElementState.Content.GridCellValueState -> {
                LazyGridCell(
                    rowNumber = rowNumber,
                    state = state,
                    isExpanded = isExpanded,
                    onValueClicked = onValueClicked,
                    rowColorIndex = rowColorIndex
                )
            }
        }
        // Bottom divider of the cell
        HorizontalDivider(
            Modifier.height(Dp.Hairline).background(rowDivColor)
        )
    }
}

/**
 * Pinned cells (header row, primary column) are layered above the regular items.
 */
private fun getCellZIndex(rowIndex: Int, isPrimaryColumn: Boolean): Float {
    // Row 0 counts as the header row. A header in the primary column gives 2, a value outside it
    // gives 0, and every other cell gives 1.
    val headerRow = rowIndex == 0

    return if (isPrimaryColumn && headerRow) {
        ZIndexPinnedCorner // top-most for primary in first row
    } else if (!isPrimaryColumn && !headerRow) {
        ZIndexItem // baseline for items
    } else {
        // Mid-level for pinned line
        ZIndexPinnedLine
    }
}

/**
 * Header Cell component
 */
@Composable
private fun LazyGridColumnHeader(
    state: GridPageElementState.Content.GridCellHeaderState,
    onClick: (GridPageElementState.Content.GridCellHeaderState) -> Unit,
    isExpanded: Boolean
) {
    val gridPadding = Spacing.normal

    // Non-primary headers can be clicked only while the primary column is expanded; the primary
    // header can always be clicked so it can toggle.
    val modifier = Modifier.fillMaxSize().padding(horizontal = gridPadding, vertical = Spacing.xsmall)
        .clickable(enabled = state.isPrimaryColumn || isExpanded, onClick = { onClick(state) })
    Row(
        verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center, modifier = modifier
    ) {
        // Only show collapsed state on the primary column header
        if (state.isPrimaryColumn && !isExpanded) {
            LazyGridColumnHeaderCollapsed()
        } else {
            LazyGridColumnHeaderExpanded(state = state, isExpanded = isExpanded)
        }
    }
}

@Composable
private fun RowScope.LazyGridColumnHeaderExpanded(
    state: GridPageElementState.Content.GridCellHeaderState, isExpanded: Boolean
) {
    // The icon and its content description both come from the header's display type.
    val columnType = DisplayTypeManager.getColumnType(state.displayType)
    val displayIcon = DisplayTypeManager.getDisplayIconResource(state.displayType)
    // Tint is left unspecified so the icon keeps the colours of its drawable.
    Icon(
        painter = painterResource(displayIcon),
        contentDescription = columnType.serializedName,
        modifier = Modifier
            .padding(
                start = if (state.isPrimaryColumn) Spacing.xlarge else Spacing.xxsmall,
                end = Spacing.normal
            )
            .size(IconSizes.normal),
        tint = Color.Unspecified
    )
    // The name takes the leftover width and is cut with an ellipsis, so the trailing chevron stays
    // visible.
    Text(
        text = state.name, modifier = Modifier.weight(1f), overflow = TextOverflow.Ellipsis
    )
    if (state.isPrimaryColumn) {
        // Show the collapse button for the primary column
        Icon(
            painter = painterResource(R.drawable.ic_chevron_double_left),
            contentDescription = stringResource(R.string.content_description_interface_grid_collapse_primary_column),
            modifier = Modifier
                .padding(end = Spacing.normal)
                .size(IconSizes.normal)
        )
    } else if (isExpanded) {
        // Reached only for non-primary headers; it shows the chevron that goes with the click
        // handler enabled above.
        Icon(
            painter = painterResource(R.drawable.ic_chevron_down),
            contentDescription = stringResource(R.string.content_description_interface_grid_show_all_columns),
            modifier = Modifier
                .padding(end = Spacing.normal)
                .size(IconSizes.normal)
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun LazyGridColumnHeaderExpandedPreview() = AirtableTheme {
    // Wrapped in a Row because the header content is a RowScope extension that uses weight.
    Row {
        LazyGridColumnHeaderExpanded(
            state = GridPageElementState.Content.GridCellHeaderState(
                name = "Column 1",
                isPrimaryColumn = true,
                displayType = DisplayType.TEXT,
                columnId = ColumnId("column1"),
                index = 0,
            ), isExpanded = true
        )
    }
}

/**
 * Only an expand chevron is shown; clicks are handled by the clickable Row in
 * LazyGridColumnHeader.
 */
@Composable
private fun LazyGridColumnHeaderCollapsed() {
    Icon(
        painter = painterResource(R.drawable.ic_chevron_double_right),
        contentDescription = stringResource(R.string.content_description_interface_grid_expand_primary_column),
        modifier = Modifier
            .padding(horizontal = Spacing.normal)
            .size(IconSizes.normal)
    )
}

@Preview(showBackground = true)
@Composable
private fun LazyGridColumnHeaderCollapsedPreview() = AirtableTheme {
    LazyGridColumnHeaderCollapsed()
}


@Composable
private fun LazyGridCell(
    rowNumber: Int,
    state: GridPageElementState.Content.GridCellValueState,
    isExpanded: Boolean,
    onValueClicked: (GridPageElementState.Content.GridCellValueState) -> Unit,
    rowColorIndex: (RowId) -> Int?
) {
    // Non-primary cells always show their value. Primary cells show the row number, colour stripe
    // and value when expanded, and only the stripe and number when collapsed.
    if (!state.isPrimaryColumn) {
        LazyGridCellExpanded(state = state, onClick = onValueClicked)
    } else if (isExpanded) {
        // rowNumber is the grid row index, so the first data row shows 1 because the header takes
        // row 0.
        LazyGridCellPrimaryColumnExpanded(
            rowNumber = rowNumber,
            state = state,
            onClick = onValueClicked,
            pkColorIndex = rowColorIndex(state.row.id.assertModelIdType())
        )
    } else {
        LazyGridCellPrimaryColumnCollapsed(
            rowNumber = rowNumber, pkColorIndex = rowColorIndex(state.row.id.assertModelIdType())
        )
    }
}

@Composable
private fun LazyGridCellExpanded(
    state: GridPageElementState.Content.GridCellValueState,
    onClick: (GridPageElementState.Content.GridCellValueState) -> Unit

) {
    // The whole cell is clickable, and padding is added after clickable, so the touch area covers
    // the padding too.
    Box(
        modifier = Modifier.fillMaxSize()
            .clickable(onClick = { onClick(state) }).padding(Spacing.xxsmall),
        contentAlignment = Alignment.CenterStart
    ) {
        state.GridCellView()
    }
}

@Composable
private fun LazyGridCellPrimaryColumnExpanded(
    rowNumber: Int,
    state: GridPageElementState.Content.GridCellValueState,
    onClick: (GridPageElementState.Content.GridCellValueState) -> Unit,
    pkColorIndex: Int? = null
) {
    // Clicks anywhere in the cell, gutter included, pass the state to onClick.
    Row(
        verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start,
        modifier = Modifier.fillMaxSize().clickable { onClick(state) }
    ) {
        // The number and stripe sit on the default background, so a coloured cell background does
        // not show behind them.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.background(AirtableTheme.colors.background.default).fillMaxHeight()
        ) {
            // The row number takes a fixed GRID_ROW_INDEX_WIDTH column, so numbers of different
            // lengths stay aligned.
            Text(
                modifier = Modifier
                    .width(GRID_ROW_INDEX_WIDTH)
                    .padding(horizontal = Spacing.xsmall),
                text = rowNumber.toString(),
                color = AirtableTheme.colors.quieter,
                textAlign = TextAlign.Center,
                style = AirtableTheme.typography.label.smallStrong
            )
            // colorResId comes from the content state's row colour lookup; the stripe is given a
            // fallback width of Spacing.normal.
            RecordColorStripe(
                modifier = Modifier
                    .padding(vertical = Spacing.normal)
                    .padding(end = Spacing.xsmall),
                fallbackWidth = Spacing.normal,
                colorResId = pkColorIndex,
            )
        }
        // The cell value takes the space left after the gutter.
        state.GridCellView()
    }
}

@Preview(showBackground = true)
@Composable
private fun LazyGridCellPrimaryColumnCollapsedPreview() = AirtableTheme {
    LazyGridCellPrimaryColumnCollapsed(rowNumber = 1337, pkColorIndex = 1)
}

/**
 * Collapsed primary cells have no clickable modifier, so tapping them does nothing and record
 * detail cannot be opened until the column is expanded.
 */
@Composable
private fun LazyGridCellPrimaryColumnCollapsed(rowNumber: Int, pkColorIndex: Int? = null) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier.fillMaxSize().background(AirtableTheme.colors.background.default)
    ) {
        // The stripe comes before the number here, the reverse of the expanded layout, and its
        // fallback width is Spacing.medium.
        RecordColorStripe(
            modifier = Modifier
                .padding(vertical = Spacing.normal)
                .padding(start = Spacing.small),
            colorResId = pkColorIndex,
            fallbackWidth = Spacing.medium,
        )
        // The number is centred vertically within its fixed-width column.
        Text(
            modifier = Modifier
                .width(GRID_ROW_INDEX_WIDTH)
                .wrapContentHeight(Alignment.CenterVertically),
            text = rowNumber.toString(),
            color = AirtableTheme.colors.foreground.subtler,
            textAlign = TextAlign.Center,
            style = AirtableTheme.typography.label.smallStrong
        )
    }
}


val GRID_CELL_HEIGHT = 42.dp // Standard height
val GRID_CELL_WIDTH_FULL = 256.dp // Standard column width
/**
 * Half of the full column width: 256.dp / 2 = 128.dp.
 */
val GRID_CELL_WIDTH_COLLAPSED = 128.dp
/**
 * Width of the row-number gutter in expanded and collapsed primary-column cells.
 */
val GRID_ROW_INDEX_WIDTH = 48.dp

/**
 * Higher values draw on top: regular items at 0, the pinned header row or primary column at 1, and
 * the cell where they meet at 2.
 */
private val ZIndexItem = 0f
private val ZIndexPinnedLine = 1f
private val ZIndexPinnedCorner = 2f
