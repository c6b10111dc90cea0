/*
 * Renders a lookup cell editor on an interface page by handing off to another renderer that a view
 * model resolves. Content gets the view model and passes it the element, column config and page
 * context through ConfigurationListener. It then collects the view model's UI state with lifecycle
 * awareness and forwards it to RenderUiState. LoadableCellEditor handles the states that are not
 * yet loaded, and once the state is loaded, its resultedRenderer draws the element.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.lookup

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.core.lib.columntypes.InterfaceCellEditorRenderer
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.LoadableCellEditor
import io.sentry.compose.SentryModifier.sentryTag
import provider.base.ColumnTypeConfig

object LookupInterfaceCellEditorRenderer: InterfaceCellEditorRenderer {
    @Composable
    override fun Content(element: PageElement.CellEditor, columnTypeConfig: ColumnTypeConfig, modifier: Modifier) {
        // Use the scoped view model factory when one is provided, otherwise fall back to the default Hilt view model.
        val factoryProvider = LocalDefaultViewModelFactoryProvider.current
        val viewModel: LookupInterfaceCellEditorViewModel = if (factoryProvider != null) {
            androidx.lifecycle.viewmodel.compose.viewModel(
                factory = HiltViewModelFactory(LocalContext.current, factoryProvider.defaultViewModelProviderFactory),
                extras = factoryProvider.defaultViewModelCreationExtras,
            )
        } else {
            hiltViewModel()
        }
        // Called before uiStates is read on each composition, so the view model gets the current
        // element, config, row id outputs and bundle id from InterfacePageContext.
        viewModel.ConfigurationListener(element, columnTypeConfig, InterfacePageContext.rowIdOutputs, InterfacePageContext.pageBundleId)
        val uiState = viewModel.uiStates.collectAsStateWithLifecycle()
        // The Sentry tag goes first in the chain, and the caller's modifier is appended after it
        // with then.
        RenderUiState(uiState.value, Modifier.sentryTag("Content").then(modifier))
    }
}

@Composable
internal fun RenderUiState(
    state: BaseUiState<LookupInterfaceCellEditorUiState>,
    modifier: Modifier,
) {
    LoadableCellEditor(
        state = state,
        modifier = Modifier.sentryTag("RenderUiState").then(modifier),
    ) {
        // A fresh Modifier is passed because the outer modifier is already applied to
        // LoadableCellEditor; passing it again would apply it twice.
        RenderLoadedUiState(state = it, modifier = Modifier)
    }
}

@Composable
private fun RenderLoadedUiState(
    state: LookupInterfaceCellEditorUiState,
    modifier: Modifier,
) {
    // The element and config come from the loaded state, not from Content's arguments, so what
    // gets drawn follows whatever the view model resolved.
    state.resultedRenderer.Content(
        element = state.element,
        columnTypeConfig = state.columnTypeConfig,
        modifier = Modifier.sentryTag("RenderLoadedUiState").then(modifier),
    )
}
