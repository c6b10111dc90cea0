package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.lookup

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import io.sentry.compose.SentryModifier.sentryTag

/**
 * Shared content lambda that renders a loaded [LookupInterfaceCellEditorUiState] at full width
 * via [RenderLoadedUiState].
 */
object ComposableSingletonsLookupInterfaceCellEditorRendererKt {
    /**
     * Held as a single shared lambda so recompositions reuse the same instance. The content is
     * forced to full width regardless of the surrounding cell editor's modifier.
     */
    internal val renderLoadedUiState: @Composable (LookupInterfaceCellEditorUiState) -> Unit =
        { loadedState ->
            RenderLoadedUiState(loadedState, Modifier.sentryTag("<anonymous>").then(Modifier.fillMaxWidth()))
        }
}
