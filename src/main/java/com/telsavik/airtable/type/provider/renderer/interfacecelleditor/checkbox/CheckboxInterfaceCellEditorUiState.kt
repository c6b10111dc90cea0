/*
 * Holds the display state for a checkbox cell editor: generic editor properties are delegated to
 * the wrapped state, while the checked flag and icon styling are read from the callbacks once at
 * construction. The colors are derived from the theme during composition, and toggling sends the
 * inverse flag back through the callbacks.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.checkbox

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.columns.checkbox.CheckboxColor
import com.telsavik.airtable.model.columns.checkbox.CheckboxIcon
import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.RenderCheckboxCallbacks
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorGenericUiState

data class CheckboxInterfaceCellEditorUiState(
    private val genericUiState: InterfaceCellEditorGenericUiState,
    private val cellValue: CellValueWithUpdateSource,
    private val checkboxCallbacks: RenderCheckboxCallbacks,
) : InterfaceCellEditorGenericUiState by genericUiState {
    /**
     * Fixed when the state is built, so a changed cell value shows only in a new instance.
     */
    val isChecked: Boolean = checkboxCallbacks.convertCellValueToBoolean(cellValue.value)
    val iconDrawable: CheckboxIcon = checkboxCallbacks.checkboxIcon
    val iconColor: CheckboxColor = checkboxCallbacks.checkboxColor

    @get:Composable
    val backgroundColor: Color
        get() = if (fieldEditLevel.isLocked && !useBorderLessStyle) {
            AirtableTheme.colors.background.subtler
        } else {
            AirtableTheme.colors.transparent
        }

    @get:Composable
    val borderColor: Color
        get() = if (useBorderLessStyle) {
            AirtableTheme.colors.transparent
        } else {
            AirtableTheme.colors.quietest
        }

    fun onCheckboxValueSet() {
        // A checked box sends false, and vice versa; isChecked itself stays unchanged on this
        // instance.
        checkboxCallbacks.onCheckboxValueSet(!isChecked)
    }
}
