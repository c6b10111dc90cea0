/*
 * Shows one record's detail page by pairing a remembered table-and-row state with the row's change
 * stream, which comes from the callbacks. Until that stream first emits, a loading screen is
 * shown; after that, the row screen is shown. The same callbacks object also receives the row
 * screen's bottom-sheet and first-column-offset actions.
 */
package com.telsavik.airtable.activity.recorddetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telsavik.airtable.activity.recorddetail.row.RecordDetailCombinedState
import com.telsavik.airtable.activity.recorddetail.row.RecordDetailRowScreen
import com.telsavik.airtable.activity.recorddetail.row.RecordDetailRowViewState
import com.telsavik.airtable.activity.recorddetail.state.RecordDetailTableStateDelegate
import com.telsavik.airtable.activity.recorddetail.state.RowColumnScrollEvent
import com.telsavik.airtable.common.ui.compose.component.utils.DefaultLoadingScreen
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailScreenCallbacks

@Composable
internal fun RecordDetailViewPage(
	tableState: RecordDetailTableStateDelegate,
	initialRowScrollEvent: RowColumnScrollEvent?,
	rowId: RowId,
	pageIsVisible: Boolean,
	showHiddenFields: Boolean,
	callbacks: RecordDetailScreenCallbacks
) {
	// Keyed on the table state, row, scroll event and hidden-fields preference, so a change to any
	// of them builds a fresh combined state, and the old scroll event is not replayed on other
	// recompositions.
	val combinedState: RecordDetailCombinedState = remember(tableState, rowId, initialRowScrollEvent, showHiddenFields) {
		RecordDetailCombinedState(
			tableState = tableState,
			rowState = RecordDetailRowViewState(
				rowId = rowId,
				scrollEvent = initialRowScrollEvent,
			),
			showHiddenFieldsPref = showHiddenFields,
		)
	}
	// Remembering this keeps the same flow across recompositions, so it is requested again only
	// when the row or the callbacks object changes.
	val rowChangesFlow = remember(rowId, callbacks) {
		callbacks.getRowChanges(rowId)
	}
	// The value starts as null, and collection pauses while the lifecycle is below STARTED, which
	// is the library default.
	val rowChanges by rowChangesFlow.collectAsStateWithLifecycle(initialValue = null)
	// A null value means the flow has not emitted yet, so the elvis branch falls back to the
	// loading screen.
	rowChanges?.let {
		// The imePadding modifier shrinks this box when the soft keyboard is shown, so the row
		// content stays above it.
		Box(
			modifier = Modifier
				.background(color = AirtableTheme.colors.background.subtler)
				.fillMaxSize()
				.imePadding()

		) {
			// The pageIsVisible flag is passed down so the row screen knows whether it is the page
			// being viewed.
			RecordDetailRowScreen(
				modifier = Modifier.background(color = AirtableTheme.colors.background.default),
				combinedState = combinedState,
				rowWithLastEvent = it,
				isCurrentViewingRow = pageIsVisible,
				recordDetailScreenCallbacks = callbacks,
				openBottomSheetEditor = callbacks::displayBottomSheet,
				onFirstColumnOffsetPercentageChanged = callbacks::updateFirstColumnOffsetPercentage
			)
		}
	} ?: DefaultLoadingScreen()
}
