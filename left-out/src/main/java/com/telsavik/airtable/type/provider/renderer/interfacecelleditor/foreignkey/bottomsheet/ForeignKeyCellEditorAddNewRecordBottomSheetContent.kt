package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.foreignkey.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telsavik.airtable.common.ui.compose.component.bottomsheet.AirtableBottomSheetDefaults
import com.telsavik.airtable.common.ui.compose.component.bottomsheet.heightInBottomSheetScreenPercentageMax
import com.telsavik.airtable.common.ui.compose.component.utils.LoadableContent
import com.telsavik.airtable.composescope.scopedViewModel
import com.telsavik.airtable.interfaces.bottomsheets.cellupdate.InterfacesCellUpdateArgs
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.type.provider.renderer.compose.detail.foreign.LinkNewRecordBottomSheet
import com.telsavik.http.models.interfaces.forms.ApiForeignCellPrefill

/**
 * Shows the record picker for a linked-record cell and, when a creation form page exists, lets the
 * user jump to that form with the link prefilled back to the source row.
 */
@Composable
fun ForeignKeyCellEditorAddNewRecordBottomSheetContent(
    cellUpdateArgs: InterfacesCellUpdateArgs,
    closeAddRecordBottomSheet: () -> Unit,
    modifier: Modifier = Modifier,
    model: ForeignKeyCellEditorAddNewRecordBottomSheetContentViewModel = scopedViewModel(),
    closeAllBottomSheets: () -> Unit,
) {
    // The flow is keyed on cellUpdateArgs, so it is rebuilt only when those args change and
    // survives other recompositions; without remember each recomposition would start a new stream.
    val state by remember(cellUpdateArgs) { model.streamUiState(cellUpdateArgs) }
        .collectAsStateWithLifecycle()
    // Read here in the composable body because CompositionLocals cannot be read from inside the
    // non-composable createNewRecordContent callback.
    val navigationCallbacks = LocalInterfaceNavigationCallbacks.current
    // The loading placeholder takes half the screen height so the sheet does not collapse before
    // the state arrives.
    LoadableContent(
        loadable = state,
        content = { loadedState ->
            LinkNewRecordBottomSheet(
                tableId = loadedState.tableId,
                columnId = loadedState.columnId,
                rowId = loadedState.rowId,
                injectedMetadata = loadedState.metadata,
                columnOrderByViewId = loadedState.columnOrder,
                modifier = Modifier
                    .heightInBottomSheetScreenPercentageMax(),
                closeBottomSheet = closeAddRecordBottomSheet,
                allowLinkMultipleRecords = loadedState.canLinkMultipleRecords,
                canAddRecord = loadedState.createNewRecordFormPageId != null,
                createNewRecordContent = {
                    loadedState.createNewRecordFormPageId?.let { createNewRecordFormPageId ->
                        navigationCallbacks.navigateToRecordCreationPage(
                            applicationId = cellUpdateArgs.applicationId,
                            formId = createNewRecordFormPageId,
                            entryPageId = loadedState.entryPageId,
                            pageBundleId = cellUpdateArgs.pageBundleId,
                            prefill = ApiForeignCellPrefill(
                                columnId = loadedState.columnId,
                                sourceRowId = loadedState.rowId,
                                sourceTableId = loadedState.tableId,
                                null,
                            )
                        )
                    }
                    closeAllBottomSheets()
                },
            )
        },
        modifier = modifier,
        loadingHeight = AirtableBottomSheetDefaults.halfScreenHeight,
    )
}
