package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.checkbox

import androidx.compose.runtime.Composable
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
 * Compose renderer for checkbox cell editors in interface pages; holds no state itself, all state
 * lives in the view model.
 */
public object CheckboxInterfaceCellEditorRenderer : InterfaceCellEditorRenderer {
    @Composable
    override fun Content(
        element: PageElement.CellEditor,
        columnTypeConfig: ColumnTypeConfig,
        modifier: Modifier
    ) {
        // Use the scoped factory provider when one is installed, otherwise fall back to Hilt.
        val factoryProvider = LocalDefaultViewModelFactoryProvider.current
        // Both branches give a Hilt-built view model, so the same class resolves whether or not a
        // scoped provider is present.
        val viewModel: CheckboxInterfaceCellEditorViewModel = if (factoryProvider != null) {
            viewModel(
                factory = HiltViewModelFactory(
                    LocalContext.current,
                    factoryProvider.defaultViewModelProviderFactory
                ),
                extras = factoryProvider.defaultViewModelCreationExtras,
            )
        } else {
            // With no scoped provider installed, the view model is scoped to the nearest owner
            // Compose finds.
            hiltViewModel()
        }

        // set page element configuration
        viewModel.ConfigurationListener(
            element,
            columnTypeConfig,
            InterfacePageContext.rowIdOutputs,
            InterfacePageContext.pageBundleId
        )

        // Lifecycle-aware collection stops reading updates while the lifecycle is below started,
        // so a hidden editor does no redraw work.
        val uiState = viewModel.uiStates.collectAsStateWithLifecycle().value
        RenderUiState(
            state = uiState,
            modifier = modifier,
        )
    }
}
