/*
 * Renders a button cell editor on an interface page. Content gets a
 * ButtonInterfaceCellEditorViewModel, passes it the editor, the column config and the page
 * context's row-id outputs and bundle id, then collects its UI state. RenderUiState hands that
 * state to LoadableCellEditor, whose lambda receives the loaded state and draws a ButtonComponent
 * under a field header built from the state's fields. Each layer puts its own sentryTag ahead of
 * the modifier it receives.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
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
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.interfaces.lib.compose.ui.celleditor.WithCellEditorFieldHeader
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.type.provider.renderer.compose.detail.button.ButtonComponent
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.LoadableCellEditor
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
            // Wraps the scoped provider's default factory in a HiltViewModelFactory, and passes
            // the provider's creation extras, so the view model is built through that scope rather
            // than the nearest owner's default.
            val factory = HiltViewModelFactory(
                LocalContext.current,
                factoryProvider.defaultViewModelProviderFactory
            )
            viewModel(factory = factory, extras = factoryProvider.defaultViewModelCreationExtras)
        } else {
            hiltViewModel()
        }
        // Runs during composition, so the view model gets the current editor, config and page
        // context each time Content composes.
        viewModel.ConfigurationListener(
            editor,
            config,
            InterfacePageContext.rowIdOutputs,
            InterfacePageContext.pageBundleId
        )
        // The state is collected only while the lifecycle is active, and the delegated read makes
        // Content recompose on each new state.
        val uiState by viewModel.uiStates.collectAsStateWithLifecycle()
        RenderUiState(uiState, Modifier.sentryTag("Content").then(modifier))
    }
}

@Composable
internal fun RenderUiState(
    state: BaseUiState<ButtonInterfaceCellEditorUiState>,
    modifier: Modifier
) {
    // The caller's modifier is applied here, so the loaded content gets a plain Modifier.
    LoadableCellEditor(Modifier.sentryTag("RenderUiState").then(modifier), state) { loadedState ->
        RenderLoadedUiState(loadedState, Modifier)
    }
}

@Composable
private fun RenderLoadedUiState(
    uiState: ButtonInterfaceCellEditorUiState,
    modifier: Modifier,
) {
    WithCellEditorFieldHeader(
        headerText = uiState.headerText,
        isExternallySynced = uiState.isExternallySynced,
        showLockIconOnHeader = uiState.showLockIconOnHeader,
        description = uiState.description,
        appBlanket = uiState.appBlanket,
        modifier = Modifier.sentryTag("RenderLoadedUiState").then(modifier)
    ) {
        val callbacks = LocalInterfaceNavigationCallbacks.current
        // Remembering the lambda keyed on callbacks keeps the same error handler across
        // recompositions, and makes a new one only when the navigation callbacks instance changes.
        ButtonComponent(
            source = uiState.cellValue,
            callbacks = uiState.buttonComposableDetailViewCallbacks,
            showErrorDialog = remember
(callbacks) { { message: String -> callbacks.displayErrorDialog(message) } },
            modifier = Modifier.sentryTag("RenderLoadedUiState").then(Modifier),
        )
    }
}
