package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.collaborator

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telsavik.airtable.composescope.localDefaultViewModelFactoryProvider
import com.telsavik.airtable.core.lib.columntypes.InterfaceCellEditorRenderer
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.model.lib.interfaces.PageElement
import provider.base.ColumnTypeConfig

/**
 * Stateless singleton; all per-cell state lives in the view model.
 */
object CollaboratorInterfaceCellEditorRenderer : InterfaceCellEditorRenderer {

    @Composable
    override fun Content(
        element: PageElement.CellEditor,
        columnTypeConfig: ColumnTypeConfig,
        modifier: Modifier
    ) {
        // Prefer the scope-provided default factory when one is available, otherwise fall back to Hilt.
        val defaultFactoryProvider = localDefaultViewModelFactoryProvider.current
        val viewModel: CollaboratorInterfaceCellEditorViewModel = if (defaultFactoryProvider != null) {
            // Wraps the scope's default factory so Hilt-injected dependencies still resolve, while
            // the scope's creation extras are passed to the view model.
            val factory = HiltViewModelFactory.create(
                LocalContext.current,
                defaultFactoryProvider.defaultViewModelProviderFactory
            )
            viewModel(
                factory = factory,
                extras = defaultFactoryProvider.defaultViewModelCreationExtras
            )
        } else {
            hiltViewModel()
        }
        // Runs before the state is read so the view model receives the current element, config,
        // row outputs and page bundle before rendering.
        viewModel.ConfigurationListener(
            editor = element,
            config = columnTypeConfig,
            rowIdOutputs = InterfacePageContext.getRowIdOutputs(),
            pageBundleId = InterfacePageContext.getPageBundleId(),
        )
        // Collected with the lifecycle, so state updates stop while the host is below STARTED;
        // reading .value here recomposes this content on each new emission.
        val uiState = viewModel.uiStates.collectAsStateWithLifecycle().value
        RenderUiState(
            uiState = uiState,
            modifier = modifier
        )
    }
}
