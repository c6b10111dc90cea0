/*
 * Shows the grid's modal bottom sheets, either an editor for one cell or a picker listing the
 * grid's columns, chosen from the sheet state passed in. GridModalSheet remembers one SheetState
 * and one coroutine scope and hands them to whichever sheet is shown. The dismissal paths shown
 * here all report through interfaceGridViewListener.onCellEditorModalSheetStateDismissed. Animated
 * dismissals go through dismissSheet, which hides the sheet first and only then reports and runs
 * any follow-up, while a column pick reports at once without animating the hide.
 */
package com.telsavik.airtable.interfaces.layout.elements.grid

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailBottomSheetCallbacks
import com.telsavik.airtable.interfaces.context.LocalInterfaceRowId
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.interfaces.lib.compose.ui.snackbar.LocalSnackbarCallbacks
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.DisplayTypeManager
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.rowunits.android.RowUnitStringsResource
import com.telsavik.airtable.rowunits.android.getRowUnitString

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import provider.base.CellEditorBottomSheetArguments

/**
 * Picks the sheet for the current state; for the cell editor it wraps the expand-record action so
 * the record is opened only after the sheet has finished hiding and the dismissal has been
 * reported.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun GridModalSheet(
    state: GridModalSheetState,
    interfaceGridViewListener: InterfaceGridViewListener,
    showExpandRecord: Boolean,
    rowUnit: RowUnit,
    onColumnClicked: (columnIndex: Int) -> Unit,
    onExpandRecordClick: (GridPageElementState.Content.GridCellValueState) -> Unit
) {
    // One sheet state is remembered here and shared by both branches, so hiding through
    // dismissSheet acts on the same sheet that ModalBottomSheet draws.
    val bottomSheetState = rememberModalBottomSheetState()
    val coroutineScope = rememberCoroutineScope()

    // Any other state composes nothing, so no sheet is shown.
    when (state) {
        is GridModalSheetState.CellEditor -> CellEditorModalSheet(
            bottomSheetState = bottomSheetState,
            interfaceGridViewListener = interfaceGridViewListener,
            showExpandRecord = showExpandRecord,
            rowUnit = rowUnit,
            onExpandRecordClick = {
                dismissSheet(
                    coroutineScope = coroutineScope,
                    bottomSheetState = bottomSheetState,
                    interfaceGridViewListener = interfaceGridViewListener,
                    runOnComplete = { onExpandRecordClick(state.cellState) },
                )
            },
            cellState = state.cellState,
        )
        is GridModalSheetState.ColumnList -> ColumnListModalSheet(
            state = bottomSheetState,
            interfaceGridViewListener = interfaceGridViewListener,
            columns = state.columns,
            selectedColumnId = state.selectedColumnId,
            onColumnClicked = onColumnClicked,
        )
        else -> Unit
    }
}

/**
 * Hides the sheet with its animation, then tells the listener and runs runOnComplete.
 */
@OptIn(ExperimentalMaterial3Api::class)
private fun dismissSheet(
    coroutineScope: CoroutineScope,
    bottomSheetState: SheetState,
    interfaceGridViewListener: InterfaceGridViewListener,
    runOnComplete: () -> Unit = {},
) {
    // launch returns a Job, and invokeOnCompletion fires when hide() ends, whether it finished
    // normally or was cancelled.
    coroutineScope.launch { bottomSheetState.hide() }
        .invokeOnCompletion {
            // The visibility check means an interrupted hide that leaves the sheet on screen
            // reports nothing and skips runOnComplete.
            if (!bottomSheetState.isVisible) {
                interfaceGridViewListener.onCellEditorModalSheetStateDismissed()
                // Runs after the listener call, so for expand-record the dismissal is reported
                // before the record is opened.
                runOnComplete()
            }
        }
}

/**
 * Shows the editor sheet for one cell, with an optional expand-record button above the editor that
 * the cell's renderer supplies.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CellEditorModalSheet(
    bottomSheetState: SheetState,
    interfaceGridViewListener: InterfaceGridViewListener,
    showExpandRecord: Boolean,
    rowUnit: RowUnit,
    onExpandRecordClick: () -> Unit,
    cellState: GridPageElementState.Content.GridCellValueState,
) {
    // This scope belongs to the editor sheet and is used only by dismissBottomSheet below; the
    // expand-record path uses the scope from GridModalSheet.
    val coroutineScope = rememberCoroutineScope()
    // The snackbar callbacks may be absent, hence the safe call in showSnackbar, while navigation
    // callbacks are used directly.
    val snackbarCallbacks = LocalSnackbarCallbacks.current
    val navigationCallbacks = LocalInterfaceNavigationCallbacks.current


    // The early return comes before ModalBottomSheet, so the listener is not told of any dismissal
    // in that case.
    val bottomSheetEditor = cellState.composableDetailViewRenderer().bottomSheetEditor
        ?: return // Nothing is shown until the renderer provides a bottom sheet editor
    // A swipe or scrim tap reports straight to the listener, without dismissSheet's visibility
    // check.
    ModalBottomSheet(
        onDismissRequest = interfaceGridViewListener::onCellEditorModalSheetStateDismissed,
        sheetState = bottomSheetState,
    ) {
        // Navigation-bar insets are applied as padding so the content sits above the system
        // navigation bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(WindowInsets.navigationBars.asPaddingValues()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The click runs the wrapped action from GridModalSheet, so the sheet hides before the
            // record opens.
            if (showExpandRecord) {
                TextButton(
                    onClick = onExpandRecordClick,
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(Spacing.xsmall)
                ) {
                    // The button label depends on rowUnit.
                    Text(
                        text = getRowUnitString(RowUnitStringsResource.EXPAND_RECORD, rowUnit)
                    )
                }
                HorizontalDivider()
            }

            // Provides the cell's row id to everything inside the editor, after converting it with
            // assertModelIdType to a RowId.
            CompositionLocalProvider(
                LocalInterfaceRowId provides cellState.row.id.assertModelIdType<RowId>()
            ) {
                // An editable field gets LinkNewRecord and a read-only one ShowLinkedRecords;
                // canLinkMultiple is true only when typeOptions exists and its relationship is
                // exactly "many", so "one" or a null typeOptions gives false.
                val bottomSheetArguments = if (cellState.detailColumnDisplayConfiguration.fieldEditLevel.isEditable) {
                    CellEditorBottomSheetArguments.ForeignKey.LinkNewRecord(canLinkMultiple = cellState.detailColumnDisplayConfiguration.column.typeOptions?.relationship == "many")
                } else {
                    CellEditorBottomSheetArguments.ForeignKey.ShowLinkedRecords
                }
                // The cell value is passed with source UNSET.
                bottomSheetEditor.BottomSheetEditorView(
                    columnConfiguration = cellState.detailColumnDisplayConfiguration,
                    cellValueWithUpdateSource = CellValueWithUpdateSource(
                        value = cellState.cellValue,
                        source = CellValueWithUpdateSource.Source.UNSET,
                    ),
                    recordDetailBottomSheetCallbacks = object : RecordDetailBottomSheetCallbacks {
                        // Dismisses with the animated hide and passes no follow-up action.
                        override fun dismissBottomSheet() {
                            dismissSheet(
                                coroutineScope = coroutineScope,
                                bottomSheetState = bottomSheetState,
                                interfaceGridViewListener = interfaceGridViewListener
                            )
                        }

                        // When no snackbar callbacks are provided, the message is dropped.
                        override fun showSnackbar(message: String) {
                            snackbarCallbacks?.showSnackbar(message)
                        }

                        // Passes the intent key to the interface navigation callbacks.
                        override fun startIntentKey(intentKey: IntentKey) {
                            navigationCallbacks.openIntentKey(intentKey)
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    arguments = bottomSheetArguments,
                )
            }
        }
    }
}

/**
 * Lists the grid's columns so one can be picked; the row tapped passes its list index, not its
 * column id, to onColumnClicked.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ColumnListModalSheet(
    state: SheetState,
    interfaceGridViewListener: InterfaceGridViewListener,
    columns: List<GridPageElementState.Content.GridCellHeaderState>,
    selectedColumnId: ColumnId? = null,
    onColumnClicked: (columnIndex: Int) -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = interfaceGridViewListener::onCellEditorModalSheetStateDismissed,
        sheetState = state
    ) {
        // Items are built lazily by index, and navigation-bar insets pad the list.
        LazyColumn(modifier = Modifier.padding(WindowInsets.navigationBars.asPaddingValues())) {
            items(count = columns.size) { index ->
                val item = columns[index]
                // The selected column's row is disabled, so tapping it does nothing; with a null
                // selectedColumnId every row is enabled.
                val enabled = selectedColumnId != item.columnId

                val rowModifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.large, vertical = Spacing.medium)
                    .clickable(enabled = enabled) {
                        // The pick is reported before the dismissal, and the sheet is not hidden
                        // with an animation first.
                        onColumnClicked(index)
                        interfaceGridViewListener.onCellEditorModalSheetStateDismissed()
                    }

                Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
                    // The icon comes from the column's display type; Color.Unspecified leaves the
                    // drawable's own colors untinted.
                    Icon(
                        painter = painterResource(
                            DisplayTypeManager.getDisplayIconResource(item.displayType)
                        ),
                        contentDescription = DisplayTypeManager.getColumnType(item.displayType).serializedName,
                        modifier = Modifier.size(IconSizes.medium),
                        tint = Color.Unspecified,
                    )
                    // The weight gives the name all remaining width, pushing the check mark to the
                    // row's end; long names are cut to one line with an ellipsis.
                    Text(
                        text = item.name,
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = Spacing.normal),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AirtableTheme.typography.text.largeNormal
                    )
                    // A check mark is shown only on the selected column, the same row that is
                    // disabled above.
                    if (selectedColumnId == item.columnId) {
                        Icon(
                            painter = painterResource(R.drawable.ic_check_bold),
                            contentDescription = stringResource(R.string.content_description_selected),
                            modifier = Modifier.size(IconSizes.medium),
                        )
                    }
                }
            }
        }
    }
}
