/*
 * Holds one shared composable lambda that draws a loaded phone editor state, typed as
 * TextOnlyCellEditorUiState, through RenderLoadedUiState at full width.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.text

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Only the state type and the target renderer vary between these holders. Here the
 * tag-then-fillMaxWidth modifier is built on each call, and the object itself is created only
 * once.
 */
internal object ComposableSingletonsPhoneInterfaceCellEditorRenderer {
    // Full-width content for a loaded phone editor state.
    val loadedContent: @Composable (TextOnlyCellEditorUiState) -> Unit = { loadedState ->
        RenderLoadedUiState(
            loadedState,
            Modifier.sentryTag("<anonymous>").then(Modifier.fillMaxWidth()),
        )
    }
}
