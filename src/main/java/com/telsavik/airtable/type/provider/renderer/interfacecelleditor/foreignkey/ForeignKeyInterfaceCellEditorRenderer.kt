package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.foreignkey

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.LoadableCellEditor
import provider.base.ColumnTypeConfig

object ForeignKeyInterfaceCellEditorRenderer: InterfaceCellEditorRenderer {
    @Composable
    override fun Content(
        element: PageElement.CellEditor,
        columnTypeConfig: ColumnTypeConfig,
        modifier: Modifier,
    ) {
        // Prefer the scoped default factory when one is provided, otherwise fall back to Hilt's.
        val viewModel = when (val factory = LocalDefaultViewModelFactoryProvider.current) {
            // With no scoped factory, the view model comes from Hilt's default owner, so it is
            // shared with whatever else resolves it from that owner.
            null -> hiltViewModel<ForeignInlineKeyInterfaceCellEditorViewModel>()
            else -> viewModel<ForeignInlineKeyInterfaceCellEditorViewModel>(
                factory = HiltViewModelFactory(LocalContext.current, factory.defaultViewModelProviderFactory),
                extras = factory.defaultViewModelCreationExtras,
            )
        }

        // Runs on every composition and feeds the element, column config, row id outputs and page
        // bundle id to the view model, which produces the state collected below.
        viewModel.ConfigurationListener(
            element = element,
            columnTypeConfig = columnTypeConfig,
            rowIdOutputs = InterfacePageContext.rowIdOutputs,
            pageBundleId = InterfacePageContext.pageBundleId
        )

        // Collection stops while the lifecycle is below started, so the editor keeps its last
        // state while in the background.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        LoadableCellEditor(
            modifier = modifier,
            state = uiState,
        ) { loadedState ->
            val unlinkRecord = remember (viewModel) { viewModel::unlinkForeignRecord }
            RenderLoadedUiState(
                unlinkRecord,
                loadedState,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
