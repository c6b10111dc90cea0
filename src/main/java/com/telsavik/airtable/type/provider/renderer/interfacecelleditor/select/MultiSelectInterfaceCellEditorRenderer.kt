/*
 * Renders the editor for a multiple select field on an interface page. Content obtains a view
 * model, hands it the editor, the column config and the page's row and bundle context, then
 * collects its UI states. Loading is handled by LoadableCellEditor, and the loaded state is drawn
 * under a field header. In borderless style the selected choices are shown directly. Otherwise
 * they sit in a clickable container inside the AI gating view, and one remembered flag ties the
 * container's click to the bottom sheet's visibility.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.select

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
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.core.lib.columntypes.InterfaceCellEditorRenderer
import com.telsavik.airtable.interfaces.bottomsheets.cellupdate.InterfacesMultiSelectCellEditorBottomSheet
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.interfaces.lib.compose.ui.celleditor.WithCellEditorFieldHeader
import com.telsavik.airtable.model.lib.column.isAsync
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.type.provider.renderer.compose.detail.asynccell.AdvancedAiFieldsGatedView
import com.telsavik.airtable.type.provider.renderer.compose.detail.select.MultiSelectComposeDetailView
import com.telsavik.airtable.type.provider.renderer.compose.detail.common.ClickableFocusableFieldContainer
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.LoadableCellEditor
import io.sentry.compose.SentryModifier.sentryTag
import provider.base.ColumnTypeConfig

/**
 * Interface cell editor renderer for multiple select fields.
 */
object MultiSelectInterfaceCellEditorRenderer : InterfaceCellEditorRenderer {
    @Composable
    override fun Content(
        editor: PageElement.CellEditor,
        config: ColumnTypeConfig,
        modifier: Modifier,
    ) {
        // Prefer a provided default factory; otherwise fall back to the regular Hilt view model.
        val defaultViewModelFactoryProvider = LocalDefaultViewModelFactoryProvider.current
        // When a provider is present, a HiltViewModelFactory is built from the current context and
        // the provider's factory, and the provider's creation extras are passed along. Without a
        // provider, hiltViewModel() resolves the view model from its default owner.
        val cellEditorViewModel: MultiInlineSelectInterfaceCellEditorViewModel = if (defaultViewModelFactoryProvider != null) {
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

        // Runs on every composition and passes the page-level values read from
        // InterfacePageContext, so the view model learns which rows and page bundle this editor
        // belongs to.
        cellEditorViewModel.ConfigurationListener(
            editor,
            config,
            InterfacePageContext.rowIdOutputs,
            InterfacePageContext.pageBundleId,
        )

        // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
        // resumes it afterwards.
        val uiState by cellEditorViewModel.uiStates.collectAsStateWithLifecycle()
        // The Sentry tag comes first in the chain, ahead of whatever the caller supplies through
        // modifier.
        RenderUiState(uiState, Modifier.sentryTag("Content").then(modifier))
    }
}

@Composable
private fun RenderUiState(
    state: BaseUiState<MultiSelectInterfaceCellEditorUiState>,
    modifier: Modifier,
) {
    // The outer modifier is applied only to LoadableCellEditor; the loaded content receives an
    // empty Modifier.
    LoadableCellEditor(
        modifier,
        state,
    ) { loadedState ->
        RenderLoadedUiState(uiState = loadedState, modifier = Modifier)
    }
}

@Composable
private fun RenderLoadedUiState(
    uiState: MultiSelectInterfaceCellEditorUiState,
    modifier: Modifier,
) {
    // The external-sync marker and the lock icon are always off here; header text, description and
    // appBlanket come from the state.
    WithCellEditorFieldHeader(
        headerText = uiState.headerText,
        isExternallySynced = false,
        showLockIconOnHeader = false,
        description = uiState.description,
        appBlanket = uiState.appBlanket,
        modifier = modifier
    ) {
        // The borderless path shows the choices with no click handling, no bottom sheet and no
        // gating view.
        if (uiState.useBorderLessStyle) {
            MultiSelectComposeDetailView(
                modifier = modifier,
                state = uiState
            )
        } else {
            // Whether the multi-select editor bottom sheet is shown
            var showBottomSheet by remember { mutableStateOf(false) }
            // The flag set by the container's onClick and cleared by onDismiss is the only thing
            // controlling this sheet's visibility.
            InterfacesMultiSelectCellEditorBottomSheet(
                isVisible = showBottomSheet,
                navArgs = uiState.navArgs,
                onDismiss = { showBottomSheet = false },
            )

            val applicationId = uiState.navArgs.applicationId
            val columnId = uiState.navArgs.columnId
            val tableId = uiState.navArgs.tableId
            val rowId = uiState.navArgs.rowId
            val fieldEditLevel = uiState.fieldEditLevel
            // If columnTypeOptions is null, the field counts as not async and the gating view is
            // disabled.
            val isAsync = uiState.columnTypeOptions?.isAsync() ?: false
            AdvancedAiFieldsGatedView(
                data = uiState.asyncMetaData,
                applicationId = applicationId,
                rowId = rowId,
                columnId = columnId,
                tableId = tableId,
                enabled = isAsync,
                fieldEditLevel = fieldEditLevel,
                content = {
                    ClickableFocusableFieldContainer(
                        fieldEditLevel = fieldEditLevel,
                        onClick = { showBottomSheet = true },
                    ) {
                        MultiSelectComposeDetailView(
                            modifier = modifier,
                            state = uiState,
                        )
                    }
                },
            )
        }
    }
}

/**
 * Adapts the UI state to the shared detail view: editability comes from fieldEditLevel.isEditable.
 * Calls with modifier and state resolve here, while the call with isFieldEditable resolves to the
 * imported composable.
 */
@Composable
private fun MultiSelectComposeDetailView(
    modifier: Modifier,
    state: MultiSelectInterfaceCellEditorUiState,
) = MultiSelectComposeDetailView(
    isFieldEditable = state.fieldEditLevel.isEditable,
    selectedChoiceWithColors = state.selectedChoiceWithColors,
    modifier = modifier,
)
