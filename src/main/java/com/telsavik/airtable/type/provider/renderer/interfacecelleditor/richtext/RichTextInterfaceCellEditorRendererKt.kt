package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.richtext

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.interfaces.destinations.EditRichTextScreenDestination
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.interfaces.lib.compose.ui.celleditor.WithCellEditorFieldHeader
import com.telsavik.airtable.type.provider.renderer.compose.detail.richtext.RichTextFieldView
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.LoadableCellEditor
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.minCellEditorContentHeight

@Composable
internal fun RenderUiState(
    uiState: BaseUiState<RichTextInterfaceCellEditorUiState>,
    modifier: Modifier
) {
    // The caller's modifier is applied by the loadable wrapper, so the loaded content gets a fresh
    // Modifier to avoid applying it twice.
    LoadableCellEditor(
        modifier,
        uiState,
    ) { loadedState ->
        RenderLoadedState(uiState = loadedState, modifier = Modifier)
    }
}

@Composable
internal fun RenderLoadedState(
    uiState: RichTextInterfaceCellEditorUiState,
    modifier: Modifier
) {
    WithCellEditorFieldHeader(
        uiState.headerText,
        uiState.isExternallySynced,
        uiState.showLockIconOnHeader,
        uiState.description,
        uiState.appBlanket,
        modifier,
    ) {
        val interfaceNavigationCallbacks = LocalInterfaceNavigationCallbacks.current
        // The field always fills the width and keeps the shared minimum cell editor height, even
        // for an empty document.
        RichTextFieldView(
            modifier = Modifier.fillMaxWidth().minCellEditorContentHeight(),
            isActive = false,
            newValue = uiState.richTextDocument,
            appBlanket = uiState.richTextCallbacks.appBlanket,
            fieldEditLevel = uiState.fieldEditLevel,
            onEditClick = remember(interfaceNavigationCallbacks, uiState) {
                {
                    // Nav args are generated at tap time, not during composition.
                    interfaceNavigationCallbacks.navigate(
                        EditRichTextScreenDestination(
                            uiState.richTextCallbacks.generateEditRichTextScreenNavArgs()
                        )
                    )
                }
            }
        )
    }
}
