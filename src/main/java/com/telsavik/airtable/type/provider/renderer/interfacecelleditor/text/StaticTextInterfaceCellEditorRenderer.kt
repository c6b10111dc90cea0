/*
 * Shows a read-only text cell editor on an interface page. The renderer gets a view model and
 * feeds it the element, the column config and page-wide context values. It then collects the view
 * model's UI state and passes it to a loading wrapper. Once loaded, that state appears as
 * selectable, linkified text under a field header.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.text

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.SelectableLinkifyText
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.core.lib.columntypes.InterfaceCellEditorRenderer
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.interfaces.lib.compose.ui.celleditor.WithCellEditorFieldHeader
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.LoadableCellEditor
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.minCellEditorContentHeight
import provider.base.ColumnTypeConfig

object StaticTextInterfaceCellEditorRenderer : InterfaceCellEditorRenderer {

    @Composable
    override fun Content(
        element: PageElement.CellEditor,
        columnTypeConfig: ColumnTypeConfig,
        modifier: Modifier
    ) {
        // Use the scope-provided factory when there is one, otherwise fall back to plain Hilt.
        val factoryProvider = LocalDefaultViewModelFactoryProvider.current
        val viewModel: TextInlineOnlyInterfaceCellEditorViewModel = if (factoryProvider != null) {
            // The Hilt factory wraps the scope's default factory with the current context, and the
            // scope's creation extras are passed along with it.
            viewModel(
                factory = HiltViewModelFactory(LocalContext.current, factoryProvider.defaultViewModelProviderFactory),
                extras = factoryProvider.defaultViewModelCreationExtras
            )
        } else {
            hiltViewModel()
        }
        // Sends this element's inputs to the same view model whose uiStates is collected below.
        viewModel.ConfigurationListener(
            element,
            columnTypeConfig,
            InterfacePageContext.rowIdOutputs,
            InterfacePageContext.pageBundleId
        )
        // By default, collection runs only while the lifecycle is at least STARTED, and each new
        // state recomposes the render call.
        val uiState by viewModel.uiStates.collectAsStateWithLifecycle()
        RenderStaticTextCellEditorUiState(uiState, modifier)
    }
}

@Composable
internal fun RenderStaticTextCellEditorUiState(
    state: BaseUiState<TextOnlyCellEditorUiState>,
    modifier: Modifier
) {
    // The caller's modifier applies only to the loading wrapper, while the loaded content starts
    // from a fresh Modifier.
    LoadableCellEditor(
        modifier,
        state,
    ) { uiState ->
        RenderLoadedUiState(
            uiState,
            Modifier
        )
    }
}

@Composable
private fun RenderLoadedUiState(
    uiState: TextOnlyCellEditorUiState,
    modifier: Modifier
) {
    // Both boolean header flags are fixed to false for this renderer.
    WithCellEditorFieldHeader(
        uiState.headerText,
        false,
        false,
        uiState.description,
        uiState.appBlanket,
        modifier
    ) {
        // The text fills the available width and keeps at least the shared minimum editor height.
        SelectableLinkifyText(
            uiState.getDisplayString(),
            uiState.fieldEditLevel,
            Modifier
                .fillMaxWidth()
                .minCellEditorContentHeight(),
            uiState.useBorderLessStyle,
            uiState.getTextStyle()
        )
    }
}
