/*
 * Renders the multi-line text cell editor of an interface page. Content obtains its view model,
 * feeds it the page element, the column config and the page-wide row id outputs and bundle id,
 * then collects its UI state. It passes that state to RenderUiState. LoadableCellEditor decides
 * what to show from the wrapping BaseUiState and calls RenderLoadedState only with the loaded
 * state. RenderLoadedState draws the field header around a MultiLineTextDetailView and wires its
 * edit click to interface navigation.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.multiline

import androidx.compose.foundation.layout.fillMaxWidth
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
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.type.provider.renderer.compose.detail.multiline.MultiLineTextDetailView
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.LoadableCellEditor
import provider.base.ColumnTypeConfig

/**
 * The renderer for multi line text cell editors in interfaces.
 */
internal object MultiLineTextInterfaceCellEditorRenderer : InterfaceCellEditorRenderer {

    @Composable
    override fun Content(element: PageElement.CellEditor, columnTypeConfig: ColumnTypeConfig, modifier: Modifier) {
        // Prefer the scoped view model factory when one is provided, otherwise fall back to Hilt.
        val factoryProvider = LocalDefaultViewModelFactoryProvider.current
        val cellEditorViewModel: MultiInlineLineTextInterfaceCellEditorViewModel = if (factoryProvider != null) {
            // The provider's default factory is wrapped in a HiltViewModelFactory and given the
            // provider's creation extras, so the instance is built from that factory rather than
            // found by hiltViewModel's default lookup.
            viewModel(
                factory = HiltViewModelFactory(LocalContext.current, factoryProvider.defaultViewModelProviderFactory),
                extras = factoryProvider.defaultViewModelCreationExtras
            )
        } else {
            hiltViewModel()
        }
        // Runs within this composition, so the listener always sees the current element and
        // config; the row id outputs and bundle id are read from InterfacePageContext rather than
        // passed in.
        cellEditorViewModel.ConfigurationListener(
            element,
            columnTypeConfig,
            InterfacePageContext.rowIdOutputs,
            InterfacePageContext.pageBundleId
        )
        // Collection pauses while the lifecycle is below STARTED, and the delegate recomposes
        // Content on each new state.
        val uiStates by cellEditorViewModel.uiStates.collectAsStateWithLifecycle()
        RenderUiState(
            uiState = uiStates,
            modifier = modifier
        )
    }
}

@Composable
internal fun RenderUiState(uiState: BaseUiState<MultiLineTextInterfaceCellEditorUiState>, modifier: Modifier) {
    // The caller's modifier goes to the loadable wrapper, so the loaded content starts from a
    // fresh Modifier.
    LoadableCellEditor(
        modifier,
        uiState
    ) { RenderLoadedState(it, Modifier) }
}

@Composable
internal fun RenderLoadedState(
    uiState: MultiLineTextInterfaceCellEditorUiState,
    modifier: Modifier
) {
    WithCellEditorFieldHeader(
        uiState.headerText,
        uiState.isExternallySynced,
        uiState.showLockIconOnHeader,
        uiState.description,
        uiState.appBlanket,
        modifier
    ) {
        val interfaceNavigationCallbacks = LocalInterfaceNavigationCallbacks.current
        // The edit-click lambda is remembered against the callbacks and uiState, so either
        // changing gives a new lambda; isFocused is driven by useBorderLessStyle.
        MultiLineTextDetailView(
            isFocused = uiState.useBorderLessStyle,
            textStyle = uiState.getTextStyle(),
            fieldEditLevel = uiState.fieldEditLevel,
            cellValueWithUpdateSource = uiState.cellValue,
            callbacks = uiState.multilineCallbacks,
            onEditTextClick = remember
(interfaceNavigationCallbacks, uiState) {
                { interfaceNavigationCallbacks.openIntentKey(uiState.multilineCallbacks.createEditIntentKey() as IntentKey) }
            },
            modifier = Modifier
                .fillMaxWidth()
        )
    }
}
