package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.rating

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth

/**
 * Content rendered for a loaded rating cell editor state, filling the available width.
 */
internal val loadedUiStateContent: @Composable (RatingInterfaceCellEditorUiState) -> Unit = { loadedState ->
    RenderLoadedUiState(
        loadedState = loadedState,
        modifier = Modifier.fillMaxWidth(),
    )
}
