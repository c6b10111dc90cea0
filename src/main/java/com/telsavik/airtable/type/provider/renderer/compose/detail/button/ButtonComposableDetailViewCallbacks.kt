package com.telsavik.airtable.type.provider.renderer.compose.detail.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.ButtonCellValue
import com.telsavik.airtable.model.lib.api.ButtonFieldVariant
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions

/**
 * Interface to be used in button compose component
 */
interface ButtonComposableDetailViewCallbacks {
    val typeOptions: ColumnTypeOptions?
    val actionType: String?
    val buttonVariant: ButtonFieldVariant

    /**
     * Chosen from actionType. It controls the enabled state and the click behaviour for every cell
     * of this field.
     */
    val actionAdapter: IButtonTypeActionAdapter

    /**
     * Composable so the parsed value can be remembered across recompositions. Callers read .value
     * to get the current ButtonCellValue.
     */
    @Composable
    fun getButtonCellValue(cellValueWithUpdateSource: CellValueWithUpdateSource): State<ButtonCellValue>

    /**
     * Logs when the Button is clicked
     */
    fun logButtonClick(cellValue: ButtonCellValue)
}
