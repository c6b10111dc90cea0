package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.multiline

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.core.lib.columntypes.InterfaceCellEditorRenderer
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.model.lib.interfaces.PageElement
import provider.base.ColumnTypeConfig

/**
 * The renderer for multi line text cell editors in interfaces.
 */
internal object MultiLineTextInterfaceCellEditorRenderer : InterfaceCellEditorRenderer {

    /**
     * Renders one interface cell editor by wiring its view model to the page context and drawing
     * whatever state that view model emits.
     */
    @Composable
    override fun Content(element: PageElement.CellEditor, columnTypeConfig: ColumnTypeConfig, modifier: Modifier) {
        // Prefer the scoped view model factory when one is provided, otherwise fall back to Hilt.
        val factoryProvider = LocalDefaultViewModelFactoryProvider.current
        val cellEditorViewModel: MultiInlineLineTextInterfaceCellEditorViewModel = if (factoryProvider != null) {
            // Building the Hilt factory on the provided factory and extras lets the view model
            // share the scope the provider sets up instead of the default owner's.
            viewModel(
                factory = HiltViewModelFactory(LocalContext.current, factoryProvider.defaultViewModelProviderFactory),
                extras = factoryProvider.defaultViewModelCreationExtras
            )
        } else {
            hiltViewModel()
        }
        // The element, column config, row id outputs and page bundle id must reach the view model
        // before its states mean anything for this cell.
        cellEditorViewModel.ConfigurationListener(
            element,
            columnTypeConfig,
            InterfacePageContext.rowIdOutputs,
            InterfacePageContext.pageBundleId
        )
        // Collection stops when the lifecycle drops below started, so no updates are drawn while
        // the screen is hidden.
        val uiStates by cellEditorViewModel.uiStates.collectAsStateWithLifecycle()
        RenderUiState(
            uiState = uiStates,
            modifier = modifier
        )
    }
}
