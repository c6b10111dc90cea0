/*
 * Renders a rich-text cell editor on an interface page. The renderer obtains a view model, passes
 * it the page element, column config and the page context's row-id outputs and bundle id, then
 * collects its UI state. RenderUiState lets LoadableCellEditor handle the states that are not
 * loaded and hands the loaded state to RenderLoadedState. RenderLoadedState draws a field header
 * around a read-only rich-text view whose edit click opens a separate edit screen.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.richtext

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
import com.telsavik.airtable.interfaces.destinations.EditRichTextScreenDestination
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.interfaces.lib.compose.ui.celleditor.WithCellEditorFieldHeader
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.type.provider.renderer.compose.detail.richtext.RichTextFieldView
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.LoadableCellEditor
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.minCellEditorContentHeight
import provider.base.ColumnTypeConfig

object RichTextInterfaceCellEditorRenderer: InterfaceCellEditorRenderer {

    @Composable
    override fun Content(
        element: PageElement.CellEditor,
        columnTypeConfig: ColumnTypeConfig,
        modifier: Modifier
    ) {

        // The object itself is referenced, so the row-id outputs and bundle id come from shared
        // page-level state, not from a per-call instance.
        val interfacePageContext = InterfacePageContext
        // Use the scoped default factory when one is provided, otherwise fall back to Hilt's own.
        val defaultFactoryProvider = LocalDefaultViewModelFactoryProvider.current
        // Both branches produce the same view model type; only the factory and the creation extras
        // differ.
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

        // Called on every recomposition with the current element, config and page values, so the
        // view model sees the latest inputs.
        viewModel.ConfigurationListener(
            element,
            columnTypeConfig,
            interfacePageContext.rowIdOutputs,
            interfacePageContext.pageBundleId
        )

        // Collection pauses while the lifecycle is below STARTED, and each new emission triggers
        // recomposition.
        val uiState by viewModel.uiStates.collectAsStateWithLifecycle()
        RenderUiState(uiState = uiState, modifier = modifier)
    }
}

@Composable
internal fun RenderUiState(
    uiState: BaseUiState<RichTextInterfaceCellEditorUiState>,
    modifier: Modifier
) {
    // The caller's modifier is applied here, so the loaded content gets a fresh Modifier and the
    // caller's sizing is not applied twice.
    LoadableCellEditor(
        modifier,
        uiState,
    ) { loadedState ->
        RenderLoadedState(uiState = loadedState, modifier = Modifier)
    }
}

@Composable
internal fun RenderLoadedState(
    uiState: RichTextInterfaceCellEditorUiState,
    modifier: Modifier
) {
    WithCellEditorFieldHeader(
        uiState.headerText,
        uiState.isExternallySynced,
        uiState.showLockIconOnHeader,
        uiState.description,
        uiState.appBlanket,
        modifier,
    ) {
        val interfaceNavigationCallbacks = LocalInterfaceNavigationCallbacks.current
        // isActive is false because text is not edited in place; editing happens through
        // onEditClick.
        RichTextFieldView(
            modifier = Modifier.fillMaxWidth().minCellEditorContentHeight(),
            isActive = false,
            newValue = uiState.richTextDocument,
            appBlanket = uiState.richTextCallbacks.appBlanket,
            fieldEditLevel = uiState.fieldEditLevel,
            onEditClick = remember(interfaceNavigationCallbacks, uiState) {
                {
                    // Navigation args are generated when the click happens, and remember rebuilds
                    // this lambda whenever the callbacks or the state change.
                    interfaceNavigationCallbacks.navigate(
                        EditRichTextScreenDestination(
                            uiState.richTextCallbacks.generateEditRichTextScreenNavArgs()
                        )
                    )
                }
            }
        )
    }
}
