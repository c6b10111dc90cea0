package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.button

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

object ButtonInterfaceCellEditorRenderer : InterfaceCellEditorRenderer {
    @Composable
    override fun Content(
        editor: PageElement.CellEditor,
        config: ColumnTypeConfig,
        modifier: Modifier
    ) {
        // Use the scoped factory provider when one is present, otherwise fall back to Hilt.
        val factoryProvider = LocalDefaultViewModelFactoryProvider.current
        val viewModel: ButtonInterfaceCellEditorViewModel = if (factoryProvider != null) {
            // The Hilt factory wraps the provider's default factory so Hilt-injected view models
            // still resolve in this scope, with the provider's creation extras.
            val factory = HiltViewModelFactory(
                LocalContext.current,
                factoryProvider.defaultViewModelProviderFactory
            )
            viewModel(factory = factory, extras = factoryProvider.defaultViewModelCreationExtras)
        } else {
            hiltViewModel()
        }
        // Registers the editor, config, row outputs and page bundle with the view model before its
        // state is read, so the state collected below reflects this editor.
        viewModel.ConfigurationListener(
            editor,
            config,
            InterfacePageContext.rowIdOutputs,
            InterfacePageContext.pageBundleId
        )
        // Collection pauses while the lifecycle is below started, so the button does not update
        // off screen.
        val uiState by viewModel.uiStates.collectAsStateWithLifecycle()
        // The tag is applied before the caller's modifier, so the caller's modifiers come after it
        // in the chain.
        RenderUiState(uiState, Modifier.sentryTag("Content").then(modifier))
    }
}
