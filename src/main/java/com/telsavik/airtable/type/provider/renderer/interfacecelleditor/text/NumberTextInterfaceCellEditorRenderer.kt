/*
 * Renders the interface-page cell editor for a number field. The object gets a view model, passes
 * it the page element, the column config and the page's row and bundle context, then collects its
 * UI state stream with lifecycle awareness. RenderUiState hands that state to LoadableCellEditor,
 * whose content lambda gets the unwrapped NumberInterfaceCellEditorUiState. RenderLoadedUiState
 * then puts a NumberColumnDetailView inside a field header and an AI-fields gate.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.text

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.core.lib.columntypes.InterfaceCellEditorRenderer
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.interfaces.lib.compose.ui.celleditor.WithCellEditorFieldHeader
import com.telsavik.airtable.model.lib.column.isAsync
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.type.provider.renderer.compose.detail.asynccell.AdvancedAiFieldsGatedView
import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.NumberColumnDetailView
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.LoadableCellEditor
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.minCellEditorContentHeight
import provider.base.ColumnTypeConfig

/**
 * Holds no state of its own, so a single shared instance serves every number cell editor element.
 */
object NumberTextInterfaceCellEditorRenderer : InterfaceCellEditorRenderer {

    @Composable
    override fun Content(
        element: PageElement.CellEditor,
        columnTypeConfig: ColumnTypeConfig,
        modifier: Modifier,
    ) {
        // Use the scope's default factory when one is provided, otherwise fall back to Hilt.
        val viewModel: NumberInterfaceCellEditorViewModel =
            LocalDefaultViewModelFactoryProvider.current?.let { defaultViewModelFactoryProvider ->
                viewModel<NumberInterfaceCellEditorViewModel>(
                    factory = HiltViewModelFactory(
                        LocalContext.current,
                        defaultViewModelFactoryProvider.defaultViewModelProviderFactory,
                    ),
                    extras = defaultViewModelFactoryProvider.defaultViewModelCreationExtras,
                )
            } ?: hiltViewModel()
        // Runs inside composition before the state is read, so the view model receives the current
        // element, config, row outputs and page bundle id on each recomposition.
        viewModel.ConfigurationListener(
            element,
            columnTypeConfig,
            InterfacePageContext.rowIdOutputs,
            InterfacePageContext.pageBundleId,
        )
        // Collection pauses while the lifecycle is below started, and the delegated property makes
        // each read return the latest emitted state.
        val uiState by viewModel.uiStates.collectAsStateWithLifecycle()

        RenderUiState(
            state = uiState,
            modifier = modifier,
        )
    }
}

@Composable
internal fun RenderUiState(
    state: BaseUiState<NumberInterfaceCellEditorUiState>,
    modifier: Modifier,
) {
    // The caller's modifier applies only to the loading container, and the loaded content starts
    // from a fresh Modifier, so outer sizing is not applied twice.
    LoadableCellEditor(modifier = modifier, state = state) { uiState ->
        RenderLoadedUiState(uiState = uiState, modifier = Modifier)
    }
}

@Composable
private fun RenderLoadedUiState(uiState: NumberInterfaceCellEditorUiState, modifier: Modifier) {
    WithCellEditorFieldHeader(
        uiState.headerText,
        false,
        false,
        uiState.description,
        uiState.appBlanket,
        modifier,
    ) {
        // The gate is enabled only when the column has type options that report async. Null type
        // options fall back to false, so plain number columns render the editor directly.
        AdvancedAiFieldsGatedView(
            data = uiState.asyncCellMetaData,
            applicationId = uiState.navArgs.applicationId,
            rowId = uiState.navArgs.rowId,
            columnId = uiState.navArgs.columnId,
            tableId = uiState.navArgs.tableId,
            enabled = uiState.column.typeOptions?.isAsync() ?: false,
            fieldEditLevel = uiState.fieldEditLevel,
        ) {
            // Value, validator and callbacks all come from the same state snapshot. The editor
            // fills the width and keeps at least the shared minimum cell editor content height.
            NumberColumnDetailView(
                column = uiState.column,
                isEnabled = uiState.useBorderLessStyle,
                fieldEditLevel = uiState.fieldEditLevel,
                latestCellValue = uiState.value,
                validator = uiState.validator,
                callbacks = uiState.callbacks,
                textStyle = uiState.getTextStyle(),
                modifier = Modifier.fillMaxWidth().minCellEditorContentHeight(),
            )
        }
    }
}
