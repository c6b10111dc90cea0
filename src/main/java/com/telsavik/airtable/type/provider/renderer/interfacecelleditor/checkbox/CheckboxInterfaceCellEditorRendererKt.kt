package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.checkbox

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.common.ui.compose.component.checkbox.Checkbox
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.interfaces.lib.compose.ui.celleditor.WithCellEditorFieldHeader
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.LoadableCellEditor
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.minCellEditorContentHeight

/**
 * Minimum height the loading placeholder keeps, so the cell does not jump when the checkbox
 * appears.
 */
private val CheckboxDefaultHeight = 53.dp

@Composable
internal fun RenderUiState(
    state: BaseUiState<CheckboxInterfaceCellEditorUiState>,
    modifier: Modifier,
) {
    // Shows a loading or error placeholder until the state is loaded, then runs the block with the
    // loaded value.
    LoadableCellEditor(
        state = state,
        modifier = modifier,
        minHeight = CheckboxDefaultHeight,
    ) {
        RenderLoadedUiState(it, Modifier.fillMaxWidth())
    }
}

@Composable
private fun RenderLoadedUiState(
    uiState: CheckboxInterfaceCellEditorUiState,
    modifier: Modifier
) {
    // The header is never marked required or representative for checkbox fields, whatever the
    // field config says.
    WithCellEditorFieldHeader(
        headerText = uiState.headerText,
        isExternallySynced = false,
        showLockIconOnHeader = false,
        description = uiState.description,
        appBlanket = uiState.appBlanket,
        modifier = modifier
    ) {
        // The listener is remembered per state object, so a new lambda is built only when the
        // state changes, not on every recomposition.
        Checkbox(
            iconRes = uiState.iconDrawable.drawableRes,
            iconColor = colorResource(uiState.iconColor.colorRes),
            backgroundColor = uiState.backgroundColor,
            borderColor = uiState.borderColor,
            checked = uiState.isChecked,
            enabled = uiState.fieldEditLevel.isEditable,

            onCheckedChanged = remember(uiState) { uiState::onCheckboxValueSet },
            modifier = Modifier
                .minCellEditorContentHeight(),
            iconSize = IconSizes.medium,
        )
    }
}
