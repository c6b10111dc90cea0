/*
 * Holds one shared composable lambda that draws an already loaded checkbox lookup cell editor
 * state through RenderLoadedUiState.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.lookup

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import io.sentry.compose.SentryModifier.sentryTag

/**
 * Shared content lambda that renders a loaded [LookupCheckboxInterfaceCellEditorUiState] at full
 * width via [RenderLoadedUiState].
 */
object ComposableSingletonsLookupCheckboxInterfaceCellEditorRendererKt {
    /**
     * The width is set here because callers of this lambda pass only the state and no modifier.
     */
    internal val renderLoadedUiState: @Composable (LookupCheckboxInterfaceCellEditorUiState) -> Unit =
        { loadedState ->
            RenderLoadedUiState(loadedState, Modifier.sentryTag("<anonymous>").then(Modifier.fillMaxWidth()))
        }
}
