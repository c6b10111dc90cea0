/*
 * Holds one shared composable lambda that renders a loaded static text editor state, typed as
 * TextOnlyCellEditorUiState, through RenderLoadedUiState across the full width.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.text

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.sentry.compose.SentryModifier.sentryTag

/**
 * As an object, it gives every caller the same lambda instance. The modifier chain puts the Sentry
 * tag before fillMaxWidth, so the width constraint is applied last.
 */
internal object ComposableSingletonsStaticTextInterfaceCellEditorRenderer {
    // Full-width content for a loaded static text editor state.
    val loadedContent: @Composable (TextOnlyCellEditorUiState) -> Unit = { loadedState ->
        RenderLoadedUiState(
            loadedState,
            Modifier.sentryTag("<anonymous>").then(Modifier.fillMaxWidth()),
        )
    }
}
