/*
 * Renders one record's cells as a lazily built vertical list for the record detail screen. A
 * single LazyListState is shared by the list and two listeners. One reports the first item's
 * scroll-offset percentage, but only while this row is the one being viewed. The other performs a
 * programmatic scroll to a requested column and then calls onColumnScrolled. The render list
 * produces a keyed item for each cell and a sticky header for the hidden-fields toggle, and each
 * cell is drawn by its column's renderer.
 */
package com.telsavik.airtable.activity.recorddetail.row

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.recorddetail.RecordDetailShowHiddenFieldsToggle
import com.telsavik.airtable.activity.recorddetail.ToggleHeight
import com.telsavik.airtable.common.ui.compose.component.utils.firstItemOffsetPercentage
import com.telsavik.airtable.common.ui.compose.semantics.rowId
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.composescope.KeyedViewModelStoreScope
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.columntypes.DetailCellDisplayConfiguration
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailCellCallbacks
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailScreenCallbacks
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.lib.repositories.rows.RowWithLastEvent
import provider.base.BottomSheetDisplayInfo
import provider.base.CellEditorBottomSheetArguments

/**
 * Set on the list's semantics together with the rowId, so tests can find this list and tell which
 * row it shows.
 */
internal const val RecordDetailRowLazyColumnTestTag = "com.telsavik.airtable.activity.recorddetail.row.RecordDetailRowLazyColumn"

private val dividerThickness = 1.dp
private val dividerTopPadding = 20.dp

/**
 * The opt-in is required by stickyHeader, which is used for the hidden-fields toggle below.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun RecordDetailRowScreen(
	modifier: Modifier,
	combinedState: RecordDetailCombinedState,
	rowWithLastEvent: RowWithLastEvent,
	isCurrentViewingRow: Boolean,
	recordDetailScreenCallbacks: RecordDetailScreenCallbacks,
	openBottomSheetEditor: (BottomSheetDisplayInfo) -> Unit,
	onFirstColumnOffsetPercentageChanged: (Float) -> Unit,
) {
	// Created here rather than inside each listener so that scrolling, offset reporting and the
	// list all act on the same state.
	val lazyListState = rememberLazyListState()
	ListenToFirstColumnOffsetPercentageChanges(
		lazyListState = lazyListState,
		isCurrentViewingRow = isCurrentViewingRow,
		onFirstColumnOffsetPercentageChanged = onFirstColumnOffsetPercentageChanged,
	)
	ListenToColumnScrollEvent(
		combinedState = combinedState,
		lazyListState = lazyListState,
		recordDetailScreenCallbacks = recordDetailScreenCallbacks,
	)

	LazyColumn(
		state = lazyListState,
		modifier = modifier
			.semantics(mergeDescendants = false) {
				this.rowId = combinedState.rowState.rowId
				testTag = RecordDetailRowLazyColumnTestTag
			},
		verticalArrangement = Arrangement.spacedBy(Spacing.xlarge),
		contentPadding = PaddingValues(bottom = Spacing.xlarge),
	) {
		combinedState.renderList.forEach {
			when (it) {
				is LazyListCell.DetailCell -> item(key = it.key) {
					RenderCellItem(
						configuration = it.config,
						rowId = combinedState.rowState.rowId,
						rowWithLastEvent = rowWithLastEvent,
						callbacks = RecordDetailCellCallbacks(recordDetailScreenCallbacks),
						openBottomSheetEditor = openBottomSheetEditor,
					)
				}

				is LazyListCell.HiddenFieldToggle -> stickyHeader {
					RecordDetailShowHiddenFieldsToggle(
						onText = stringResource(
							R.string.record_detail_hide_hidden_fields,
							combinedState.numberOfInvisibleCells,
						),
						offText = stringResource(
							R.string.record_detail_show_hidden_fields,
							combinedState.numberOfInvisibleCells,
						),
						isOn = it.showHiddenFields,
						onClick = {
							recordDetailScreenCallbacks.onToggleHiddenField(!it.showHiddenFields)
						},
						modifier = Modifier,
					)
				}
			}
		}
	}
}

@Composable
private fun ListenToColumnScrollEvent(
	combinedState: RecordDetailCombinedState,
	lazyListState: LazyListState,
	recordDetailScreenCallbacks: RecordDetailScreenCallbacks,
) {
	val scrollableIndex = combinedState.scrollEventColumnIndex
	// A negative index means no scroll is pending, so no effect is created.
	if (scrollableIndex < 0) return

	// Negative offset so a hidden field lands below the sticky toggle header
	val toggleSize = -with(LocalDensity.current) { ToggleHeight.roundToPx() }
	// The effect restarts only when the target index changes. If the same index is requested again
	// after a negative index removed the effect, the effect re-enters composition and the scroll
	// runs again.
	LaunchedEffect(scrollableIndex, lazyListState) {
		// The combinedState captured at launch is used. For example, if ToggleHeight rounds to
		// 96px, a hidden field is scrolled to offset -96 and lands 96px below the header, while a
		// visible field uses 0.
		val columnOffset = toggleSize.takeIf {
			combinedState.isScrollEventColumnAHiddenField
		} ?: 0
		if (combinedState.animateScroll) {
			lazyListState.animateScrollToItem(scrollableIndex, columnOffset)
		} else {
			lazyListState.scrollToItem(scrollableIndex, columnOffset)
		}
		// Reached only after the suspending scroll returns; if the effect is cancelled first, the
		// callback is not called.
		recordDetailScreenCallbacks.onColumnScrolled()
	}
}

@Composable
private fun RenderCellItem(
	configuration: DetailCellDisplayConfiguration,
	rowId: RowId,
	rowWithLastEvent: RowWithLastEvent,
	callbacks: RecordDetailCellCallbacks,
	openBottomSheetEditor: (BottomSheetDisplayInfo) -> Unit,
) {
	// The remember call has no keys, so the key is fixed from the rowId and columnId seen at this
	// item's first composition.
	val itemKey by remember {
		derivedStateOf {
			cellItemKey(rowId, configuration.columnId)
		}
	}
	KeyedViewModelStoreScope(itemKey) {
		val sourceCell by configuration.getCellValueWithUpdateSource(rowWithLastEvent)
		// A missing value falls back to an empty CellValueWithUpdateSource, so the renderer always
		// receives a non-null source.
		RecordDetailRow(
			configuration = configuration,
			source = sourceCell ?: CellValueWithUpdateSource(),
			callbacks = callbacks,
			openBottomSheetEditor = {
				openBottomSheetEditor.invoke(
					BottomSheetDisplayInfo(
						columnId = configuration.columnId,
						rowId = rowId,
						args = it,
					)
				)
			},
			modifier = Modifier
				.padding(horizontal = Spacing.xlarge)
				.testTag(itemKey),
		)
	}
}

/**
 * Built from each id's string form, for example row "r1" and column "c2" give "r1-c2";
 * RenderCellItem also uses it as the cell's test tag.
 */
fun cellItemKey(
	rowId: RowId,
	columnId: ColumnId,
) = "$rowId-$columnId"

@Composable
private fun RecordDetailRow(
	configuration: DetailCellDisplayConfiguration,
	source: CellValueWithUpdateSource,
	callbacks: RecordDetailCellCallbacks,
	openBottomSheetEditor: (CellEditorBottomSheetArguments) -> Unit,
	modifier: Modifier = Modifier,
) {
	configuration.renderer.DetailView(
		columnConfiguration = configuration.columnConfiguration,
		cellValueWithUpdateSource = source,
		recordDetailCellCallbacks = callbacks,
		openBottomSheetEditor = openBottomSheetEditor,
		modifier = modifier.fillMaxWidth(),
	)

	// Only the primary column gets a divider beneath it.
	if (configuration.columnConfiguration.isPrimaryColumn) {
		HorizontalDivider(
			modifier = Modifier.padding(
				start = Spacing.xlarge,
				end = Spacing.xlarge,
				top = dividerTopPadding,
			),
			thickness = dividerThickness,
			color = AirtableTheme.colors.border.subtle,
		)
	}
}

@Composable
private fun ListenToFirstColumnOffsetPercentageChanges(
	lazyListState: LazyListState,
	isCurrentViewingRow: Boolean,
	onFirstColumnOffsetPercentageChanged: (Float) -> Unit,
) {
	// derivedStateOf limits updates to real changes in the computed percentage; the value is
	// remembered per list state.
	val firstColumnOffsetPercentage by remember(lazyListState) {
		derivedStateOf {
			lazyListState.firstItemOffsetPercentage
		}
	}
	// When isCurrentViewingRow becomes false, the collecting coroutine is cancelled and the effect
	// restarts doing nothing. When it is true, snapshotFlow emits the current value first and then
	// each change.
	LaunchedEffect(isCurrentViewingRow) {
		if (isCurrentViewingRow) {
			snapshotFlow { firstColumnOffsetPercentage }
				.collect { offsetPercentage: Float -> onFirstColumnOffsetPercentageChanged.invoke(offsetPercentage) }
		}
	}
}
