/*
 * Shows a single-line text cell editor on an interface page, backed by a view model. Content gets
 * the view model, passes it the element, column config and page context, then renders whatever UI
 * state the view model emits. RenderTextOnlyCellEditorUiState hands loading and non-loaded states
 * to LoadableCellEditor and draws only the loaded state. RenderLoadedUiState wraps a text field in
 * a field header and sends each edit back through the state's setCellValueCallback.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.text

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.common.ui.compose.columns.text.SingleLineTextDetailViewByDisplayType
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.keyboardOptionsDefaultWithImeActionNext
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.core.lib.columntypes.InterfaceCellEditorRenderer
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.interfaces.lib.compose.ui.celleditor.WithCellEditorFieldHeader
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.LoadableCellEditor
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.minCellEditorContentHeight
import com.telsavik.airtable.util.showOpenUrlErrorDialog
import provider.base.ColumnTypeConfig

/**
 * Stateless singleton, so every cell editor of this type shares it and all per-cell state lives in
 * the view model.
 */
object BasicTextInterfaceCellEditorRenderer : InterfaceCellEditorRenderer {

    @Composable
    override fun Content(
        element: PageElement.CellEditor,
        columnTypeConfig: ColumnTypeConfig,
        modifier: Modifier
    ) {
        // Prefer the scoped default factory when one is provided, otherwise fall back to Hilt.
        val factoryProvider = LocalDefaultViewModelFactoryProvider.current
        val viewModel: TextInlineOnlyInterfaceCellEditorViewModel = if (factoryProvider != null) {
            viewModel(
                factory = HiltViewModelFactory(
                    LocalContext.current,
                    factoryProvider.defaultViewModelProviderFactory
                ),
                extras = factoryProvider.defaultViewModelCreationExtras,
            )
        } else {
            hiltViewModel()
        }
        // Runs on each recomposition with the current element, config, row ID outputs and page
        // bundle ID, so the view model knows which cell to load before its states are read below.
        viewModel.ConfigurationListener(
            element,
            columnTypeConfig,
            InterfacePageContext.rowIdOutputs,
            InterfacePageContext.pageBundleId
        )
        // Collection follows the composition's lifecycle, so states are only gathered while that
        // lifecycle is at least started.
        val state = viewModel.uiStates.collectAsStateWithLifecycle()
        RenderTextOnlyCellEditorUiState(state.value, modifier)
    }
}

@Composable
private fun RenderTextOnlyCellEditorUiState(
    uiState: BaseUiState<TextOnlyCellEditorUiState>,
    modifier: Modifier
) {
    // The caller's modifier is applied only to LoadableCellEditor, and the loaded content gets a
    // fresh Modifier.
    LoadableCellEditor(modifier, uiState) { loadedState ->
        RenderLoadedUiState(loadedState, Modifier)
    }
}

@Composable
private fun RenderLoadedUiState(
    uiState: TextOnlyCellEditorUiState,
    modifier: Modifier
) {
    // The header text, description and appBlanket for the header all come from the loaded state.
    WithCellEditorFieldHeader(
        uiState.headerText,
        false,
        false,
        uiState.description,
        uiState.appBlanket,
        modifier,
    ) {
        val context = LocalContext.current
        // The field is enabled only when fieldEditLevel.isEditable is true. The same level is also
        // passed on, so a read-only field still renders by display type.
        SingleLineTextDetailViewByDisplayType(
            stringValue = uiState.getDisplayString(),
            onValueChange = { newValue -> uiState.setCellValueCallback.call(newValue) },
            enabled = uiState.fieldEditLevel.isEditable,
            fieldEditLevel = uiState.fieldEditLevel,
            displayType = uiState.displayType,
            keyboardOptions = keyboardOptionsDefaultWithImeActionNext,
            onOpenUrlError = remember(context) {
                { context.showOpenUrlErrorDialog() }
            },
            textStyle = uiState.getTextStyle(),
            modifier = Modifier.fillMaxWidth().minCellEditorContentHeight(),
        )
    }
}
