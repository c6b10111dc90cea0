/*
 * Renders an already loaded rich-text cell editor state through RenderLoadedState, filling the
 * available width and tagging the modifier chain with a fixed Sentry label.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.richtext

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.sentry.compose.SentryModifier.sentryTag

@Composable
internal fun RichTextInterfaceCellEditorRendererLambda(loadedState: RichTextInterfaceCellEditorUiState) {
    RenderLoadedState(
        uiState = loadedState,
        modifier = Modifier
            .sentryTag("<anonymous>")
            .fillMaxWidth()
    )
}
