/*
 * Renders the editor for a formula cell on an interface page. It first obtains a view model,
 * either from the scoped factory provider or from Hilt. It then gives the view model the element,
 * the column config and page context. Finally it collects the view model's UI state and hands it
 * to LoadableCellEditor. Once that state is loaded, drawing is delegated to the renderer stored in
 * the state, using the same element and config.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.formula

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.core.lib.columntypes.InterfaceCellEditorRenderer
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.LoadableCellEditor
import provider.base.ColumnTypeConfig

object FormulaInterfaceCellEditorRenderer: InterfaceCellEditorRenderer {

    @Composable
    override fun Content(
        element: PageElement.CellEditor,
        columnTypeConfig: ColumnTypeConfig,
        modifier: Modifier,
    ) {
        // Prefer the scoped factory provider when one is present, otherwise fall back to the default Hilt lookup.
        val factoryProvider = LocalDefaultViewModelFactoryProvider.current
        val viewModel: FormulaInterfaceCellEditorViewModel = if (factoryProvider != null) {
            viewModel(
                factory = HiltViewModelFactory(
                    LocalContext.current,
                    factoryProvider.defaultViewModelProviderFactory,
                ),
                extras = factoryProvider.defaultViewModelCreationExtras,
            )
        } else {
            hiltViewModel()
        }
        // Passes the element, config, row-id outputs and page bundle id to the view model. This is
        // a composable call, so it runs again on every recomposition of Content.
        viewModel.ConfigurationListener(
            element = element,
            columnTypeConfig = columnTypeConfig,

            rowIdOutputs = InterfacePageContext.rowIdOutputs,
            pageBundleId = InterfacePageContext.pageBundleId,
        )
        // collectAsStateWithLifecycle collects uiStates only while the lifecycle is at least
        // STARTED. Reading .value makes Content recompose whenever a new state is emitted.
        RenderUiState(element, columnTypeConfig, viewModel.uiStates.collectAsStateWithLifecycle().value,
            modifier
        )
    }

}

@Composable
private fun RenderUiState(
    element: PageElement.CellEditor,
    columnTypeConfig: ColumnTypeConfig,
    state: BaseUiState<FormulaInterfaceCellEditorUiState>,
    modifier: Modifier,
) {
    // The caller's modifier goes to LoadableCellEditor. The loaded content gets its own
    // fillMaxWidth modifier instead.
    LoadableCellEditor(modifier, state) { loadedState ->
        RenderLoadedUiState(element, columnTypeConfig, loadedState, Modifier.fillMaxWidth())
    }
}

@Composable
private fun RenderLoadedUiState(
    element: PageElement.CellEditor,
    columnTypeConfig: ColumnTypeConfig,
    state: FormulaInterfaceCellEditorUiState,
    modifier: Modifier,
) {
    // Drawing depends entirely on which renderer the loaded state holds.
    state.renderer.Content(element, columnTypeConfig, modifier)
}
