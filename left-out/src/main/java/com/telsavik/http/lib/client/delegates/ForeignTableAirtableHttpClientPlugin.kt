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

/**
 * Each method issues one request through the shared core client and returns only the payload: the
 * CRUD wrapper is unwrapped with .data, so callers never see the wrapper type.
 */
class ForeignTableAirtableHttpClientPlugin internal constructor(
    private val coreAirtableHttpClient: CoreAirtableHttpClient,
) : ForeignTableAirtableHttpClientDelegate {

    /**
     * Takes plain String ids, unlike the other two methods. The application id is sent twice, as
     * the X-Airtable-Application-Id header and as an applicationId URL parameter, rather than
     * through applicationIdHeader(), and no generated request id or pages-context header is added.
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
    ): ApiApplicationReadRowsMatchingNamesResponse = coreAirtableHttpClient.makeRequest<ApplicationReadRowsMatchingNameParams, ApiCrudResponseWrapper<ApiApplicationReadRowsMatchingNamesResponse>>(
        method = HttpMethod.Post,
        path = "table/$tableId/getRowsMatchingName",
        enqueuedOnBackfill = false,
        headers = mapOf(
            "X-Airtable-Application-Id" to applicationId,
        ),
        requestBody = ApplicationReadRowsMatchingNameParams(
            searchString = searchString,
            limit = limit,
            offset = offset,
            includeColumnData = includeColumnData,
            returnOnlyPrimaryColumn = returnOnlyPrimaryColumn,
            rowIdsToIgnore = rowIdsToIgnore,
            forForeignKeyCell = forForeignKeyCell,
        ),
        urlParams = mapOf("applicationId" to applicationId),
    ).data

    /**
     * Sent as GET with a request body, so the params travel however the core client encodes a body
     * for GET. Field values are always requested keyed by name (returnFieldsByFieldId is pinned to
     * false), and filters is always present because it is non-null here.
     */
    override suspend fun listRowsMatchingNameAndFilters(
        applicationId: ApplicationId,
        tableId: TableId,
        searchString: String?,
        limit: Int,
        offset: Int,
        columnIds: List<ColumnId>?,
        forForeignKeyData: ForForeignKeyData?,
        filters: ApiQueryFiltersSpec,
        pagesContext: ApiPagesContext?,
    ): ApiTableListRowsMatchingNameAndFiltersResponse = coreAirtableHttpClient.makeRequest<ListRowsMatchingNameAndFiltersParams, ApiCrudResponseWrapper<ApiTableListRowsMatchingNameAndFiltersResponse>>(
        method = HttpMethod.Get,
        path = "table/$tableId/listRowsMatchingNameAndFilters",
        requestBody = ListRowsMatchingNameAndFiltersParams(
            forForeignKeyData = forForeignKeyData,
            searchString = searchString,
            columnIds = columnIds,
            limit = limit,
            offset = offset,
            filters = filters.asApiOptional(),
            returnFieldsByFieldId = false.asApiOptional(),
        ),
        urlParams = generatedRequestIdParameter(),
        headers = applicationId.applicationIdHeader() + pagesContext.pagesContextHeader(),
    ).data

    /**
     * Sent as POST, and sorts is always an empty list, so ordering is left to the server. A null
     * filters list is passed through asApiOptional(), so leaving it out is distinct from sending
     * an empty list.
     */
    override suspend fun listForeignKeyRowsMatchingNameAndFilters(
        applicationId: ApplicationId,
        tableId: TableId,
        searchString: String?,
        limit: Int,
        offset: Int,
        columnId: ColumnId,
        filters: List<ApiQuerySpec>?,
        pagesContext: ApiPagesContext?,
    ): ApiTableListRowsMatchingNameAndFiltersResponse = coreAirtableHttpClient.makeRequest<ListForeignKeyRowsMatchingNameAndFiltersParams, ApiCrudResponseWrapper<ApiTableListRowsMatchingNameAndFiltersResponse>>(
        method = HttpMethod.Post,
        path = "table/$tableId/listForeignKeyRowsMatchingNameAndFilters",
        requestBody = ListForeignKeyRowsMatchingNameAndFiltersParams(
            searchString = searchString,
            columnId = columnId,
            sorts = emptyList(),
            limit = limit,
            offset = offset,
            filters = filters.asApiOptional(),
        ),
        urlParams = generatedRequestIdParameter(),
        headers = applicationId.applicationIdHeader() + pagesContext.pagesContextHeader(),
    ).data

}
