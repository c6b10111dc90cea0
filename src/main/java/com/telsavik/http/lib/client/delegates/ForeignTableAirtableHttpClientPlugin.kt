/*
 * Sends the foreign-table row search requests for a table. Each method turns its arguments into a
 * params object, serializes it with the core client's json instance and hands it to
 * CoreAirtableHttpClient.makeRequest. Every method targets a path under table/{tableId}. Every
 * response is decoded as an ApiCrudResponseWrapper and only its data field is returned, so callers
 * never see the wrapper. getRowsMatchingName puts the application id in a literal header and in a
 * query parameter. The two list methods instead use the shared applicationIdHeader and
 * pagesContextHeader helpers plus a generated request id parameter. The class holds no state of
 * its own beyond the injected core client.
 */
package com.telsavik.http.lib.client.delegates

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.http.lib.client.CoreAirtableHttpClient
import com.telsavik.http.lib.client.applicationIdHeader
import com.telsavik.http.lib.client.generatedRequestIdParameter
import com.telsavik.http.lib.client.pagesContextHeader
import com.telsavik.http.lib.client.params.ApplicationReadRowsMatchingNameParams
import com.telsavik.http.lib.client.params.ForForeignKeyData
import com.telsavik.http.lib.client.params.ListForeignKeyRowsMatchingNameAndFiltersParams
import com.telsavik.http.lib.client.params.ListRowsMatchingNameAndFiltersParams
import com.telsavik.http.models.ApiApplicationReadRowsMatchingNamesResponse
import com.telsavik.http.models.ApiCrudResponseWrapper
import com.telsavik.http.models.ApiTableListRowsMatchingNameAndFiltersResponse
import com.telsavik.http.models.common.asApiOptional
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.query.ApiQueryFiltersSpec
import com.telsavik.http.models.query.ApiQuerySpec
import io.ktor.http.HttpMethod
import kotlinx.serialization.encodeToString
import kotlinx.serialization.serializer

/**
 * Implements ForeignTableAirtableHttpClientDelegate by handing all transport and JSON encoding to
 * the injected core client; the internal constructor means only code in the same module can create
 * one.
 */
class ForeignTableAirtableHttpClientPlugin internal constructor(
    private val coreAirtableHttpClient: CoreAirtableHttpClient,
) : ForeignTableAirtableHttpClientDelegate {

    /**
     * Sends a POST to table/{tableId}/getRowsMatchingName with isSequential false. Unlike the
     * other two methods it takes plain String ids and sends applicationId twice, as the
     * X-Airtable-Application-Id header and as an applicationId query parameter, with no
     * pages-context header and no generated request id. searchString becomes rowName in the body.
     * rowIdsToIgnore and forForeignKeyCell are passed through unchanged, null included. limit and
     * offset are copied as given, so limit 20 with offset 40 reaches the body as exactly those
     * numbers with no clamping or checks here.
     */
    override suspend fun getRowsMatchingName(
        applicationId: String,
        tableId: String,
        searchString: String,
        limit: Int,
        offset: Int,
        includeColumnData: Boolean,
        returnOnlyPrimaryColumn: Boolean,
        rowIdsToIgnore: List<RowId>?,
        forForeignKeyCell: ApplicationReadRowsMatchingNameParams.ForeignKeyCell?,
    ): ApiApplicationReadRowsMatchingNamesResponse = coreAirtableHttpClient.makeRequest(
        requestMethod = HttpMethod.Post,
        requestPath = "table/$tableId/getRowsMatchingName",
        isSequential = false,
        headers = mapOf(
            "X-Airtable-Application-Id" to applicationId,
        ),
        stringifiedObjectParamsJson = coreAirtableHttpClient.json.encodeToString(ApplicationReadRowsMatchingNameParams(
            rowName = searchString,
            limit = limit,
            offset = offset,
            includeColumnData = includeColumnData,
            returnOnlyPrimaryColumn = returnOnlyPrimaryColumn,
            rowIdsToIgnore = rowIdsToIgnore,
            forForeignKeyCell = forForeignKeyCell,
        )),
        parameters = mapOf("applicationId" to applicationId),
        deserializationStrategy = serializer<ApiCrudResponseWrapper<ApiApplicationReadRowsMatchingNamesResponse>>(),
    ).data

    /**
     * Sent as GET with a request body, so the params travel however the core client encodes a body
     * for GET. filters is always present because it is non-null here.
     */
    override suspend fun listRowsMatchingNameAndFilters(
        applicationId: ApplicationId,
        tableId: TableId,
        searchString: String,
        limit: Int,
        offset: Int,
        columnIds: List<ColumnId>?,
        forForeignKeyData: ForForeignKeyData?,
        filters: ApiQueryFiltersSpec,
        pagesContext: ApiPagesContext?,
    ): ApiTableListRowsMatchingNameAndFiltersResponse = coreAirtableHttpClient.makeRequest(
        requestMethod = HttpMethod.Get,
        requestPath = "table/$tableId/listRowsMatchingNameAndFilters",
        isSequential = false,
        stringifiedObjectParamsJson = coreAirtableHttpClient.json.encodeToString(ListRowsMatchingNameAndFiltersParams(
            forForeignKeyData = forForeignKeyData,
            rowName = searchString,
            columnIds = columnIds,
            limit = limit,
            offset = offset,
            filters = filters.asApiOptional(),
        )),
        parameters = generatedRequestIdParameter(),
        headers = applicationIdHeader(applicationId) + pagesContextHeader(pagesContext),
        deserializationStrategy = serializer<ApiCrudResponseWrapper<ApiTableListRowsMatchingNameAndFiltersResponse>>(),
    ).data

    /**
     * Sent as POST, with no rows to ignore. The filters list is passed through asApiOptional().
     */
    override suspend fun listForeignKeyRowsMatchingNameAndFilters(
        applicationId: ApplicationId,
        tableId: TableId,
        searchString: String,
        limit: Int,
        offset: Int,
        columnId: String,
        filters: List<ApiQuerySpec>,
        pagesContext: ApiPagesContext?,
    ): ApiTableListRowsMatchingNameAndFiltersResponse = coreAirtableHttpClient.makeRequest(
        requestMethod = HttpMethod.Post,
        requestPath = "table/$tableId/listForeignKeyRowsMatchingNameAndFilters",
        isSequential = true,
        stringifiedObjectParamsJson = coreAirtableHttpClient.json.encodeToString(ListForeignKeyRowsMatchingNameAndFiltersParams(
            rowName = searchString,
            columnId = ColumnId(columnId),
            rowIdsToIgnore = emptyList(),
            limit = limit,
            offset = offset,
            querySpecs = filters.asApiOptional(),
        )),
        parameters = generatedRequestIdParameter(),
        headers = applicationIdHeader(applicationId) + pagesContextHeader(pagesContext),
        deserializationStrategy = serializer<ApiCrudResponseWrapper<ApiTableListRowsMatchingNameAndFiltersResponse>>(),
    ).data

}
