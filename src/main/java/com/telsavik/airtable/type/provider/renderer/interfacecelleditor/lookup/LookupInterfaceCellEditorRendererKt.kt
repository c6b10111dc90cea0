@file:JvmName("LookupInterfaceCellEditorRendererKt")

package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.lookup

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.LoadableCellEditor
import io.sentry.compose.SentryModifier.sentryTag

@Composable
internal fun RenderUiState(
    state: BaseUiState<LookupInterfaceCellEditorUiState>,
    modifier: Modifier,
) {
    // Loading and error states are handled here; the lambda runs only once a loaded state exists.
    LoadableCellEditor(
        state = state,
        modifier = Modifier.sentryTag("RenderUiState").then(modifier),
    ) {
        // The caller's modifier is not passed here: it is already applied to the outer editor.
        RenderLoadedUiState(state = it, modifier = Modifier)
    }
}

@Composable
private fun RenderLoadedUiState(
    state: LookupInterfaceCellEditorUiState,
    modifier: Modifier,
) {
    // Hands the resolved element and config to the resolved renderer, which draws the actual
    // editor.
    state.resultedRenderer.Content(
        element = state.element,
        columnTypeConfig = state.columnTypeConfig,
        modifier = Modifier.sentryTag("RenderLoadedUiState").then(modifier),
    )
}
