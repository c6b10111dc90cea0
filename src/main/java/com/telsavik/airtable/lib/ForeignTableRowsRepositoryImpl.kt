/*
 * Implements ForeignTableRowsRepository over AirtableHttpClient and holds no state beyond that
 * client. Each Rx method wraps its suspend counterpart in rxSingle. Both name-search paths go
 * through the private suspendGetRowsMatchingName, which builds the optional foreign key cell,
 * calls getRowsMatchingName with fixed defaults and converts the reply with toAppModel. The two
 * filter methods call their own client endpoints and convert the reply the same way, passing the
 * application ID, search string, offset and table ID along with it.
 */
package com.telsavik.airtable.lib

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.model.adapter.modeladapters.toAppModel
import com.telsavik.airtable.model.lib.api.ForeignKeyRowsRequestObject
import com.telsavik.airtable.model.lib.api.response.ForeignTableRowsResponse
import com.telsavik.http.lib.client.AirtableHttpClient
import com.telsavik.http.lib.client.params.ApplicationReadRowsMatchingNameParams
import com.telsavik.http.lib.client.params.ForForeignKeyData
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.query.ApiQueryFiltersSpec
import com.telsavik.http.models.query.ApiQuerySpec
import dagger.Reusable
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxSingle

/**
 * Lets Dagger reuse one instance across injections; this works because the only field is the
 * injected client.
 */
@Reusable
class ForeignTableRowsRepositoryImpl @Inject constructor(
    private val airtableHttpClient: AirtableHttpClient,
) : ForeignTableRowsRepository {
    /**
     * rxSingle is cold: the suspend call starts on each subscription, and an exception it throws
     * reaches the subscriber as onError.
     */
    override fun getForeignTableRow(requestObject: ForeignKeyRowsRequestObject): Single<ForeignTableRowsResponse> =
        rxSingle { suspendGetForeignTableRow(requestObject) }

    override suspend fun suspendGetForeignTableRow(requestObject: ForeignKeyRowsRequestObject): ForeignTableRowsResponse {
        // Held in a local so that the null check done by ?.let below covers the same value used
        // inside the lambda.
        val rowId = requestObject.rowId
        // No rowIdsToIgnore is passed, so the helper's default of null is sent. Example: rowId r1
        // with columnId c1 gives ForeignKeyCell(r1, c1), while a null rowId gives no cell.
        return suspendGetRowsMatchingName(
            applicationId = requestObject.applicationId,
            foreignTableId = requestObject.tableId,
            searchString = requestObject.searchString,
            offset = requestObject.offset,
            forForeignKeyCell = rowId?.let { ApplicationReadRowsMatchingNameParams.ForeignKeyCell(rowId, requestObject.columnId) },
        )
    }

    /**
     * Same wrapping as getForeignTableRow; the arguments are forwarded in the order they are
     * declared.
     */
    override fun searchForeignTableRows(
        applicationId: ApplicationId,
        rowId: RowId?,
        columnId: ColumnId,
        foreignTableId: TableId,
        searchString: String,
        rowIdsToIgnore: List<RowId>,
        offset: Int
    ): Single<ForeignTableRowsResponse> =
        rxSingle { suspendSearchForeignTableRows(applicationId, rowId, columnId, foreignTableId, searchString, rowIdsToIgnore, offset) }

    /**
     * Differs from suspendGetForeignTableRow by forwarding rowIdsToIgnore, so an empty list is
     * sent as an empty list, not as null.
     */
    override suspend fun suspendSearchForeignTableRows(
        applicationId: ApplicationId,
        rowId: RowId?,
        columnId: ColumnId,
        foreignTableId: TableId,
        searchString: String,
        rowIdsToIgnore: List<RowId>,
        offset: Int,
    ): ForeignTableRowsResponse = suspendGetRowsMatchingName(
        applicationId = applicationId,
        foreignTableId = foreignTableId,
        searchString = searchString,
        offset = offset,
        rowIdsToIgnore = rowIdsToIgnore,
        forForeignKeyCell = rowId?.let { ApplicationReadRowsMatchingNameParams.ForeignKeyCell(rowId, columnId) },
    )

    /**
     * No caller in this class overrides limit, includeColumnData or returnOnlyPrimaryColumn. Every
     * request therefore asks for up to 20 rows with column data and all columns included.
     */
    private suspend fun suspendGetRowsMatchingName(
        applicationId: ApplicationId,
        foreignTableId: TableId,
        searchString: String,
        rowIdsToIgnore: List<RowId>? = null,
        offset: Int,
        forForeignKeyCell: ApplicationReadRowsMatchingNameParams.ForeignKeyCell?,
        limit: Int = 20,
        includeColumnData: Boolean = true,
        returnOnlyPrimaryColumn: Boolean = false,
    ): ForeignTableRowsResponse {
        // The client receives the IDs as plain strings, while toAppModel gets the typed IDs, the
        // search string and the offset alongside the raw reply.
        return toAppModel(airtableHttpClient.getRowsMatchingName(
            applicationId = applicationId.stringValue,
            tableId = foreignTableId.stringValue,
            searchString = searchString,
            limit = limit,
            offset = offset,
            includeColumnData = includeColumnData,
            returnOnlyPrimaryColumn = returnOnlyPrimaryColumn,
            rowIdsToIgnore = rowIdsToIgnore,
            forForeignKeyCell = forForeignKeyCell,
        ),
            applicationId = applicationId,
            searchString = searchString,
            offset = offset,
            tableId = foreignTableId,
        )
    }

    /**
     * Passes the typed IDs and the caller's limit straight to the client, without the defaults
     * used by the name search.
     */
    override suspend fun searchForeignTableRowsWithFilters(
        applicationId: ApplicationId,
        foreignTableId: TableId,
        searchString: String,
        forForeignKeyData: ForForeignKeyData,
        columnIds: List<ColumnId>,
        filters: ApiQueryFiltersSpec,
        limit: Int,
        offset: Int,
        pagesContext: ApiPagesContext
    ): ForeignTableRowsResponse {
        // The reply is converted only after this suspend call returns; an exception it throws
        // propagates unchanged to the caller.
        val response = airtableHttpClient.listRowsMatchingNameAndFilters(
            applicationId = applicationId,
            tableId = foreignTableId,
            searchString = searchString,
            limit = limit,
            offset = offset,
            columnIds = columnIds,
            forForeignKeyData = forForeignKeyData,
            filters = filters,
            pagesContext = pagesContext,
        )

        return toAppModel(
            response,
            applicationId,
            searchString,
            offset,
            foreignTableId
        )
    }

    /**
     * Of all the IDs, only columnId is unwrapped to its string value before it reaches the client.
     */
    override suspend fun listForeignKeyRowsMatchingNameAndFilters(
        applicationId: ApplicationId,
        tableId: TableId,
        searchString: String,
        limit: Int,
        offset: Int,
        columnId: ColumnId,
        forForeignKeyData: ForForeignKeyData,
        filters: List<ApiQuerySpec>,
        pagesContext: ApiPagesContext
    ): ForeignTableRowsResponse {
        val response = airtableHttpClient.listForeignKeyRowsMatchingNameAndFilters(
            applicationId = applicationId,
            tableId = tableId,
            searchString = searchString,
            limit = limit,
            offset = offset,
            columnId = columnId.stringValue,
            filters = filters,
            pagesContext = pagesContext,
        )

        // Uses the same conversion as the other filter search, so both methods build the response
        // from the same inputs.
        return toAppModel(
            response,
            applicationId,
            searchString,
            offset,
            tableId,
        )
    }
}
