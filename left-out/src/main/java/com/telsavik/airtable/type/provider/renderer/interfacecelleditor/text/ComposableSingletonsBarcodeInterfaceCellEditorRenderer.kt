/*
 * Holds one shared composable lambda that hands a loaded barcode editor state to
 * RenderLoadedUiState, laid out at the full available width.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.text

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.sentry.compose.SentryModifier.sentryTag

/**
 * As an object, it creates the lambda once and every reader of loadedContent reuses it. The
 * modifier chain puts the Sentry tag first, then fillMaxWidth.
 */
internal object ComposableSingletonsBarcodeInterfaceCellEditorRenderer {
    // Full-width content for a loaded barcode editor state.
    val loadedContent: @Composable (BarcodeInterfaceCellEditorUiState) -> Unit = { loadedState ->
        RenderLoadedUiState(
            loadedState,
            Modifier.sentryTag("<anonymous>").then(Modifier.fillMaxWidth()),
        )
    }
}
