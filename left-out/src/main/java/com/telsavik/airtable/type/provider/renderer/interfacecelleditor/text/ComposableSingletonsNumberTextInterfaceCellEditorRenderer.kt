/*
 * Holds one shared composable lambda that sends a loaded NumberInterfaceCellEditorUiState to
 * RenderLoadedUiState, stretched across the available width.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.text

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.sentry.compose.SentryModifier.sentryTag

/**
 * As an object, it creates the lambda once for every caller. The modifier first applies the Sentry
 * tag and then adds fillMaxWidth, so the content spans the parent's width.
 */
internal object ComposableSingletonsNumberTextInterfaceCellEditorRenderer {
    // Full-width content for a loaded number editor state.
    val loadedContent: @Composable (NumberInterfaceCellEditorUiState) -> Unit = { loadedState ->
        RenderLoadedUiState(
            loadedState,
            Modifier.sentryTag("<anonymous>").then(Modifier.fillMaxWidth()),
        )
    }
}
