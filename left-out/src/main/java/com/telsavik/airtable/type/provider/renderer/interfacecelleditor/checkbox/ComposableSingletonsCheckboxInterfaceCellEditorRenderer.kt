/*
 * Holds a shared composable lambda that renders a loaded checkbox cell-editor state, stretched to
 * the full available width.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.checkbox

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val loadedStateContent: @Composable (CheckboxInterfaceCellEditorUiState) -> Unit = { loadedState: CheckboxInterfaceCellEditorUiState ->
    RenderLoadedUiState(loadedState, Modifier.fillMaxWidth())
}
