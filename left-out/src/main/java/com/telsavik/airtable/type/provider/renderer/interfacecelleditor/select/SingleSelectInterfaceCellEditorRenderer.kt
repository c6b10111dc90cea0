package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.select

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
 * Stateless singleton; all per-cell state lives in the view model.
 */
object SingleSelectInterfaceCellEditorRenderer : InterfaceCellEditorRenderer {
    @Composable
    override fun Content(element: PageElement.CellEditor, columnTypeConfig: ColumnTypeConfig, modifier: Modifier) {

        // Use the scoped default factory provider when one is present, otherwise fall back to a plain Hilt view model.
        val defaultFactoryProvider = LocalDefaultViewModelFactoryProvider.current
        val viewModel: SingleInlineSelectInterfaceCellEditorViewModel = if (defaultFactoryProvider != null) {
            val factory = HiltViewModelFactory(
                LocalContext.current,
                defaultFactoryProvider.defaultViewModelProviderFactory,
            )
            // Passing the provider's creation extras together with its factory lets the Hilt
            // factory build the view model with the scope's saved state and arguments, not the
            // composition's defaults.
            viewModel(
                factory = factory,
                extras = defaultFactoryProvider.defaultViewModelCreationExtras,
            )
        } else {
            hiltViewModel()
        }

        // Runs before the state is collected, so the view model is configured with this element,
        // its column config and the page's row outputs before its UI state is read.
        viewModel.ConfigurationListener(
            element = element,
            columnTypeConfig = columnTypeConfig,
            rowIdOutputs = InterfacePageContext.rowIdOutputs,
            interfaceBundleId = InterfacePageContext.pageBundleId,
        )

        // Collection is tied to the lifecycle, so state updates stop while the owner is below
        // STARTED.
        val uiState by viewModel.uiStates.collectAsStateWithLifecycle()
        RenderUiState(uiState, modifier)
    }
}
