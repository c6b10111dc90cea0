/*
 * Draws a pivot table page element and lets the user open it in a full-screen dialog. The entry
 * composable gets a view model, passes it the element and the surrounding page context, and
 * collects its view state. That one state feeds two views: an embedded one with scrolling turned
 * off, and a dialog with scrolling turned on. Both go through PivotTableContent, which shows an
 * error, loading or loaded view; the loaded grid asks a layout manager for each cell's position
 * and style. Each grid instance keeps its own first-column toggle, so the embedded and expanded
 * grids can differ.
 */
package com.telsavik.airtable.interfaces.layout.elements.pivottable

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telsavik.airtable.common.ui.compose.component.utils.DefaultLoadingBox
import com.telsavik.airtable.common.ui.compose.lazygrid.LazyGrid
import com.telsavik.airtable.common.ui.compose.lazygrid.LazyGridItem
import com.telsavik.airtable.common.ui.compose.lazygrid.rememberLazyGridState
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.compose.utils.borderBottom
import com.telsavik.airtable.common.ui.compose.utils.borderRight
import com.telsavik.airtable.common.ui.compose.testdata.previewDummy
import com.telsavik.airtable.common.ui.lib.androidcore.toStringValue
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer.CardElementRenderer.DisplayContext.PivotTableDisplayContext
import com.telsavik.airtable.core.lib.columntypes.ui.compose.EmptyCardElement
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.interfaces.layout.elements.dashboard.DashboardElementHeader
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.LocalQueryContainerByLevel
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.LocalQueryContainerSources
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.InterfaceNavigationCallbacks
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.interfaces.PageElement
import io.sentry.compose.SentryModifier.sentryTag
import com.telsavik.airtable.R

/**
 * Entry point for one pivot table element. The view model is scoped by whichever factory is picked
 * below, so every element composed here gets the view model from that scope and the state it
 * produces.
 */
@Composable
fun PivotTablePageElement(element: PageElement.PivotTable, modifier: Modifier = Modifier) {
	// Use the scope's view model factory when one is provided, otherwise fall back to Hilt.
	val viewModelFactoryProvider = LocalDefaultViewModelFactoryProvider.current
	val viewModel = if (viewModelFactoryProvider != null) {
		viewModel<PivotTablePageElementViewModel>(
			factory = HiltViewModelFactory(
				LocalContext.current,
				viewModelFactoryProvider.defaultViewModelProviderFactory
			),
			extras = viewModelFactoryProvider.defaultViewModelCreationExtras,
		)
	} else {
		hiltViewModel<PivotTablePageElementViewModel>()
	}

	// Passes the view model the element, the page identifiers, the query-container sources (by id
	// and by level) and the row-id outputs from the surrounding context. This runs on every
	// recomposition, before the state is read below.
	viewModel.ConfigurationListener(
		applicationId = InterfacePageContext.applicationId,
		pageBundleId = InterfacePageContext.pageBundleId,
		pageId = InterfacePageContext.pageId,
		pageElement = element,
		queryContainerSourcesById = LocalQueryContainerSources.current,
		queryContainerSourcesByLevel = LocalQueryContainerByLevel.current,
		rowIdOutputs = InterfacePageContext.rowIdOutputs,
	)

	// Collection stops while the lifecycle is below STARTED, so the view keeps the last collected
	// state until it resumes.
	val state by viewModel.state.collectAsStateWithLifecycle()
	val callbacks = LocalInterfaceNavigationCallbacks.current

	// The label is passed only when it is enabled. For example, a label with isEnabled = false
	// reaches the header as null, just like a missing label.
	ExpandableView(
		label = element.label?.takeIf { it.isEnabled }?.value,
		sublabel = element.sublabel,
		state = state,
		callbacks = callbacks,
		modifier = Modifier.sentryTag("PivotTablePageElement").then(modifier)
	)
}

/**
 * Holds whether the full-screen dialog is open. rememberSaveable keeps this flag across activity
 * recreation, so an open dialog is shown again after, for example, a rotation.
 */
@Composable
private fun ExpandableView(
	label: String?,
	sublabel: String?,
	state: PivotTableViewState,
	callbacks: InterfaceNavigationCallbacks,
	modifier: Modifier = Modifier,
) {
	var showExpandedView by rememberSaveable { mutableStateOf(false) }

	EmbeddedView(
		label = label,
		sublabel = sublabel,
		state = state,
		openDialog = { showExpandedView = true },
		navigationCallbacks = callbacks,
		modifier = Modifier.sentryTag("ExpandableView").then(modifier),
	)

	// The embedded view stays composed under the dialog. Both views read the same state object, so
	// the dialog shows the same data without loading it again.
	if (showExpandedView) {
		ExpandedView(
			label = label,
			sublabel = sublabel,
			state = state,
			dismissDialog = { showExpandedView = false },
			navigationCallbacks = callbacks,
		)
	}
}

/**
 * Shows the state's error message as centered text that fills the space it is given.
 */
@Composable
private fun ErrorView(
	error: PivotTableViewState.Error,
	modifier: Modifier = Modifier,
) {
	Box(
		modifier = Modifier.sentryTag("ErrorView").then(modifier),
		contentAlignment = Alignment.Center,
	) {
		Text(
			text = error.errorMessage.toStringValue(),
			style = AirtableTheme.typography.text.defaultNormal,
			textAlign = TextAlign.Center,
			modifier = Modifier.sentryTag("ErrorView"),
		)
	}
}

/**
 * Lays out a loaded table. It rebuilds the layout manager when the data, the screen density, the
 * first-column toggle or the measured width changes, and it draws each cell from its state and
 * style.
 */
@Composable
private fun LoadedPivotTablePageElement(
	loaded: PivotTableViewState.Loaded,
	userScrollEnabled: Boolean,
	navigationCallbacks: InterfaceNavigationCallbacks,
	modifier: Modifier = Modifier,
) {
	val gridState = rememberLazyGridState()
	val density = LocalDensity.current
	// Kept per grid instance, and reset to true when this composable leaves and re-enters
	// composition, for example after a Loading state replaces it.
	var showFirstColumn by remember { mutableStateOf(true) }
	// Starts at 0.dp, so the first layout manager is built for a zero width. A new one is built
	// once onGloballyPositioned reports the real width.
	var containerWidth by remember { mutableStateOf(0.dp) }
	// These keys decide when a new manager is built. Toggling the first column, or a width change
	// from 0.dp to the real width, gives a new manager, and every cell is positioned again.
	val layoutManager by remember(loaded, density, showFirstColumn, containerWidth) {
		derivedStateOf {
			PivotTableLayoutManager(
				density,
				containerWidth,
				loaded.cellStates.size,
				loaded.columnCount,
				loaded.hasTotalsRow,
				loaded.hasTotalsColumn,
				showFirstColumn,
			)
		}
	}

	LazyGrid(
		Modifier
			.sentryTag("LoadedPivotTablePageElement")
			.then(
				modifier
					.fillMaxSize()
					// The layout manager sizes cells against the measured container width.
					.onGloballyPositioned { coordinates ->
						containerWidth = with(density) { coordinates.size.width.toDp() }
					}
			),
		gridState,
		userScrollEnabled = userScrollEnabled,
	) {
		// The number of items is the number of cell states. The second lambda tells the grid each
		// item's pixel rectangle and whether it stays locked horizontally or vertically while
		// scrolling; the third lambda draws the cell.
		items(
			loaded.cellStates.size,
			{ index ->
				val cellDimensions = layoutManager.getCellDimensions(index)
				LazyGridItem(
					cellDimensions.xPx,
					cellDimensions.yPx,
					cellDimensions.widthPx,
					cellDimensions.heightPx,
					cellDimensions.lockHorizontally,
					cellDimensions.lockVertically,
				)
			},
		) { index ->
			val cellState = loaded.cellStates[index]!!
			val cellDimensions = layoutManager.getCellDimensions(index)

			// The style comes from the same layout manager, so placement and look stay in step for
			// one index.
			val cellStyle = layoutManager.getCellStyle(index)

			// Flipping showFirstColumn changes a key of the layout manager above. For example,
			// true becomes false, a manager built with false replaces the old one, and every cell
			// is given new dimensions.
			PivotTableCell(
				state = cellState,
				style = cellStyle,
				showFirstColumn = showFirstColumn,
				toggleHideFirstColumn = { showFirstColumn = !showFirstColumn },
				navigationCallbacks = navigationCallbacks,
				modifier = Modifier
			)
		}
	}
}

/**
 * Shows the element inside the page: a header, then the table with scrolling turned off. Both the
 * header action and a full-size overlay call openDialog.
 */
@Composable
private fun EmbeddedView(
	label: String?,
	sublabel: String?,
	state: PivotTableViewState,
	openDialog: () -> Unit,
	navigationCallbacks: InterfaceNavigationCallbacks,
	modifier: Modifier = Modifier,
) {
	Box(modifier = Modifier.sentryTag("EmbeddedView").then(modifier)) {
		Column(modifier = Modifier.sentryTag("EmbeddedView").then(Modifier.fillMaxSize())) {
			DashboardElementHeader(
				label,
				sublabel,
				true,
				openDialog,
				Modifier
					.sentryTag("EmbeddedView")
					.then(Modifier.padding(horizontal = Spacing.large, vertical = Spacing.medium)),
			)
			// Scrolling is off here, so the embedded table shows only what fits its bounds.
			PivotTableContent(
				state = state,
				userScrollEnabled = false,
				navigationCallbacks = navigationCallbacks,
				modifier = Modifier.sentryTag("EmbeddedView").then(Modifier.fillMaxSize()),
			)
		}

		// Covers the embedded table so any tap opens the expanded view.
		Box(
			modifier = Modifier
				.sentryTag("EmbeddedView")
				.then(Modifier.fillMaxSize().clickable(onClick = openDialog))
		)
	}
}

/**
 * The full-screen view of the same state, in a dialog with scrolling turned on. A back press or an
 * outside tap calls dismissDialog, which clears the flag in ExpandableView.
 */
@Composable
private fun ExpandedView(
	label: String?,
	sublabel: String?,
	state: PivotTableViewState,
	dismissDialog: () -> Unit,
	navigationCallbacks: InterfaceNavigationCallbacks,
) {
	Dialog(
		onDismissRequest = dismissDialog,
		properties = DialogProperties(usePlatformDefaultWidth = false),
	) {
		Scaffold(
			modifier = Modifier.sentryTag("ExpandedView"),
			topBar = {
				DashboardElementHeader(
					label,
					sublabel,
					false,
					dismissDialog,
					Modifier.padding(horizontal = Spacing.large, vertical = Spacing.medium),
				)
			},
		) { innerPadding ->
			PivotTableContent(
				state = state,
				userScrollEnabled = true,
				navigationCallbacks = navigationCallbacks,
				modifier = Modifier.padding(innerPadding),
			)
		}
	}
}

/**
 * Picks the view for the current state. The caller's modifier goes on the inner view, while the
 * animated container always fills the space it has.
 */
@Composable
internal fun PivotTableContent(
	state: PivotTableViewState,
	userScrollEnabled: Boolean,
	navigationCallbacks: InterfaceNavigationCallbacks,
	modifier: Modifier = Modifier,
) {
	// The content key is the state's class, so the transition runs only when the kind of state
	// changes, such as Loading to Loaded. A new Loaded that replaces an old one updates in place
	// without animating.
	AnimatedContent(
		targetState = state,
		contentKey = { it::class },
		label = "PivotTablePageElementAnimatedContent",
		modifier = Modifier.sentryTag("PivotTableContent").then(Modifier.fillMaxSize()),
	) { animatedState ->
		when (animatedState) {
			is PivotTableViewState.Error -> {
				ErrorView(
					error = animatedState,
					modifier = Modifier.sentryTag("PivotTableContent").then(modifier),
				)
			}

			is PivotTableViewState.Loading -> {
				DefaultLoadingBox(
					modifier = Modifier.sentryTag("PivotTableContent").then(modifier),
					loadingIconSize = IconSizes.large
				)
			}

			is PivotTableViewState.Loaded -> {
				LoadedPivotTablePageElement(
					loaded = animatedState,
					userScrollEnabled = userScrollEnabled,
					navigationCallbacks = navigationCallbacks,
					modifier = Modifier.sentryTag("PivotTableContent").then(modifier)
				)
			}
		}
	}
}

/**
 * Draws one grid cell. It has an opaque background and hairline borders on the bottom and right
 * only, so cells that touch share a single line, not a doubled one.
 */
@Composable
internal fun PivotTableCell(
	state: PivotTableCellState,
	style: PivotTableCellStyle,
	showFirstColumn: Boolean,
	toggleHideFirstColumn: () -> Unit,
	navigationCallbacks: InterfaceNavigationCallbacks,
	modifier: Modifier = Modifier,
) {
	Box(
		modifier = Modifier
			.sentryTag("PivotTableCell")
			.then(
				modifier
					.zIndex(style.zIndex)
					.background(AirtableTheme.colors.background.default)
					.borderBottom(Dp.Hairline, style.bottomBorderColor())
					.borderRight(Dp.Hairline, style.rightBorderColor())
					.fillMaxSize()
			),
		contentAlignment = style.contentAlignment,
	) {
		PivotTableCellContent(
			state = state,
			style = style,
			showFirstColumn = showFirstColumn,
			toggleHideFirstColumn = toggleHideFirstColumn,
			navigationCallbacks = navigationCallbacks,
			modifier = Modifier
				.sentryTag("PivotTableCell")
				.then(Modifier.padding(style.padding))
		)
	}
}

@Composable
private fun PivotTableCellContent(
	state: PivotTableCellState,
	style: PivotTableCellStyle,
	showFirstColumn: Boolean,
	toggleHideFirstColumn: () -> Unit,
	navigationCallbacks: InterfaceNavigationCallbacks,
	modifier: Modifier = Modifier
) {
	// Chooses the content by the kind of cell state. Only text cells that the style marks as the
	// header row-and-column cell get the first-column toggle.
	when (state) {
		is PivotTableCellState.TextCellState -> {
			if (style.isHeaderRowAndColumn) {
				HeaderRowAndColumnCellContent(
					state = state,
					style = style.textStyle(),
					showFirstColumn = showFirstColumn,
					toggleHideFirstColumn = toggleHideFirstColumn,
					modifier = Modifier
						.sentryTag("PivotTableCellContent")
						.then(modifier),
				)
			} else {
				TextCellContent(
					text = state.text.toStringValue(),
					style = style.textStyle(),
					modifier = Modifier
						.sentryTag("PivotTableCellContent")
						.then(modifier),
				)
			}
		}
		is PivotTableCellState.CellValueCellState -> {
			CellValueCellContent(
				state = state,
				modifier = Modifier
					.sentryTag("PivotTableCellContent")
					.then(modifier),
			)
		}
		is PivotTableCellState.EmptyDimensionHeaderCellState -> {
			// An empty dimension header shows a placeholder string in the quiet color instead of a
			// blank cell.
			TextCellContent(
				text = stringResource(R.string.pivot_table_empty_cell),
				style = style.textStyle().copy(color = AirtableTheme.colors.quiet),
				modifier = Modifier
					.sentryTag("PivotTableCellContent")
					.then(modifier),
			)
		}
		is PivotTableCellState.SummaryCellState -> {
			SummaryCellContent(
				state = state,
				style = style.textStyle(),
				navigationCallbacks = navigationCallbacks,
				modifier = Modifier
					.sentryTag("PivotTableCellContent")
					.then(modifier),
			)
		}
	}
}

/**
 * Shows a raw cell value through its column-type renderer. Both the clickable area and the
 * renderer output go into the enclosing cell Box. If the renderer is null, the cell is only the
 * tappable empty area.
 */
@Composable
private fun CellValueCellContent(
	state: PivotTableCellState.CellValueCellState,
	modifier: Modifier = Modifier
) {
	// Plain remember, unlike the expanded-view flag, so an open sheet is not restored after
	// activity recreation.
	var showDialog by remember { mutableStateOf(false) }

	Box(
		modifier = Modifier
			.sentryTag("CellValueCellContent")
			.then(Modifier
				.fillMaxSize()
				.clickable { showDialog = true }
			)
	)

	if (showDialog) {
		CellValueBottomSheet(
			cellState = state,
			dismissDialog = { showDialog = false }
		)
	}

	// The short card view is used inside the cell, and the full value is left for the bottom
	// sheet.
	state.renderer?.CardElementView(
		cellValueWithUpdateSource = CellValueWithUpdateSource(state.cellValue),
		options = state.columnTypeOptions,
		displayContext = PivotTableDisplayContext,
		modifier = Modifier
			.sentryTag("CellValueCellContent")
			.then(modifier)
	)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CellValueBottomSheet(
	cellState: PivotTableCellState.CellValueCellState,
	dismissDialog: () -> Unit
) {
	// skipPartiallyExpanded = false lets the sheet rest half-open before it is fully expanded.
	val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
	ModalBottomSheet(
		onDismissRequest = dismissDialog,
		sheetState = sheetState,
		modifier = Modifier.sentryTag("CellValueBottomSheet"),
	) {
		Column(
			modifier = Modifier
				.sentryTag("CellValueBottomSheet")
				.then(
					Modifier
						.padding(Spacing.large)
				),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start,
		) {
			// The column name heading appears only when the state carries one.
			cellState.columnName?.let { columnName ->
				Text(
					text = columnName,
					style = AirtableTheme.typography.text.defaultNormal,
					color = AirtableTheme.colors.foreground.subtle,
					modifier = Modifier.padding(bottom = Spacing.normal),
				)
			}
			// Shows the value unabbreviated, with the same options and display context as the cell
			// view.
			cellState.renderer?.UnabbreviatedView(
				cellValueWithUpdateSource = CellValueWithUpdateSource(cellState.cellValue),
				options = cellState.columnTypeOptions,
				displayContext = PivotTableDisplayContext,
				modifier = Modifier.sentryTag("CellValueBottomSheet"),
			)
		}
	}
}

/**
 * Shows an aggregated value. When navigation arguments are present, a tap opens the row preview
 * list for that value's row and column groups.
 */
@Composable
private fun SummaryCellContent(
	state: PivotTableCellState.SummaryCellState,
	style: TextStyle,
	navigationCallbacks: InterfaceNavigationCallbacks,
	modifier: Modifier = Modifier
) {
	val rowPreviewListNavArgs = state.rowPreviewListNavArgs
	if (rowPreviewListNavArgs != null) {
		// The dimension labels are turned into strings during composition, and the click handler
		// passes those strings along. Either label may be null.
		val rowGroupTitle = rowPreviewListNavArgs.rowDimensionLabel?.toStringValue()
		val columnGroupTitle = rowPreviewListNavArgs.columnDimensionLabel?.toStringValue()

		Box(
			modifier = Modifier
				.fillMaxSize()
				.clickable {
					// The id wrappers are passed as their string values, together with the row
					// sequence id and the two group titles.
					navigationCallbacks.navigateToRowPreviewList(
						applicationId = rowPreviewListNavArgs.applicationId.stringValue,
						pageBundleId = rowPreviewListNavArgs.pageBundleId.stringValue,
						pageId = rowPreviewListNavArgs.pageId.stringValue,
						pivotTablePageElementId = rowPreviewListNavArgs.pivotTablePageElementId.stringValue,
						rowSequenceId = rowPreviewListNavArgs.rowSequenceId,
						rowDimensionLabel = rowGroupTitle,
						columnDimensionLabel = columnGroupTitle,
					)
				}
		)
	}

	// A null display value draws an empty card element instead of text, while the click target
	// above still applies.
	if (state.displayValue != null) {
		Text(
			text = state.displayValue.toStringValue(),
			style = style,
			overflow = TextOverflow.Ellipsis,
			maxLines = 1,
			modifier = Modifier
				.sentryTag("SummaryCellContent")
				.then(modifier),
		)
	} else {
		EmptyCardElement(
			modifier = Modifier
				.sentryTag("SummaryCellContent")
				.then(modifier)
		)
	}
}

/**
 * Single-line text that ends in an ellipsis when it is wider than the cell.
 */
@Composable
private fun TextCellContent(
	text: String,
	style: TextStyle,
	modifier: Modifier = Modifier
) {
	Text(
		text = text,
		style = style,
		overflow = TextOverflow.Ellipsis,
		maxLines = 1,
		modifier = Modifier
			.sentryTag("TextCellContent")
			.then(modifier),
	)
}

/**
 * The header row-and-column cell. The whole cell is clickable and toggles the first column. When
 * the column is hidden, only the chevron icon is drawn.
 */
@Composable
private fun HeaderRowAndColumnCellContent(
	state: PivotTableCellState.TextCellState,
	style: TextStyle,
	showFirstColumn: Boolean,
	toggleHideFirstColumn: () -> Unit,
	modifier: Modifier = Modifier
) {
	Row(
		modifier = Modifier
			.sentryTag("HeaderRowAndColumnCellContent")
			.then(
				Modifier
					.fillMaxSize()
					.clickable(onClick = toggleHideFirstColumn)
					.then(
						Modifier
							.sentryTag("HeaderRowAndColumnCellContent")
							.then(modifier)
					)
			),
		horizontalArrangement = Arrangement.Center,
		verticalAlignment = Alignment.CenterVertically,
	) {
		if (showFirstColumn) {
			// weight(1f) gives the text all the width the icon does not need, so the icon stays at
			// the end of the row.
			TextCellContent(
				text = state.text.toStringValue(),
				style = style,
				modifier = Modifier
					.sentryTag("HeaderRowAndColumnCellContent")
					.then(
						Modifier
							.padding(end = Spacing.small)
							.weight(1f)
					)
			)
		}

		// A double-left chevron while the column is shown, and a double-right one while it is
		// hidden. Both use the same content description.
		Icon(
			painter = painterResource(
				if (showFirstColumn) {
					R.drawable.ic_chevron_double_left
				} else {
					R.drawable.ic_chevron_double_right
				}
			),
			contentDescription = stringResource(R.string.content_description_interface_grid_collapse_primary_column),
			modifier = Modifier
				.sentryTag("HeaderRowAndColumnCellContent")
				.then(Modifier.size(IconSizes.normal))
		)
	}
}

/**
 * Renders the embedded view once for each state the parameter provider supplies, with a dummy
 * navigation callback.
 */
@Preview
@Composable
private fun EmbeddedViewPreview(
	@PreviewParameter(ViewStatePreviewParameterProvider::class) state: PivotTableViewState) {
	AirtableTheme {
		EmbeddedView(
			label = "Title",
			sublabel = "Subtitle",
			state = state,
			openDialog = { },
			navigationCallbacks = previewDummy<InterfaceNavigationCallbacks>(),
			modifier = Modifier.sentryTag("EmbeddedViewPreview"),
		)
	}
}
