package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.core.lib.columntypes.InterfaceCellEditorRenderer
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.model.lib.interfaces.PageElement
import provider.base.ColumnTypeConfig

/**
 * Stateless renderer for number fields on interface pages; all per-element state lives in the view
 * model it obtains inside Content.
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
        // Feeds the element, config, row outputs and page bundle into the view model so it can
        // rebuild its state when any of them changes.
        viewModel.ConfigurationListener(
            element,
            columnTypeConfig,
            InterfacePageContext.rowIdOutputs,
            InterfacePageContext.pageBundleId,
        )
        // Collection pauses while the lifecycle is below started, so updates arriving in the
        // background are not drawn until it resumes.
        val uiState by viewModel.uiStates.collectAsStateWithLifecycle()

        RenderUiState(
            state = uiState,
            modifier = modifier,
        )
    }
}
