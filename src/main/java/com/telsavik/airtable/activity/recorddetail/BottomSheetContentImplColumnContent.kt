/*
 * Chooses what the record detail bottom sheet shows, inside a box with a minimum height. The
 * overflow menu wins when its flag is set. Otherwise a column editor is shown if
 * canShowBottomSheet accepts the editor, configuration, cell value and display info. Failing both,
 * a configuration-changed sheet offers only dismissal. Callback lambdas sit in remember keyed on
 * their callbacks object, so recomposition reuses the same lambda until that object changes.
 */
package com.telsavik.airtable.activity.recorddetail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.telsavik.airtable.activity.recorddetail.state.RecordDetailViewModelState
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.DetailColumnDisplayConfiguration
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailBottomSheetCallbacks
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailScreenCallbacks
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource

@Composable
internal fun ColumnScope.BottomSheetContentImplColumnContent(
    modifier: Modifier,
    overflowBottomSheetOpen: Boolean,
    state: RecordDetailViewModelState,
    callbacks: RecordDetailScreenCallbacks,
    recordDetailBottomSheetCallbacks: RecordDetailBottomSheetCallbacks,
    bottomSheetEditor: ComposableDetailViewRenderer.BottomSheetEditor?,
    columnDisplayConfiguration: DetailColumnDisplayConfiguration?,
    cellValueWithUpdateSource: CellValueWithUpdateSource?,
) {
    // defaultMinSize keeps the sheet at least BottomSheetMinHeight tall when the content is
    // smaller, while larger content still grows it.
    Box(
        modifier = modifier.defaultMinSize(minHeight = BottomSheetMinHeight),
        contentAlignment = Alignment.TopStart,
    ) {
        // Branches are tried in order, so an open overflow sheet hides the editor even when one
        // could be shown.
        when {
            overflowBottomSheetOpen -> {
                OverflowBottomSheet(
                    state = state,
                    onDeleteRecordClick = remember(callbacks) { callbacks::deleteRow },
                    onDuplicateRecordClick = remember(callbacks) { callbacks::duplicateRecord },
                    onDismiss = remember(recordDetailBottomSheetCallbacks) {
                        overflowDismissBottomSheetRef(recordDetailBottomSheetCallbacks)
                    },
                )
            }
            canShowBottomSheet(
                bottomSheetEditor,
                columnDisplayConfiguration,
                cellValueWithUpdateSource,
                state.bottomSheetDisplayInfo,
            ) -> {
                // The non-null assertions assume canShowBottomSheet returned true only with all
                // four values non-null; a null here throws NullPointerException.
                bottomSheetEditor!!.BottomSheetEditorView(
                    columnDisplayConfiguration!!,
                    cellValueWithUpdateSource!!,
                    recordDetailBottomSheetCallbacks,
                    Modifier,
                    state.bottomSheetDisplayInfo!!.args,
                )
            }
            else -> {
                // Fallback when neither branch above applies; it only offers a dismiss action.
                ConfigurationChangedBottomSheet(
                    onDismiss = remember(recordDetailBottomSheetCallbacks) {
                        configurationChangedDismissBottomSheetRef(recordDetailBottomSheetCallbacks)
                    }
                )
            }
        }
    }
}
