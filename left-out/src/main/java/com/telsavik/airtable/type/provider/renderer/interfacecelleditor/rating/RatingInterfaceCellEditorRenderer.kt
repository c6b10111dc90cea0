package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.rating

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.telsavik.airtable.composescope.scopedViewModel
import com.telsavik.airtable.core.lib.columntypes.InterfaceCellEditorRenderer
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.model.lib.interfaces.PageElement

import provider.base.ColumnTypeConfig

/**
 * [InterfaceCellEditorRenderer] for rating cell editor elements.
 */
object RatingInterfaceCellEditorRenderer : InterfaceCellEditorRenderer {

    @Composable
    override fun Content(
        element: PageElement.CellEditor,
        columnTypeConfig: ColumnTypeConfig,
        modifier: Modifier
    ) {
        // The view model is scoped to the surrounding compose scope, so recomposition reuses the
        // same instance and its collected state.
        val viewModel = scopedViewModel<RatingInterfaceCellEditorViewModel>()

        // Feeds the element, column config and page context into the view model before state is
        // read, so the collected state reflects this editor's configuration.
        viewModel.ConfigurationListener(
            cellEditor = element,
            genericConfig = columnTypeConfig,
            rowIdOutputs = InterfacePageContext.rowIdOutputs,
            pageBundleId = InterfacePageContext.pageBundleId,
        )

        // Lifecycle-aware collection stops updates while the owner is below started.
        val uiState by viewModel.uiStates.collectAsStateWithLifecycle()

        RenderUiState(
            uiState = uiState,
            modifier = modifier,
        )
    }
}
