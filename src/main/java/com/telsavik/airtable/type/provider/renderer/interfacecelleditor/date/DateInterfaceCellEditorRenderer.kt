package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.date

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

import io.sentry.compose.SentryModifier.sentryTag

import provider.base.ColumnTypeConfig

/**
 * DateInterfaceCellEditorRenderer is responsible for rendering a cell editor with Date cell type.
 */
object DateInterfaceCellEditorRenderer : InterfaceCellEditorRenderer {

    @Composable
    override fun Content(
        element: PageElement.CellEditor,
        columnTypeConfig: ColumnTypeConfig,
        modifier: Modifier,
    ) {
        // Prefer the scoped default factory when one is provided, otherwise fall back to Hilt.
        val factoryProvider = LocalDefaultViewModelFactoryProvider.current
        // Builds the view model through the provided factory and creation extras so it resolves in
        // the scope that provider supplies; plain Hilt resolution is used only when no provider
        // exists.
        val viewModel: DateInterfaceCellEditorViewModel = if (factoryProvider != null) {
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
        // Must run before collecting state, so the view model receives the element, column config,
        // row outputs and page bundle this state is derived from.
        viewModel.ConfigurationListener(
            element,
            columnTypeConfig,
            InterfacePageContext.rowIdOutputs,
            InterfacePageContext.pageBundleId,
        )

        // Collection stops when the lifecycle drops below started, so no updates are rendered
        // while the screen is hidden.
        val uiState by viewModel.uiStates.collectAsStateWithLifecycle()

        // The Sentry tag is applied first, then the caller's modifier is chained after it.
        RenderUiState(
            uiState,
            Modifier.sentryTag("Content").then(modifier)
        )
    }
}
