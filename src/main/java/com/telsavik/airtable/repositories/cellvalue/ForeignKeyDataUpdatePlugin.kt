/*
 * Adds and removes linked-record entries in a foreign-key cell. Adding turns the foreign row id
 * and display name into an ApiForeignRecord JSON element. That element goes to
 * ArrayTypeDataUpdatePlugin, either awaited or through its async call. Removing first updates
 * TableDataManager locally, then sends the removal through AirtableHttpClient. An
 * AirtableHttpException is published rather than thrown. The async removal launches the suspend
 * removal in userSessionScope, so it is not tied to the caller's coroutine.
 */
package com.telsavik.airtable.repositories.cellvalue

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher
import com.telsavik.http.lib.client.AirtableHttpClient
import com.telsavik.http.lib.client.AirtableHttpException
import com.telsavik.http.models.ApiForeignRecord
import com.telsavik.http.models.common.asApiOptional
import com.telsavik.http.models.interfaces.ApiPagesContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * Takes typed ids. It converts them with stringValue for ArrayTypeDataUpdatePlugin, while
 * TableDataManager and AirtableHttpClient receive some ids still typed.
 */
class ForeignKeyDataUpdatePlugin @Inject constructor(
    private val userSessionScope: CoroutineScope,
    private val arrayTypeDataUpdatePlugin: ArrayTypeDataUpdatePlugin,
    private val tableDataManager: TableDataManager,
    private val airtableHttpClient: AirtableHttpClient,
    private val genericHttpErrorPublisher: GenericHttpErrorPublisher,
    private val json: Json,
) : ForeignKeyDataUpdateDelegate {

    override suspend fun addForeignKeyItemToCell(
        applicationId: ApplicationId,
        tableId: TableId,
        rowId: RowId,
        columnId: ColumnId,
        foreignRowId: RowId,
        foreignRowDisplayName: String,
        pagesContext: ApiPagesContext?
    ) {
        // Both add variants build the element through the same helper, so suspend and async adds
        // send an identical payload for the same inputs.
        val apiForeignRecordJsonElement = apiForeignRecordJsonElement(foreignRowId, foreignRowDisplayName)
        arrayTypeDataUpdatePlugin.addItemToArrayTypeCell(
            applicationId = applicationId.stringValue,
            tableId = tableId.stringValue,
            rowId = rowId.stringValue,
            columnId = columnId.stringValue,
            item = apiForeignRecordJsonElement,
            pagesContext = pagesContext
        )
    }

    override fun addForeignKeyItemToCellAsync(
        applicationId: ApplicationId,
        tableId: TableId,
        rowId: RowId,
        columnId: ColumnId,
        foreignRowId: RowId,
        foreignRowDisplayName: String,
        pagesContext: ApiPagesContext?,
    ) {
        val apiForeignRecordJsonElement = apiForeignRecordJsonElement(foreignRowId, foreignRowDisplayName)
        arrayTypeDataUpdatePlugin.addItemToArrayTypeCellAsync(
            applicationId = applicationId.stringValue,
            tableId = tableId.stringValue,
            rowId = rowId.stringValue,
            columnId = columnId.stringValue,
            item = apiForeignRecordJsonElement,
            pagesContext = pagesContext
        )
    }

    override suspend fun removeForeignKeyItemFromCellById(
        applicationId: ApplicationId,
        tableId: TableId,
        rowId: RowId,
        columnId: ColumnId,
        foreignRowId: RowId,
        pagesContext: ApiPagesContext?
    ) {
        // Update local data first, then send the removal to the server.
        tableDataManager.removeForeignRecord(
            applicationId = applicationId,
            tableId = tableId.stringValue,
            rowId = rowId,
            columnId = columnId,
            foreignRowId = foreignRowId.stringValue
        )
        // The local removal has already happened and stays in place if the request fails. The
        // request names the cell by application, row and column only; tableId is used only for the
        // local update.
        try {
            airtableHttpClient.updateArrayTypeCellByRemovingItemById(
                applicationId = applicationId,
                rowId = rowId,
                columnId = columnId,
                itemId = foreignRowId.stringValue,
                pagesContext = pagesContext,
            )
        } catch (httpException: AirtableHttpException) {
            // Only AirtableHttpException is caught here. Any other exception reaches the suspend
            // caller or, for the async variant, userSessionScope.
            genericHttpErrorPublisher.publishHttpErrorAndLogIfNotTimeout(httpException)
        }
    }

    override fun removeForeignKeyItemFromCellByIdAsync(
        applicationId: ApplicationId,
        tableId: TableId,
        rowId: RowId,
        columnId: ColumnId,
        foreignRowId: RowId,
        pagesContext: ApiPagesContext?
    ) {
        // The returned Job is discarded, so the caller cannot await or cancel the removal. The
        // work runs as long as userSessionScope stays active.
        userSessionScope.launch {
            removeForeignKeyItemFromCellById(
                applicationId = applicationId,
                tableId = tableId,
                rowId = rowId,
                columnId = columnId,
                foreignRowId = foreignRowId,
                pagesContext = pagesContext,
            )
        }
    }

    private fun apiForeignRecordJsonElement(
        foreignRowId: RowId,
        foreignRowDisplayName: String
    ): JsonElement {
        // The display name is wrapped with asApiOptional to fit the record's optional field.
        // Encoding uses the ApiForeignRecord serializer rather than one for WithForeignRowId.
        return ApiForeignRecord.WithForeignRowId(
            foreignRowId = foreignRowId,
            foreignRowDisplayName = foreignRowDisplayName.asApiOptional()
        ).let { apiForeignRecord ->
            json.encodeToJsonElement(
                ApiForeignRecord.serializer(),
                apiForeignRecord
            )
        }
    }
}
