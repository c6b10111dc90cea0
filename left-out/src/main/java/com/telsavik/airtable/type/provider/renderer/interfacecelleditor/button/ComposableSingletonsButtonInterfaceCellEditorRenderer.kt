package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.button

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Renders a loaded button editor state across the full available width.
internal val loadedButtonContent: @Composable (ButtonInterfaceCellEditorUiState) -> Unit = { loadedState ->
    RenderLoadedUiState(loadedState, Modifier.fillMaxWidth())
}
