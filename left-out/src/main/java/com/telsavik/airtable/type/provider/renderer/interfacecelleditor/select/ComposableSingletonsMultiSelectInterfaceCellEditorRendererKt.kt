/*
 * Holds one composable lambda that draws a loaded multi-select editor state through
 * RenderLoadedUiState, tagged with sentryTag and stretched to fill the available width.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.select

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import io.sentry.compose.SentryModifier.sentryTag

/**
 * The lambda is stored in an object field, so it is created once and the same instance is reused
 * on every access.
 */
object `ComposableSingletons$MultiSelectInterfaceCellEditorRendererKt` {

    // Renders the loaded multi-select state across the full available width.
    internal val `lambda$73712750`: @Composable (MultiSelectInterfaceCellEditorUiState) -> Unit = { loadedState ->
        RenderLoadedUiState(
            loadedState,
            Modifier.sentryTag("<anonymous>").then(Modifier.fillMaxWidth()),
        )
    }
}
