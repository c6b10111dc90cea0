package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.richtext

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
 * Stateless singleton; all per-cell state lives in the view model created inside Content.
 */
object RichTextInterfaceCellEditorRenderer: InterfaceCellEditorRenderer {

    @Composable
    override fun Content(
        element: PageElement.CellEditor,
        columnTypeConfig: ColumnTypeConfig,
        modifier: Modifier
    ) {

        val interfacePageContext = InterfacePageContext
        // Use the scoped default factory when one is provided, otherwise fall back to Hilt's own.
        val defaultFactoryProvider = LocalDefaultViewModelFactoryProvider.current
        // Both branches build the view model through Hilt, so the same injected dependencies apply
        // whichever factory is used.
        val viewModel: RichInlineTextInterfaceCellEditorViewModel = if (defaultFactoryProvider != null) {
            viewModel(
                factory = HiltViewModelFactory(
                    LocalContext.current,
                    defaultFactoryProvider.defaultViewModelProviderFactory
                ),
                extras = defaultFactoryProvider.defaultViewModelCreationExtras
            )
        } else {
            hiltViewModel()
        }

        // Called on every recomposition with the current element, config and page context, so the
        // view model tracks changes to any of them.
        viewModel.ConfigurationListener(
            element,
            columnTypeConfig,
            interfacePageContext.rowIdOutputs,
            interfacePageContext.pageBundleId
        )

        // Collection stops while the lifecycle is below started, so no UI state is gathered for an
        // off-screen editor.
        val uiState by viewModel.uiStates.collectAsStateWithLifecycle()
        RenderUiState(uiState = uiState, modifier = modifier)
    }
}
