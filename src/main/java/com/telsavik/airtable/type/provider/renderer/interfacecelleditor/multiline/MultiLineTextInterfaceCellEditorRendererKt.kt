@file:JvmName("MultiLineTextInterfaceCellEditorRendererKt")

package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.multiline

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.interfaces.lib.compose.ui.celleditor.WithCellEditorFieldHeader
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.type.provider.renderer.compose.detail.multiline.MultiLineTextDetailView
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.LoadableCellEditor

@Composable
internal fun RenderUiState(uiState: BaseUiState<MultiLineTextInterfaceCellEditorUiState>, modifier: Modifier) {
    // The loading and error cases are left to LoadableCellEditor; only the loaded state reaches
    // RenderLoadedState, which gets a fresh Modifier because the outer modifier is already applied
    // here.
    LoadableCellEditor(
        modifier,
        uiState
    ) { RenderLoadedState(it, Modifier) }
}

@Composable
internal fun RenderLoadedState(
    uiState: MultiLineTextInterfaceCellEditorUiState,
    modifier: Modifier
) {
    WithCellEditorFieldHeader(
        uiState.headerText,
        uiState.isExternallySynced,
        uiState.showLockIconOnHeader,
        uiState.description,
        uiState.appBlanket,
        modifier
    ) {
        val interfaceNavigationCallbacks = LocalInterfaceNavigationCallbacks.current
        MultiLineTextDetailView(
            isFocused = uiState.useBorderLessStyle,
            textStyle = uiState.getTextStyle(),
            fieldEditLevel = uiState.fieldEditLevel,
            cellValueWithUpdateSource = uiState.cellValue,
            callbacks = uiState.multilineCallbacks,
            onEditTextClick = remember
(interfaceNavigationCallbacks, uiState) {
                { interfaceNavigationCallbacks.openIntentKey(uiState.multilineCallbacks.createEditIntentKey() as IntentKey) }
            },
            modifier = Modifier
                .fillMaxWidth()
        )
    }
}
