package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.text

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.SelectableLinkifyText
import com.telsavik.airtable.interfaces.lib.compose.ui.celleditor.WithCellEditorFieldHeader
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.LoadableCellEditor
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.minCellEditorContentHeight

@Composable
internal fun RenderStaticTextCellEditorUiState(
    state: BaseUiState<TextOnlyCellEditorUiState>,
    modifier: Modifier
) {
    // LoadableCellEditor handles non-loaded states; the lambda runs only with a loaded
    // TextOnlyCellEditorUiState.
    LoadableCellEditor(
        modifier,
        state,
    ) { uiState ->
        RenderLoadedUiState(
            uiState,
            Modifier
        )
    }
}

@Composable
private fun RenderLoadedUiState(
    uiState: TextOnlyCellEditorUiState,
    modifier: Modifier
) {
    WithCellEditorFieldHeader(
        uiState.headerText,
        false,
        false,
        uiState.description,
        uiState.appBlanket,
        modifier
    ) {
        // Width fills the header and height never drops below the shared cell editor minimum, even
        // for empty text.
        SelectableLinkifyText(
            uiState.getDisplayString(),
            uiState.fieldEditLevel,
            Modifier
                .fillMaxWidth()
                .minCellEditorContentHeight(),
            uiState.useBorderLessStyle,
            uiState.getTextStyle()
        )
    }
}
