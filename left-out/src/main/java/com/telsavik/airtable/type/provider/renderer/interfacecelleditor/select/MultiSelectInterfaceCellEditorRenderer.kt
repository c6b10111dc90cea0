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
import io.sentry.compose.SentryModifier.sentryTag
import provider.base.ColumnTypeConfig

/**
 * Interface cell editor renderer for multiple select fields.
 */
internal object MultiSelectInterfaceCellEditorRenderer : InterfaceCellEditorRenderer {
    @Composable
    override fun Content(
        editor: PageElement.CellEditor,
        config: ColumnTypeConfig,
        modifier: Modifier,
    ) {
        // Prefer a provided default factory; otherwise fall back to the regular Hilt view model.
        val defaultViewModelFactoryProvider = LocalDefaultViewModelFactoryProvider.current
        val cellEditorViewModel: MultiInlineSelectInterfaceCellEditorViewModel = if (defaultViewModelFactoryProvider != null) {
            viewModel(
                factory = HiltViewModelFactory.create(
                    LocalContext.current,
                    defaultViewModelFactoryProvider.defaultViewModelProviderFactory,
                ),
                extras = defaultViewModelFactoryProvider.defaultViewModelCreationExtras,
            )
        } else {
            // With no provider in scope, the view model is resolved through the standard Hilt
            // lookup for the current owner.
            hiltViewModel()
        }

        // This must run before the state is read, so the view model is set up for this editor,
        // field config, row outputs and page bundle before the UI state is rendered.
        cellEditorViewModel.ConfigurationListener(
            editor,
            config,
            InterfacePageContext.rowIdOutputs,
            InterfacePageContext.pageBundleId,
        )

        // Collection stops while the lifecycle is below started, so hidden editors do not keep
        // redrawing.
        val uiState by cellEditorViewModel.uiStates.collectAsStateWithLifecycle()
        // The sentry tag is placed before the caller's modifier, so it always applies and whatever
        // the caller passes is chained after it.
        uiState.RenderUiState(Modifier.sentryTag("Content").then(modifier))
    }
}
