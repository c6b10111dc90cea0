/*
 * Builds the per-column callbacks object that ButtonComponent consumes. The first factory takes
 * the application id, row id and column from a DetailRendererConfiguration and delegates to the
 * second overload. That overload derives the type options, action type, variant and adapter once,
 * when the object is created, so later changes to the column do not reach an existing object. Cell
 * values are parsed per composition with the supplied Json. Clicks are forwarded to the logging
 * use case together with the captured ids and cell context.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.metrics.loggers.CellContextType
import com.telsavik.airtable.model.lib.api.ButtonCellValue
import com.telsavik.airtable.model.lib.api.ButtonFieldVariant
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.api.getButtonFieldVariant
import com.telsavik.airtable.model.lib.column.columndataproviders.ButtonColumnDataProvider
import com.telsavik.airtable.usecases.LogCellButtonFieldClickCallbackUseCase

import kotlinx.serialization.json.Json

import provider.base.DetailRendererConfiguration

/**
 * Interface to be used in button compose component
 */
interface ButtonComposableDetailViewCallbacks {
    val typeOptions: ColumnTypeOptions?
    val actionType: String?
    val buttonVariant: ButtonFieldVariant

    val actionAdapter: IButtonTypeActionAdapter

    @Composable
    fun getButtonCellValue(cellValueWithUpdateSource: CellValueWithUpdateSource): State<ButtonCellValue>

    /**
     * Logs when the Button is clicked
     */
    fun logButtonClick(cellValue: ButtonCellValue)
}

/**
 * Creates the [ButtonComposableDetailViewCallbacks] for a detail renderer configuration.
 */
fun createButtonComposableDetailViewCallbacks(
    detailRendererConfig: DetailRendererConfiguration,
    logCellButtonFieldClickCallback: LogCellButtonFieldClickCallbackUseCase,
    cellContextType: CellContextType,
    json: Json
): ButtonComposableDetailViewCallbacks = createButtonComposableDetailViewCallbacks(
    logCellButtonFieldClickCallback = logCellButtonFieldClickCallback,
    applicationId = detailRendererConfig.applicationId,
    rowId = detailRendererConfig.rowId,
    column = detailRendererConfig.column,
    cellContextType = cellContextType,
    json = json,
)

fun createButtonComposableDetailViewCallbacks(
    logCellButtonFieldClickCallback: LogCellButtonFieldClickCallbackUseCase,
    applicationId: ApplicationId,
    rowId: RowId,
    column: Column,
    cellContextType: CellContextType,
    json: Json
): ButtonComposableDetailViewCallbacks = object : ButtonComposableDetailViewCallbacks {
    override val typeOptions: ColumnTypeOptions? = column.typeOptions
    // A column without type options yields a null action type, which getAdapterByActionType maps
    // to NotSupportedActionAdapter.
    override val actionType: String? = typeOptions?.actionType
    // When no static variant is set, null is passed to getButtonFieldVariant.
    override val buttonVariant: ButtonFieldVariant =
        getButtonFieldVariant(typeOptions?.variant?.staticVariant)
    // The adapter is chosen once per callbacks object from the action type, so every button
    // rendered with this object uses the same adapter.
    override val actionAdapter: IButtonTypeActionAdapter = getAdapterByActionType(actionType)

    @Composable
    override fun getButtonCellValue(cellValueWithUpdateSource: CellValueWithUpdateSource): State<ButtonCellValue> {
        val cellValue = cellValueWithUpdateSource.value
        // Remembered per raw cell value: when the value changes, a new derived state is built that
        // parses it into a ButtonCellValue with the factory's Json instance.
        return remember(cellValue) {
            derivedStateOf { with(ButtonColumnDataProvider) { cellValueWithUpdateSource.value.getButtonCellValue(json) } }
        }
    }

    override fun logButtonClick(cellValue: ButtonCellValue) {
        // The row id is sent in its string form. The application id, column and context type are
        // the values captured by the factory.
        logCellButtonFieldClickCallback(
            applicationId = applicationId,
            rowId = rowId.stringValue,
            column = column,
            cellContextType = cellContextType,
            cellValue = cellValue,
        )
    }
}
