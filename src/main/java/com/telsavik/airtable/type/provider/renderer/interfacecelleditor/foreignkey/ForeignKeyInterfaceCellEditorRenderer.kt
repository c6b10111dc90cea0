/*
 * Renders the interface cell editor for a linked-record field. The renderer gets a view model,
 * passes it the page element and column config, collects its UI state, and hands the loaded
 * display data to RenderLoadedUiState. That function wraps a detail view in a field header and
 * turns the view's callbacks into unlink calls, navigation to record detail or creation pages, or
 * flags that open one of two modal bottom sheets. Both sheet flags are local remembered state; the
 * record list sheet can raise the add-record sheet while it stays open, and the add-record sheet
 * can close both.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.foreignkey

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.columntypes.InterfaceCellEditorRenderer
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.interfaces.lib.compose.ui.celleditor.WithCellEditorFieldHeader
import com.telsavik.airtable.interfaces.usecase.ForeignKeyInterfaceCellEditorDisplayData
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.type.provider.renderer.compose.detail.foreign.ForeignKeyDetailView
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.LoadableCellEditor
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.foreignkey.bottomsheet.ForeignKeyCellEditorAddNewRecordBottomSheetContent
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.foreignkey.bottomsheet.ForeignKeyCellEditorRecordListBottomSheetContent
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.interfaces.forms.ApiForeignCellPrefill
import io.sentry.compose.SentryModifier.sentryTag
import provider.base.CellEditorBottomSheetArguments.ForeignKey
import provider.base.ColumnTypeConfig

object ForeignKeyInterfaceCellEditorRenderer: InterfaceCellEditorRenderer {
    @Composable
    override fun Content(
        element: PageElement.CellEditor,
        columnTypeConfig: ColumnTypeConfig,
        modifier: Modifier,
    ) {
        // Prefer the scoped default factory when one is provided, otherwise fall back to Hilt's.
        val viewModel = when (val factory = LocalDefaultViewModelFactoryProvider.current) {
            // hiltViewModel resolves against the nearest ViewModelStoreOwner; the else branch
            // keeps Hilt injection but builds the view model with the provider's factory and
            // creation extras.
            null -> hiltViewModel<ForeignInlineKeyInterfaceCellEditorViewModel>()
            else -> viewModel<ForeignInlineKeyInterfaceCellEditorViewModel>(
                factory = HiltViewModelFactory(LocalContext.current, factory.defaultViewModelProviderFactory),
                extras = factory.defaultViewModelCreationExtras,
            )
        }

        // Called before uiState is read, so each composition passes the current element, column
        // config and page-context row outputs and bundle id to the view model.
        viewModel.ConfigurationListener(
            element = element,
            columnTypeConfig = columnTypeConfig,
            rowIdOutputs = InterfacePageContext.rowIdOutputs,
            pageBundleId = InterfacePageContext.pageBundleId
        )

        // The default lifecycle-aware collection pauses while the lifecycle is below STARTED, so
        // no state updates reach this composable while it is in the background.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // The trailing lambda gets loadedState, which RenderLoadedUiState takes as
        // ForeignKeyInterfaceCellEditorDisplayData.
        LoadableCellEditor(
            modifier = modifier,
            state = uiState,
        ) { loadedState ->
            val unlinkRecord = remember (viewModel) { viewModel::unlinkForeignRecord }
            RenderLoadedUiState(
                unlinkRecord,
                loadedState,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Draws the loaded field and keeps the two sheet flags. Every link, unlink and navigation action
 * starts from a ForeignKeyDetailView callback or from a sheet opened by one.
 */
@Composable
internal fun RenderLoadedUiState(
    unlinkForeignRecord: (
        tableId: TableId,
        rowId: RowId,
        columnId: ColumnId,
        foreignRowId: RowId,
        pagesContext: ApiPagesContext,
    ) -> Unit,
    data: ForeignKeyInterfaceCellEditorDisplayData,
    modifier: Modifier,
) {
    // Plain remember rather than rememberSaveable, so both flags reset to false whenever this
    // composable is recreated, for example after a configuration change.
    var showLinkNewRecordBottomSheet by remember { mutableStateOf(false) }
    var showRecordListBottomSheet by remember { mutableStateOf(false) }

    // Read once per composition and captured by the callbacks below, which run outside
    // composition.
    val entryPageId = InterfacePageContext.entryPageId
    val pageId = InterfacePageContext.pageId
    val pageBundleId = InterfacePageContext.pageBundleId

    WithCellEditorFieldHeader(
        headerText = data.headerText,
        isExternallySynced = data.isExternallySynced,
        showLockIconOnHeader = data.showLockIconOnHeader,
        description = data.description,
        appBlanket = data.appBlanket,
        modifier = Modifier.sentryTag("RenderLoadedUiState").then(modifier),
    ) {
        // Composition locals can only be read during composition, so the callbacks object is
        // captured here for the click lambdas.
        val callbacks = LocalInterfaceNavigationCallbacks.current
        // The unlink lambda adds this cell's table, row, column and pages context to the row id
        // the view gives. Opening a linked record does nothing when foreignPageId is null. It
        // passes data.pagesContext.pageBundleId as the entry bundle, while record creation below
        // uses InterfacePageContext.pageBundleId.
        ForeignKeyDetailView(
            modifier = Modifier.sentryTag("RenderLoadedUiState").fillMaxWidth(),
            canLinkMultipleRecords = data.canLinkMultipleRecords,
            canUnlink = data.variantCanUnLinkRow,
            canLinkExistingRecords = data.isEligibleToLinkNewRecord,
            canCreateRecords = data.isEligibleToCreateNewRecord,
            canOpenRecord = data.canOpenForeignRecord,
            foreignRowsWithTitle = data.foreignRowWithTitles,
            orderedVisibleColumnIds = data.columnOrder,
            foreignTableRowUnit = data.foreignTableRowUnit,
            applicationId = data.applicationId,
            foreignTableId = data.foreignTableId,
            unlinkForeignRecord = { foreignRowId: RowId ->
                unlinkForeignRecord(data.tableId, data.rowId, data.columnId, foreignRowId, data.pagesContext)
            },
            openLinkedRecordForForeignRowId = { foreignRowId ->
                data.foreignPageId?.let { foreignPageId ->
                    callbacks.navigateToRecordDetail(
                        applicationId = data.applicationId.stringValue,
                        entryPageId = entryPageId?.stringValue,
                        recordPageId = foreignPageId.stringValue,
                        entryPageBundleId = data.pagesContext.pageBundleId.stringValue,
                        rowId = foreignRowId.stringValue,
                    )
                }
            },
            openBottomSheetEditor = { args ->
                when (args) {
                    is ForeignKey.LinkNewRecord -> {
                        // Link an existing record when allowed, otherwise open the record creation page.
                        if (data.isEligibleToLinkNewRecord) {
                            // Linking existing records wins: with both isEligibleToLinkNewRecord
                            // and isEligibleToCreateNewRecord true, the sheet opens and no
                            // navigation happens.
                            showLinkNewRecordBottomSheet = true
                        } else if (data.isEligibleToCreateNewRecord && data.createRowPageId != null) {
                            // Reached only when linking is not allowed, creation is allowed and
                            // createRowPageId is non-null; in any other case the tap does nothing.
                            // homePageId falls back to pageId when entryPageId is null. The
                            // prefill holds this cell's column, row and table.
                            callbacks.navigateToRecordCreationPage(
                                applicationId = data.applicationId.stringValue,
                                pageId = data.createRowPageId.stringValue,
                                homePageId = (entryPageId ?: pageId).stringValue,
                                entryPageBundleId = pageBundleId.stringValue,
                                parentForeignCellPrefill = ApiForeignCellPrefill(
                                    foreignColumnId = data.columnId,
                                    foreignRowId = data.rowId,
                                    foreignTableId = data.tableId,
                                ),
                            )
                        }
                    }

                    // ShowLinkedRecords is matched as an object, not with is, since it takes no
                    // arguments.
                    ForeignKey.ShowLinkedRecords -> {
                        showRecordListBottomSheet = true
                    }
                }
            },
            type = data.displayType,
        )
    }

    // Dismissing this sheet clears only its own flag; a raised add-record sheet keeps its flag.
    if (showRecordListBottomSheet) {
        // Its showLinkNewRecordBottomSheet callback sets the add flag without clearing the list
        // flag, so both sheets can be shown at once.
        RecordListBottomSheet(
            onDismissRequest = { showRecordListBottomSheet = false },
            data = data,
            showLinkNewRecordBottomSheet = { showLinkNewRecordBottomSheet = true },
        )
    }

    // Shown whether it was opened straight from the detail view or from the record list sheet.
    if (showLinkNewRecordBottomSheet) {
        // The two hide lambdas let the sheet clear its own flag or both flags.
        AddNewRecordBottomSheet(
            hideAddNewRecordBottomSheet = { showLinkNewRecordBottomSheet = false },
            hideRecordListBottomSheet = { showRecordListBottomSheet = false },
            data = data,
        )
    }
}

/**
 * Lists the linked records in a modal sheet built from data.cellUpdateNavArgs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun RecordListBottomSheet(
    onDismissRequest: () -> Unit,
    showLinkNewRecordBottomSheet: () -> Unit,
    data: ForeignKeyInterfaceCellEditorDisplayData,
) {
    // skipPartiallyExpanded makes the sheet open fully rather than stopping at half height.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = state,
        modifier = Modifier.sentryTag("RecordListBottomSheet")
    ) {
        // Bottom safe-drawing padding keeps the list content above the system navigation area.
        ForeignKeyCellEditorRecordListBottomSheetContent(
            cellUpdateArgs = data.cellUpdateNavArgs,
            showLinkNewRecordBottomSheet = showLinkNewRecordBottomSheet,
            modifier = Modifier
                .sentryTag("RecordListBottomSheet")
                .windowInsetsPadding(
                    WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom),
                )
        )
    }
}

/**
 * Hosts the add-record content in its own modal sheet; dismissing it hides only this sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AddNewRecordBottomSheet(
    hideAddNewRecordBottomSheet: () -> Unit,
    hideRecordListBottomSheet: () -> Unit,
    data: ForeignKeyInterfaceCellEditorDisplayData,
) {
    // A separate sheet state from the list sheet, so each sheet expands and hides on its own.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    ModalBottomSheet(
        onDismissRequest = hideAddNewRecordBottomSheet,
        sheetState = state,
        modifier = Modifier.sentryTag("AddNewRecordBottomSheet")
    ) {
        // closeAddRecordBottomSheet hides only this sheet; closeAllBottomSheets clears the list
        // flag and then the add flag, closing every open sheet.
        ForeignKeyCellEditorAddNewRecordBottomSheetContent(
            cellUpdateArgs = data.cellUpdateNavArgs,
            closeAddRecordBottomSheet = hideAddNewRecordBottomSheet,
            modifier = Modifier
                .sentryTag("AddNewRecordBottomSheet")
                .windowInsetsPadding(
                    WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom),
                ),
            closeAllBottomSheets = {
                hideRecordListBottomSheet()
                hideAddNewRecordBottomSheet()
            },
        )
    }
}
