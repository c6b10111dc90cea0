/*
 * Turns each row and cell edit into one POST on the shared core client. Every method builds the
 * same headers (application id plus pages context), encodes a small params object with the core
 * client's own Json instance, and marks the call sequential. The id that names the target goes
 * into the path, and the remaining arguments, when there are any, go into the body. All methods
 * except createRow use makeRequestWithoutResponse. createRow is the only one that decodes a reply,
 * which it unwraps from a CRUD response wrapper.
 */
package com.telsavik.http.lib.client.delegates

import kotlinx.serialization.serializer
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.http.lib.client.CoreAirtableHttpClient
import com.telsavik.http.lib.client.applicationIdHeader
import com.telsavik.http.lib.client.pagesContextHeader
import com.telsavik.http.lib.client.params.CreateChoiceAndUpdateCellInRowParams
import com.telsavik.http.lib.client.params.RowCreateParams
import com.telsavik.http.lib.client.params.UpdateArrayTypeCellByAddingItemParams
import com.telsavik.http.lib.client.params.UpdateArrayTypeCellByRemovingItemByIdParams
import com.telsavik.http.lib.client.params.UpdateArrayTypeCellByRemovingItemParams
import com.telsavik.http.lib.client.params.UpdateCellsParams
import com.telsavik.http.lib.client.params.UpdatePrimitiveCellParams
import com.telsavik.http.models.ApiCrudResponseWrapper
import com.telsavik.http.models.ApiPageNavigationDeeplink
import com.telsavik.http.models.ApiSelectChoice
import com.telsavik.http.models.common.asApiOptional
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.row.RowCreateResponse
import io.ktor.http.HttpMethod
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.JsonElement

/**
 * The class has no state apart from the injected core client. That client's json instance encodes
 * every body, so the bodies follow the client's own serialization settings.
 */
class RecordAirtableHttpClientPlugin(
    private val coreAirtableHttpClient: CoreAirtableHttpClient,
) : RecordAirtableHttpClientDelegate {

    override suspend fun updatePrimitiveCell(
        applicationId: ApplicationId,
        rowId: RowId,
        columnId: ColumnId,
        cellValue: JsonElement,
        pagesContext: ApiPagesContext?,
    ) {
        // The headers are merged with Map plus, so if both helpers ever produced the same key, the
        // pages context value would win. The row id is interpolated through its string form. For
        // example, a row that prints as r1 gives the path row/r1/updatePrimitiveCell, and the body
        // carries the column id and the raw JSON value.
        coreAirtableHttpClient.makeRequestWithoutResponse(
            requestMethod = HttpMethod.Post,
            requestPath = "row/$rowId/updatePrimitiveCell",
            isSequential = true,
            headers = applicationIdHeader(applicationId) + pagesContextHeader(pagesContext),
            stringifiedObjectParamsJson = coreAirtableHttpClient.json.encodeToString(
                UpdatePrimitiveCellParams(columnId, cellValue)
            ),
        )
    }

    override suspend fun createChoiceAndUpdateCellInRow(applicationId: ApplicationId, rowId: RowId, columnId: ColumnId, pageElementId: LayoutNodeId.PageElementId?, choiceObj: ApiSelectChoice, pagesContext: ApiPagesContext?) {
        // Unlike the row endpoints, this one is addressed by column. The row id, the new choice
        // object and the wrapped page element id all travel in the body.
        coreAirtableHttpClient.makeRequestWithoutResponse(
            requestMethod = HttpMethod.Post,
            requestPath = "column/$columnId/createChoiceAndUpdateCellInRow",
            isSequential = true,
            headers = applicationIdHeader(applicationId) + pagesContextHeader(pagesContext),
            stringifiedObjectParamsJson = coreAirtableHttpClient.json.encodeToString(
                CreateChoiceAndUpdateCellInRowParams(choiceObj, rowId, pageElementId.asApiOptional())
            ),
        )
    }

    override suspend fun updateArrayTypeCellByAddingItem(applicationId: ApplicationId, rowId: RowId, columnId: ColumnId, item: JsonElement, pagesContext: ApiPagesContext?) {
        // Only the single element to add is sent, next to the column id, not the whole array. The
        // row is named in the path.
        coreAirtableHttpClient.makeRequestWithoutResponse(
            requestMethod = HttpMethod.Post,
            requestPath = "row/$rowId/updateArrayTypeCellByAddingItem",
            isSequential = true,
            headers = applicationIdHeader(applicationId) + pagesContextHeader(pagesContext),
            stringifiedObjectParamsJson = coreAirtableHttpClient.json.encodeToString(
                UpdateArrayTypeCellByAddingItemParams(columnId, item)
            ),
        )
    }

    override suspend fun updateArrayTypeCellByRemovingItem(applicationId: ApplicationId, rowId: RowId, columnId: ColumnId, item: JsonElement, pagesContext: ApiPagesContext?) {
        // This removes by value: the item's JSON identifies the element. The ById variant below
        // sends a string id instead.
        coreAirtableHttpClient.makeRequestWithoutResponse(
            requestMethod = HttpMethod.Post,
            requestPath = "row/$rowId/updateArrayTypeCellByRemovingItem",
            isSequential = true,
            headers = applicationIdHeader(applicationId) + pagesContextHeader(pagesContext),
            stringifiedObjectParamsJson = coreAirtableHttpClient.json.encodeToString(
                UpdateArrayTypeCellByRemovingItemParams(columnId, item)
            ),
        )
    }

    override suspend fun updateArrayTypeCellByRemovingItemById(applicationId: ApplicationId, rowId: RowId, columnId: ColumnId, itemId: String, pagesContext: ApiPagesContext?) {
        // It uses the same path pattern and headers as the value-based removal, but the body holds
        // the element's string id.
        coreAirtableHttpClient.makeRequestWithoutResponse(
            requestMethod = HttpMethod.Post,
            requestPath = "row/$rowId/updateArrayTypeCellByRemovingItemById",
            isSequential = true,
            headers = applicationIdHeader(applicationId) + pagesContextHeader(pagesContext),
            stringifiedObjectParamsJson = coreAirtableHttpClient.json.encodeToString(
                UpdateArrayTypeCellByRemovingItemByIdParams(columnId, itemId)
            ),
        )
    }

    override suspend fun updateCells(
        applicationId: ApplicationId,
        tableId: TableId,
        cellValuesByRowIdThenColumnId: Map<RowId, Map<ColumnId, JsonElement?>?>,
        pagesContext: ApiPagesContext?
    ) {
        // This is the only table-scoped write here, so one request carries edits for many rows.
        // For example, {r1: {c1: 5}, r2: {c1: 7}} updates two rows in a single call. The second
        // params argument is always sent as an empty map.
        coreAirtableHttpClient.makeRequestWithoutResponse(
            requestMethod = HttpMethod.Post,
            requestPath = "table/$tableId/updateCells",
            isSequential = true,
            headers = applicationIdHeader(applicationId) + pagesContextHeader(pagesContext),
            stringifiedObjectParamsJson = coreAirtableHttpClient.json.encodeToString(
                UpdateCellsParams(cellValuesByRowIdThenColumnId, emptyMap())
            ),
        )
    }

    override suspend fun deleteRow(
        applicationId: ApplicationId,
        rowId: RowId,
        pagesContext: ApiPagesContext?,
    ) {
        // No body is sent: the row id in the path and the headers are all the endpoint gets.
        coreAirtableHttpClient.makeRequestWithoutResponse(
            requestMethod = HttpMethod.Post,
            requestPath = "row/$rowId/destroy",
            isSequential = true,
            headers = applicationIdHeader(applicationId) + pagesContextHeader(pagesContext),
        )
    }

    /**
     * The override returns a non-null value even though the interface declares a nullable one,
     * which Kotlin allows. The caller's row id goes into the path, while the table id and the
     * optional cell values and deeplink go into the body, with the last two wrapped by
     * asApiOptional. The reply is decoded as ApiCrudResponseWrapper, and only its data field is
     * returned.
     */
    override suspend fun createRow(
        applicationId: ApplicationId,
        tableId: TableId,
        rowId: RowId,
        cellValuesByColumnId: Map<ColumnId, JsonElement?>?,
        pagesContext: ApiPagesContext?,
        pageNavigationDeeplink: ApiPageNavigationDeeplink?
    ): RowCreateResponse = coreAirtableHttpClient.makeRequest(
        requestMethod = HttpMethod.Post,
        requestPath = "row/$rowId/create",
        isSequential = true,
        headers = applicationIdHeader(applicationId) + pagesContextHeader(pagesContext),
        stringifiedObjectParamsJson = coreAirtableHttpClient.json.encodeToString(
            RowCreateParams(
                tableId = tableId,
                cellValuesByColumnId = cellValuesByColumnId.asApiOptional(),
                pageNavigationDeepLink = pageNavigationDeeplink.asApiOptional()
            )
        ),
        deserializationStrategy = serializer<ApiCrudResponseWrapper<RowCreateResponse>>(),
    ).data
}
