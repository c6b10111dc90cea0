@file:JvmName("ButtonInterfaceCellEditorRendererKt")

package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.interfaces.lib.compose.ui.celleditor.WithCellEditorFieldHeader
import com.telsavik.airtable.type.provider.renderer.compose.detail.button.ButtonComponent
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.LoadableCellEditor
import io.sentry.compose.SentryModifier.sentryTag

@Composable
internal fun RenderUiState(
    state: BaseUiState<ButtonInterfaceCellEditorUiState>,
    modifier: Modifier
) {
    // The lambda runs only once the state has loaded; loading is handled by LoadableCellEditor,
    // and the outer modifier is applied here rather than passed down.
    LoadableCellEditor(Modifier.sentryTag("RenderUiState").then(modifier), state) { loadedState ->
        RenderLoadedUiState(loadedState, Modifier)
    }
}

@Composable
private fun RenderLoadedUiState(
    uiState: ButtonInterfaceCellEditorUiState,
    modifier: Modifier,
) {
    WithCellEditorFieldHeader(
        headerText = uiState.headerText,
        isExternallySynced = uiState.isExternallySynced,
        showLockIconOnHeader = uiState.showLockIconOnHeader,
        description = uiState.description,
        appBlanket = uiState.appBlanket,
        modifier = Modifier.sentryTag("RenderLoadedUiState").then(modifier)
    ) {
        // Read inside the header's content so the callbacks come from the composition at this
        // point.
        val callbacks = LocalInterfaceNavigationCallbacks.current
        // The error callback is remembered against the callbacks, so a new lambda is made only
        // when the callbacks change, not on every recomposition.
        ButtonComponent(
            source = uiState.cellValue,
            callbacks = uiState.buttonComposableDetailViewCallbacks,
            showErrorDialog = remember
(callbacks) { { message: String -> callbacks.displayErrorDialog(message) } },
            modifier = Modifier.sentryTag("RenderLoadedUiState").then(Modifier),
        )
    }
}
