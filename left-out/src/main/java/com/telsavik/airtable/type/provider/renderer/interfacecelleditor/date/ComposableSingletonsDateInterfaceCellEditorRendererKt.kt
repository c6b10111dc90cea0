/*
 * Holds one shared composable lambda that renders a loaded Date editor state across the full
 * width. Its modifier gets a Sentry tag first, with fillMaxWidth chained after it.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.date

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import io.sentry.compose.SentryModifier.sentryTag

/**
 * The lambda is created once and reused, so it is not rebuilt on each recomposition.
 */
object ComposableSingletonsDateInterfaceCellEditorRendererKt {
    // Renders the loaded Date editor state across the full available width.
    internal val loadedStateContent: @Composable (DateInterfaceCellEditorUiState) -> Unit =
        { loadedState: DateInterfaceCellEditorUiState ->
            RenderLoadedUiState(
                loadedState,
                Modifier.sentryTag("<anonymous>").then(
                    Modifier.fillMaxWidth()
                ),
            )
        }
}
