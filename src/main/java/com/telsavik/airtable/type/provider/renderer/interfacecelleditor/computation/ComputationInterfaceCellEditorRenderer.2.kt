package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.computation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.LoadableCellEditor

import io.sentry.compose.SentryModifier.sentryTag

import provider.base.ColumnTypeConfig

/**
 * Shows the computation cell editor once its state has loaded; LoadableCellEditor decides what
 * appears while the state is still loading.
 */
@Composable
internal fun RenderUiState(
    element: PageElement.CellEditor,
    columnTypeConfig: ColumnTypeConfig,
    state: BaseUiState<ComputationInterfaceCellEditorUiState>,
    modifier: Modifier,
) {
    LoadableCellEditor(Modifier.sentryTag("RenderUiState").then(modifier), state) { loadedState ->
        RenderLoadedUiState(
            editor = element,
            config = columnTypeConfig,
            state = loadedState,
            modifier = Modifier.sentryTag("RenderUiState").fillMaxWidth(),
        )
    }
}

@Composable
private fun RenderLoadedUiState(
    editor: PageElement.CellEditor,
    config: ColumnTypeConfig,
    state: ComputationInterfaceCellEditorUiState,
    modifier: Modifier,
) {
    // Rendering is handed to the renderer carried in the state, so this screen draws nothing of
    // its own and passes the element and config through unchanged.
    state.realRenderer.Content(
        element = editor,
        columnTypeConfig = config,
        modifier = Modifier.sentryTag("RenderLoadedUiState").then(modifier),
    )
}
