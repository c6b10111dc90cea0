/*
 * Shows the bottom sheet for linking records into a foreign-key cell, driven by a UI state stream
 * that a scoped view model builds from the cell-update arguments. Once loaded, the state feeds
 * LinkNewRecordBottomSheet. Creating a record hands off to the interface's record-creation page,
 * with a prefill naming this cell's table, column and row, and then closes every bottom sheet.
 */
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
 * The caller supplies two close callbacks: closeAddRecordBottomSheet dismisses only this sheet,
 * while closeAllBottomSheets runs after the create action hands off to the creation page.
 */
@Composable
fun ForeignKeyCellEditorAddNewRecordBottomSheetContent(
    cellUpdateArgs: InterfacesCellUpdateArgs,
    closeAddRecordBottomSheet: () -> Unit,
    modifier: Modifier = Modifier,
    model: ForeignKeyCellEditorAddNewRecordBottomSheetContentViewModel = scopedViewModel(),
    closeAllBottomSheets: () -> Unit,
) {
    // Keying remember on cellUpdateArgs keeps one stream across recompositions and rebuilds it
    // only when the arguments change. Collection follows the lifecycle.
    val state by remember(cellUpdateArgs) { model.streamUiState(cellUpdateArgs) }
        .collectAsStateWithLifecycle()
    // Read here because onCreateNewRecord is a plain lambda, where composition locals cannot be
    // read.
    val navigationCallbacks = LocalInterfaceNavigationCallbacks.current
    // Editing is allowed only when multiple records can be linked. The create button appears only
    // when a form page id exists, which the callback checks again before navigating.
    LoadableContent(
        state = state,
        loadedContent = { loadedState ->
            LinkNewRecordBottomSheet(
                tableId = loadedState.tableId,
                columnId = loadedState.columnId,
                rowId = loadedState.rowId,
                metadata = loadedState.metadata,
                columnIds = loadedState.columnOrder,
                modifier = Modifier
                    .heightInBottomSheetScreenPercentageMax(),
                closeBottomSheetEditor = closeAddRecordBottomSheet,
                isEditable = loadedState.canLinkMultipleRecords,
                showCreateButton = loadedState.createNewRecordFormPageId != null,
                onCreateNewRecord = {
                    loadedState.createNewRecordFormPageId?.let { createNewRecordFormPageId ->
                        navigationCallbacks.navigateToRecordCreationPage(
                            applicationId = cellUpdateArgs.applicationId.stringValue,
                            pageId = createNewRecordFormPageId.stringValue,
                            homePageId = loadedState.entryPageId.stringValue,
                            entryPageBundleId = cellUpdateArgs.pageBundleId.stringValue,
                            parentForeignCellPrefill = ApiForeignCellPrefill(
                                foreignColumnId = loadedState.columnId,
                                foreignRowId = loadedState.rowId,
                                foreignTableId = loadedState.tableId,
                            )
                        )
                    }
                    closeAllBottomSheets()
                },
            )
        },
        modifier = modifier,
        loadingBoxMinHeight = AirtableBottomSheetDefaults.HalfScreenHeight,
    )
}
