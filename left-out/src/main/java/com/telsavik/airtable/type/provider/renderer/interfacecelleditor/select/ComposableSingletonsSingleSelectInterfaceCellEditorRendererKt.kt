/*
 * Holds two reusable composable lambdas for the single-select editor. One draws a loaded state
 * with RenderLoadedUiState at full width, and the other draws a DownIcon as row content.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.select

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.telsavik.airtable.common.ui.compose.component.icon.DownIcon

import io.sentry.compose.SentryModifier.sentryTag

/**
 * Both values are set once when the object initialises, so every caller shares the same lambda
 * instances. The first chains sentryTag before fillMaxWidth on the modifier.
 */
object `ComposableSingletons$SingleSelectInterfaceCellEditorRendererKt` {

    // Renders the loaded single-select state across the full available width.
    internal val `lambda$1158773288`: @Composable (SingleSelectInterfaceCellEditorUiState) -> Unit = { loadedState ->
        RenderLoadedUiState(
            loadedState,
            Modifier.sentryTag("<anonymous>").then(Modifier.fillMaxWidth()),
        )
    }

    // Trailing dropdown indicator inside the clickable field container.
    internal val `lambda$1981729600`: @Composable RowScope.() -> Unit = {
        DownIcon(null, Modifier.sentryTag("<anonymous>"))
    }
}
