package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.text

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.interfaces.lib.compose.ui.celleditor.WithCellEditorFieldHeader
import com.telsavik.airtable.model.lib.column.isAsync
import com.telsavik.airtable.type.provider.renderer.compose.detail.asynccell.AdvancedAiFieldsGatedView
import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.NumberColumnDetailView
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.LoadableCellEditor
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.minCellEditorContentHeight

/**
 * Loading and error states are handled by LoadableCellEditor; the body below runs only once a
 * loaded state is available.
 */
@Composable
internal fun RenderUiState(
    state: BaseUiState<NumberInterfaceCellEditorUiState>,
    modifier: Modifier,
) {
    // The caller's modifier goes to the outer container only, so the loaded content gets a fresh
    // Modifier and is not sized or padded twice.
    LoadableCellEditor(modifier = modifier, state = state) { uiState ->
        RenderLoadedUiState(uiState = uiState, modifier = Modifier)
    }
}

@Composable
private fun RenderLoadedUiState(uiState: NumberInterfaceCellEditorUiState, modifier: Modifier) {
    // The two false arguments are passed positionally and fixed for every number editor regardless
    // of state.
    WithCellEditorFieldHeader(
        uiState.headerText,
        false,
        false,
        uiState.description,
        uiState.appBlanket,
        modifier,
    ) {
        // The number editor is wrapped so async columns can be gated; a column without type
        // options counts as not async.
        AdvancedAiFieldsGatedView(
            data = uiState.asyncCellMetaData,
            applicationId = uiState.navArgs.applicationId,
            rowId = uiState.navArgs.rowId,
            columnId = uiState.navArgs.columnId,
            tableId = uiState.navArgs.tableId,
            enabled = uiState.column.typeOptions?.isAsync() ?: false,
            fieldEditLevel = uiState.fieldEditLevel,
        ) {
            // Fills the width and keeps the shared minimum height so number editors line up with
            // other cell editors.
            NumberColumnDetailView(
                column = uiState.column,
                isEnabled = uiState.useBorderLessStyle,
                fieldEditLevel = uiState.fieldEditLevel,
                latestCellValue = uiState.value,
                validator = uiState.validator,
                callbacks = uiState.callbacks,
                textStyle = uiState.getTextStyle(),
                modifier = Modifier.fillMaxWidth().minCellEditorContentHeight(),
            )
        }
    }
}
