/*
 * Holds one shared composable lambda that passes a loaded TextOnlyCellEditorUiState for the basic
 * text editor to RenderLoadedUiState at full width.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.text

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.sentry.compose.SentryModifier.sentryTag

/**
 * As an object, it builds the lambda once and reuses it on every access. The Sentry tag is chained
 * ahead of fillMaxWidth, so the row also fills the parent's width.
 */
internal object ComposableSingletonsBasicTextInterfaceCellEditorRenderer {
    // Full-width content for a loaded basic text editor state.
    val loadedContent: @Composable (TextOnlyCellEditorUiState) -> Unit = { loadedState ->
        RenderLoadedUiState(
            loadedState,
            Modifier.sentryTag("<anonymous>").then(Modifier.fillMaxWidth()),
        )
    }
}
