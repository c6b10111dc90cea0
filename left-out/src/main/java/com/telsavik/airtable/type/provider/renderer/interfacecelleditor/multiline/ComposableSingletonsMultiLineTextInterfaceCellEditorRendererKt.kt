/*
 * Holds a composable lambda that renders the loaded state of a multi-line text cell editor at full
 * width, with a Sentry tag on its modifier.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.multiline

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Accepts only an already-loaded state and applies the Sentry tag before chaining fillMaxWidth
 * onto the modifier.
 */
val multiLineTextInterfaceCellEditorRendererLambda: @Composable (MultiLineTextInterfaceCellEditorUiState) -> Unit = { loadedState: MultiLineTextInterfaceCellEditorUiState ->
    RenderLoadedState(
        uiState = loadedState,
        modifier = Modifier
            .sentryTag("<anonymous>")
            .then(Modifier.fillMaxWidth())
    )
}
