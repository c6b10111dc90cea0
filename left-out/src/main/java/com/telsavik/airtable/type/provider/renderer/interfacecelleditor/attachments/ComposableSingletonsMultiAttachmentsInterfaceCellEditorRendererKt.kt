/*
 * Holds one composable lambda that draws a loaded attachments cell editor state at full width.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.attachments

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComposableSingletonsMultiAttachmentsInterfaceCellEditorRendererKt {
    /**
     * Passes the given state to RenderLoadedUiState, forcing fillMaxWidth.
     */
    internal val loadedStateContent: @Composable (MultipleAttachmentsInterfaceCellEditorUiState) -> Unit =
        { loadedState ->
            RenderLoadedUiState(loadedState, Modifier.fillMaxWidth())
        }
}
