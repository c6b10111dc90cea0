/*
 * Sends a button's column updates for one row to the server and, on success, mirrors them into
 * local table data. The invoke operator resolves the row id from the page outputs, builds a
 * column-to-value map and calls updateCells. It then hands the same map to updateLocalRowState,
 * which looks up each column's type to flag rich text. On an AirtableHttpException the error is
 * published and false is returned.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers

import com.telsavik.airtable.core.lib.basevalues.ApplicationId

import com.telsavik.airtable.android.core.lib.utils.filterNotNullKeys
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.http.lib.client.AirtableHttpClient
import com.telsavik.http.lib.client.AirtableHttpException
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.interfaces.ApiRowPageElementInput
import com.telsavik.http.models.interfaces.buttons.ApiButtonPageElementColumnUpdateAction
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import javax.inject.Inject

/**
 * Performs the "update a row" button action for a single input and output-mapped row.
 *
 * @return true if the update was performed, false if it was a no-op (e.g. a required input was missing)
 * or the request failed. Network failures are surfaced to the user via [GenericHttpErrorPublisher].
 */
class UpdateRowButtonActionUseCase @Inject constructor(
    private val tableDataManager: TableDataManager,
    private val columnRepository: ColumnRepository,
    private val httpClient: AirtableHttpClient,
    private val genericHttpErrorPublisher: GenericHttpErrorPublisher,
) {
    suspend operator fun invoke(
        applicationId: String,
        pageBundleId: String,
        pageId: String,
        rowInput: ApiRowPageElementInput?,
        columnUpdateSet: List<ApiButtonPageElementColumnUpdateAction>,
        rowIdOutputs: Map<PageElementOutputId, RowId>,
    ): Boolean {
        // Returns false without sending any request when there is no row input.
        val input = rowInput ?: return false
        // The page outputs must hold a row for the input's output id; otherwise nothing is sent
        // and the result is false.
        val rowId = rowIdOutputs[input.outputId]?.value ?: return false
        // associate keeps the last value when two updates share a column id. For example, updates
        // to column A with 1 and then 2 yield A mapped to 2.
        val cellValuesByColumnId = columnUpdateSet.associate { update ->
            update.columnId to update.value
        }.filterNotNullKeys()

        try {
            httpClient.updateCells(
                applicationId = ApplicationId(applicationId),
                tableId = input.tableId,
                cellValuesByRowIdThenColumnId = mapOf(RowId(rowId) to cellValuesByColumnId),
                pagesContext = ApiPagesContext.create(pageId = pageId, pageBundleId = pageBundleId),
            )
            // Runs only after updateCells returns, so a failed request leaves local table data
            // untouched.
            updateLocalRowState(applicationId, input.tableId.stringValue, rowId, cellValuesByColumnId)
            return true
        } catch (ex: AirtableHttpException) {
            // Only AirtableHttpException is caught here; any other exception propagates to the
            // caller.
            genericHttpErrorPublisher.publishHttpErrorAndLogIfNotTimeout(ex)
            return false
        }
    }

    /**
     * Applies the same cell updates locally so the table data reflects the new values immediately.
     */
    private fun updateLocalRowState(
        applicationId: String,
        tableId: String,
        rowId: String,
        cellValuesByColumnId: Map<ColumnId, JsonElement?>,
    ) {
        // A null value is written locally as JsonNull. Each column triggers its own repository
        // lookup to decide isRichText.
        cellValuesByColumnId.forEach { (columnId, value) ->
            tableDataManager.replaceCellValue(
                applicationId = ApplicationId(applicationId),
                tableId = tableId,
                rowId = RowId(rowId),
                columnId = columnId,
                value = value ?: JsonNull,
                isFromOwnClient = true,
                isRichText = isRichTextColumn(applicationId, columnId),
            )
        }
    }

    private fun isRichTextColumn(applicationId: String, columnId: ColumnId): Boolean {
        val column = columnRepository.getColumn(ApplicationId(applicationId), columnId)
        // A column the repository cannot find yields null here, so it is treated as not rich text.
        return column?.type == ColumnType.RICH_TEXT
    }
}
