/*
 * Renders a page button that adds a linked record to a foreign column of the current row. Content
 * obtains a view model, subscribes it with identifiers read from InterfacePageContext, and draws
 * the button once a UI state exists. In the Ready state, pressing the button either opens a modal
 * sheet for linking existing foreign records or navigates straight to the record creation page.
 * The sheet's create action uses that same navigation and then closes the sheet. The navigation
 * carries a prefill that points back at the current row's foreign column.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telsavik.airtable.common.ui.compose.component.bottomsheet.heightInBottomSheetScreenPercentageMax
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.interfaces.layout.elements.button.ButtonPageElementContent
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.InterfaceNavigationCallbacks
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.type.provider.renderer.compose.detail.foreign.LinkNewRecordBottomSheet
import com.telsavik.airtable.type.provider.renderer.compose.detail.foreign.RequestMetadata
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.interfaces.forms.ApiForeignCellPrefill

/**
 * Button renderer for adding foreign rows.
 * Opens a LinkNewRecordBottomSheet for selecting/creating foreign records to link,
 * or goes straight to the record creation form when existing rows can't be linked.
 */
object AddForeignRowButtonPageElementRenderer : ButtonPageElementRenderer {

    /**
     * Builds the view model, feeds it the page context and this button element, and renders the
     * button from the state it produces.
     */
    @Composable
    override fun Content(element: PageElement.Button, modifier: Modifier) {
        // Prefer the scope-provided view model factory when one is available.
        val defaultViewModelFactoryProvider = LocalDefaultViewModelFactoryProvider.current
        // When a factory provider is present, the Hilt factory wraps that provider's factory and
        // the view model is created with the provider's creation extras. Otherwise hiltViewModel()
        // supplies both from its defaults.
        val viewModel: AddForeignRowButtonPageElementViewModel = if (defaultViewModelFactoryProvider != null) {
            viewModel(
                factory = HiltViewModelFactory(
                    LocalContext.current,
                    defaultViewModelFactoryProvider.defaultViewModelProviderFactory,
                ),
                extras = defaultViewModelFactoryProvider.defaultViewModelCreationExtras,
            )
        } else {
            hiltViewModel()
        }

        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // Runs on each composition of Content. The context's entry page id is passed to the view
        // model as the form page id.
        viewModel.Subscribe(
            applicationId = InterfacePageContext.applicationId,
            pageId = InterfacePageContext.pageId,
            pageBundleId = InterfacePageContext.pageBundleId,
            formPageId = InterfacePageContext.entryPageId,
            entryIdentifier = InterfacePageContext.navEntryIdentifier,
            buttonElement = element,
            rowIdOutputs = InterfacePageContext.rowIdOutputs,
        )

        // Nothing is drawn while the view model's state is still null.
        uiState?.let {
            ButtonUiContent(
                state = it,
                modifier = modifier
            )
        }
    }

    @Composable
    private fun ButtonUiContent(
        state: AddForeignRowButtonPageElementUiState,
        modifier: Modifier,
    ) {
        val applicationId = InterfacePageContext.applicationId
        val entryPageId = InterfacePageContext.entryPageId
        val pageId = InterfacePageContext.pageId
        val pageBundleId = InterfacePageContext.pageBundleId

        // Sheet visibility lives only in this composition. It survives recomposition, but it
        // resets to hidden if this composable leaves the composition.
        var showBottomSheet by remember { mutableStateOf(false) }
        val navigationCallbacks = LocalInterfaceNavigationCallbacks.current
        ButtonPageElementContent(
            uiState = state.genericButtonUiState,
            displayErrorDialog = remember(navigationCallbacks) { navigationCallbacks::displayErrorDialog },
            onTriggerButtonAction = remember(state, navigationCallbacks, applicationId, entryPageId, pageId, pageBundleId) {{
                // The remember keys rebuild this handler whenever the state or context values
                // change, so a press never acts on an outdated state. A press in any non-Ready
                // state is ignored.
                if (state is AddForeignRowButtonPageElementUiState.Ready) {
                    if (state.action.canLinkExistingForeignRows) {
                        showBottomSheet = true
                    } else {
                        // If no creation page is configured, openRecordCreationForm does nothing,
                        // so in that case the press has no visible effect.
                        openRecordCreationForm(state, navigationCallbacks, applicationId, entryPageId, pageId, pageBundleId)
                    }
                }
            }},
            modifier = modifier
        )

        // Show bottom sheet when in bottom sheet mode
        if (showBottomSheet && state is AddForeignRowButtonPageElementUiState.Ready) {
            // This remember has no keys because the lambda only clears the remembered visibility
            // flag and captures nothing that changes.
            val onDismiss = remember { { showBottomSheet = false } }
            AddRecordBottomSheet(
                state = state,
                applicationId = applicationId,
                entryPageId = entryPageId,
                currentPageId = pageId,
                pageBundleId = pageBundleId,
                navigationCallbacks = navigationCallbacks,
                onDismiss = onDismiss,
            )
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun AddRecordBottomSheet(
        state: AddForeignRowButtonPageElementUiState.Ready,
        applicationId: ApplicationId,
        entryPageId: PageId?,
        currentPageId: PageId,
        pageBundleId: PageBundleId,
        navigationCallbacks: InterfaceNavigationCallbacks,
        onDismiss: () -> Unit,
    ) {
        // Passing true skips the partially expanded state, so the sheet opens fully.
        val bottomSheetState = rememberModalBottomSheetState(true)
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = bottomSheetState,
            dragHandle = null,
        ) {
            // The request's pages context uses the entry page when there is one and the current
            // page otherwise; for example, a null entryPageId with pageId P sends P. columnIds
            // becomes an empty list when primaryColumnId is null. The create button appears only
            // when a creation page exists.
            LinkNewRecordBottomSheet(
                tableId = state.action.foreignRow.tableId,
                columnId = state.action.foreignColumnId,
                rowId = state.rowId,
                metadata = RequestMetadata.InterfaceRecordPage(
                    applicationId = applicationId,
                    rowId = state.rowId,
                    columnId = state.action.foreignColumnId,
                    foreignTableId = state.action.tableId,
                    columnIds = listOfNotNull(state.primaryColumnId),
                    filters = null,
                    pagesContext = ApiPagesContext(
                        pageId = entryPageId ?: currentPageId,
                        pageBundleId = pageBundleId,
                    ),
                ),
                columnIds = listOfNotNull(state.primaryColumnId),
                closeBottomSheetEditor = onDismiss,
                showCreateButton = state.createRecordPageId != null,
                isEditable = true,
                onCreateNewRecord = remember(state, navigationCallbacks, applicationId, entryPageId, currentPageId, pageBundleId, onDismiss) {
                    { _: String ->
                        openRecordCreationForm(state, navigationCallbacks, applicationId, entryPageId, currentPageId, pageBundleId)
                        // The callback's String argument is ignored. The sheet is closed after
                        // navigation has been requested.
                        onDismiss()
                    }
                },
                modifier = Modifier.heightInBottomSheetScreenPercentageMax()
            )
        }
    }

    private fun openRecordCreationForm(
        uiState: AddForeignRowButtonPageElementUiState.Ready,
        navigationCallbacks: InterfaceNavigationCallbacks,
        applicationId: ApplicationId,
        entryPageId: PageId?,
        currentPageId: PageId,
        pageBundleId: PageBundleId,
    ) {
        // With a null createRecordPageId, no navigation happens. Otherwise the prefill names the
        // foreign column, the current row and the foreign row's table. As in the sheet request,
        // homePageId falls back to the current page when there is no entry page.
        uiState.createRecordPageId?.let { recordCreationPageId ->
            navigationCallbacks.navigateToRecordCreationPage(
                applicationId = applicationId.stringValue,
                pageId = recordCreationPageId.stringValue,
                homePageId = (entryPageId ?: currentPageId).stringValue,
                entryPageBundleId = pageBundleId.stringValue,
                parentForeignCellPrefill = ApiForeignCellPrefill(
                    foreignColumnId = uiState.action.foreignColumnId,
                    foreignRowId = uiState.rowId,
                    foreignTableId = uiState.action.foreignRow.tableId,
                )
            )
        }
    }
}
