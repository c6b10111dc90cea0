/*
 * Adds a new select choice to a column and sets it in one row's cell, locally first and then on
 * the server. The local column config gets the choice, and the local cell gets its id, before the
 * HTTP call runs. If the call throws AirtableHttpException, the config and the cell are rolled
 * back and the error is published. The string overload builds a SelectChoice and hands it to the
 * SelectChoice overload. All the work runs in userSessionScope, so both public methods return
 * before any of it is done.
 */
package com.telsavik.airtable.repositories.cellvalue

import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageElementId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.interfaces.usecase.IsArrayTypeUseCase
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.model.adapter.modeladapters.toApiModel
import com.telsavik.airtable.model.lib.api.SelectChoice
import com.telsavik.airtable.model.lib.api.SelectItemColor
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.http.lib.client.AirtableHttpClient
import com.telsavik.http.lib.client.AirtableHttpException
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.airtable.core.lib.basevalues.asModelId
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

/**
 * Holds no mutable state of its own, so Dagger may share one instance between callers.
 */
@Reusable
class SelectsDataUpdatePlugin @Inject constructor(
    private val userSessionScope: CoroutineScope,
    private val isArrayType: IsArrayTypeUseCase,
    private val airtableHttpClient: AirtableHttpClient,
    private val rowRepository: RowRepository,
    private val columnRepository: ColumnRepository,
    private val localCellValueRepository: LocalCellValueRepository,
    private val genericHttpErrorPublisher: GenericHttpErrorPublisher,
) : SelectsDataUpdateDelegate {

    /**
     * This variant requires a non-null pageElementId and pagesContext and turns the color into its
     * serialized name.
     */
    override fun createChoiceAndUpdateCellInRow(
        applicationId: String,
        tableId: String,
        rowId: String,
        columnId: String,
        newSelectChoiceName: String,
        newSelectChoiceColor: SelectItemColor,
        pageElementId: String,
        pagesContext: ApiPagesContext,
    ) {
        // The id is made here, on the client, so the same id is used in the column config, the
        // cell value, the server payload and the rollback.
        val newChoice = SelectChoice(
            id = AirtableElementUtils.generateChoiceId(),
            name = newSelectChoiceName,
            color = newSelectChoiceColor.serializedName,
        )
        createChoiceAndUpdateCellInRow(
            applicationId = applicationId,
            tableId = tableId,
            rowId = rowId,
            columnId = columnId,
            newSelectChoice = newChoice,
            pageElementId = pageElementId,
            pagesContext = pagesContext,
        )
    }

    /**
     * Here pageElementId and pagesContext may be null; a null pageElementId is sent to the server
     * as null.
     */
    override fun createChoiceAndUpdateCellInRow(
        applicationId: String,
        tableId: String,
        rowId: String,
        columnId: String,
        newSelectChoice: SelectChoice,
        pageElementId: String?,
        pagesContext: ApiPagesContext?,
    ) {
        // These shadow the string parameters with typed ids for the repository and HTTP calls
        // below.
        val applicationId = applicationId.asModelId<ApplicationId>()
        val tableId = tableId.asModelId<TableId>()
        val rowId = rowId.asModelId<RowId>()
        val columnId = columnId.asModelId<ColumnId>()
        // If the column is missing, error() throws inside the coroutine before any local state is
        // changed.
        userSessionScope.launch {
            val column = columnRepository.suspendGetColumn(applicationId, columnId)
                ?: error("Column must exist when this method is called")
            // Example: choices {a}, order [a], new choice b gives choices {a, b} and order [a, b].
            // If typeOptions is null, the result is null and the choice is not recorded.
            val newColumnTypeOptions = column.typeOptions?.copy(
                choices = (column.typeOptions?.choices ?: mapOf()) + (newSelectChoice.id to newSelectChoice),
                choiceOrder = (column.typeOptions?.choiceOrder ?: listOf()) + (newSelectChoice.id)
            )
            columnRepository.updateColumn(
                applicationId = applicationId,
                columnId = columnId,
                column = column.copy(
                    typeOptions = newColumnTypeOptions,
                ),
            )
            // The check uses the column as read before the update, and it decides below whether
            // the id is added to an array or replaces the whole cell.
            val isArrayType = isArrayType(column)
            // This is read before the local write so a failed request can restore it. Only the
            // non-array rollback path uses it.
            val previousCellValue = rowRepository.getCellValue(applicationId.stringValue, rowId.stringValue, columnId.stringValue)
            setLocalCellValueForNewChoice(
                applicationId,
                tableId,
                rowId,
                columnId,
                newSelectChoice,
                isArrayType,
                pagesContext,
            )
            // Only AirtableHttpException triggers the rollback below.
            try {
                airtableHttpClient.createChoiceAndUpdateCellInRow(
                    applicationId = applicationId,
                    rowId = rowId,
                    columnId = columnId,
                    pageElementId = pageElementId?.asModelId(),
                    choiceObj = newSelectChoice.toApiModel(),
                    pagesContext = pagesContext,
                )
            } catch (httpError: AirtableHttpException) {
                // The rollback runs before the error is published, so local state is reverted by
                // the time the error is reported.
                rewindOnFailure(
                    applicationId,
                    tableId,
                    rowId,
                    columnId,
                    pagesContext,
                    isArrayType,
                    newSelectChoice.id,
                    previousCellValue,
                )
                // Whether the error is published depends on its kind, as the method name states.
                genericHttpErrorPublisher.publishHttpErrorAndLogIfNotTimeout(httpError)
            }
        }
    }

    /**
     * Removes the choice from the column config, then reverts the cell. For array cells it removes
     * just the new id, so other items stay. For single-value cells it writes back
     * previousCellValue, which may be null.
     */
    private suspend fun rewindOnFailure(
        applicationId: ApplicationId,
        tableId: TableId,
        rowId: RowId,
        columnId: ColumnId,
        pagesContext: ApiPagesContext?,
        isArrayTypeColumn: Boolean,
        newSelectChoiceId: String,
        previousCellValue: JsonElement?,
    ) = removeColumnConfigChoiceLocal(
        columnId,
        newSelectChoiceId,
        applicationId
    ).also {
        // This must match the branch taken in setLocalCellValueForNewChoice, or the rollback would
        // not undo the optimistic write.
        if (isArrayTypeColumn) {
            localCellValueRepository.removeItemFromArrayTypeCell(
                applicationId.stringValue,
                tableId.stringValue,
                rowId.stringValue,
                columnId.stringValue,
                JsonPrimitive(newSelectChoiceId),
                pagesContext,
            )
        } else {
            localCellValueRepository.setPrimitiveCellValue(
                applicationId.stringValue,
                tableId.stringValue,
                rowId.stringValue,
                columnId.stringValue,
                pagesContext,
                previousCellValue,
            )
        }
    }

    /**
     * For array columns the id is appended to the existing items. For other columns it replaces
     * the cell value outright.
     */
    private suspend fun setLocalCellValueForNewChoice(
        applicationId: ApplicationId,
        tableId: TableId,
        rowId: RowId,
        columnId: ColumnId,
        newSelectChoice: SelectChoice,
        isArrayTypeColumn: Boolean,
        pagesContext: ApiPagesContext?,
    ) {
        if (isArrayTypeColumn) {
            localCellValueRepository.addItemToArrayTypeCell(
                applicationId.stringValue,
                tableId.stringValue,
                rowId.stringValue,
                columnId.stringValue,
                JsonPrimitive(newSelectChoice.id),
                pagesContext,
            )
        } else {
            localCellValueRepository.setPrimitiveCellValue(
                applicationId.stringValue,
                tableId.stringValue,
                rowId.stringValue,
                columnId.stringValue,
                pagesContext,
                JsonPrimitive(newSelectChoice.id)
            )
        }
    }

    /**
     * Reads the column again instead of reusing the earlier copy, so it starts from the current
     * local config. If the column is gone, nothing is done.
     */
    private suspend fun removeColumnConfigChoiceLocal(
        columnId: ColumnId,
        choiceId: String,
        applicationId: ApplicationId
    ) {
        val column = columnRepository.suspendGetColumn(applicationId, columnId) ?: return
        // Each filter drops every entry equal to choiceId. A null choices map or a null
        // choiceOrder list stays null.
        val updatedTypeOptions: ColumnTypeOptions? = column.typeOptions?.let { typeOptions ->
            typeOptions.copy(
                choices = typeOptions.choices?.filter { (key, _) ->
                    key != choiceId
                },
                choiceOrder = typeOptions.choiceOrder?.filter { id ->
                    id != choiceId
                },
            )
        }
        // This writes the column back even when typeOptions was null and nothing was filtered.
        columnRepository.updateColumn(
            applicationId = applicationId,
            columnId = columnId,
            column = column.copy(
                typeOptions = updatedTypeOptions
            )
        )
    }

}
