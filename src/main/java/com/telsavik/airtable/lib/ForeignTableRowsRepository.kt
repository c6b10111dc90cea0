/*
 * Declares the read side for rows of a foreign table: searching them by a string, with or without
 * filters, and returning a ForeignTableRowsResponse. The two name-search operations each come as
 * an Rx Single method and a suspend method with the same arguments, so callers can pick either
 * style. The two filter-based operations are suspend only and also take a limit and an
 * ApiPagesContext for paging.
 */
package com.telsavik.airtable.lib

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.model.lib.api.ForeignKeyRowsRequestObject
import com.telsavik.airtable.model.lib.api.response.ForeignTableRowsResponse
import com.telsavik.http.lib.client.params.ForForeignKeyData
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.query.ApiQueryFiltersSpec
import com.telsavik.http.models.query.ApiQuerySpec
import io.reactivex.Single

interface ForeignTableRowsRepository {

    /**
     * Reads the rows of the foreign table whose name matches the search string.
     *   Query Params:
     *     foreignKeyCell: the rowId and columnId of the cell, sent when a rowId is given
     *     rowIdsToIgnore (optionally) the foreignRowIds that should be ignored in the response
     */
    fun getForeignTableRow(
        requestObject: ForeignKeyRowsRequestObject
    ): Single<ForeignTableRowsResponse>

    /**
     * Takes the same request object as getForeignTableRow but returns the response directly, so a
     * coroutine caller awaits it instead of subscribing to a Single.
     */
    suspend fun suspendGetForeignTableRow(
        requestObject: ForeignKeyRowsRequestObject
    ) : ForeignTableRowsResponse

    /**
     * Takes the request fields as separate arguments and adds rowIdsToIgnore; rowId may be null,
     * and in ForeignTableRowsRepositoryImpl a null rowId means no foreign key cell is sent with
     * the query.
     */
    fun searchForeignTableRows(
        applicationId: ApplicationId,
        rowId: RowId?,
        columnId: ColumnId,
        foreignTableId: TableId,
        searchString: String,
        rowIdsToIgnore: List<RowId>,
        offset: Int,
    ): Single<ForeignTableRowsResponse>

    suspend fun suspendSearchForeignTableRows(
        applicationId: ApplicationId,
        rowId: RowId?,
        columnId: ColumnId,
        foreignTableId: TableId,
        searchString: String,
        rowIdsToIgnore: List<RowId>,
        offset: Int,
    ) : ForeignTableRowsResponse

    /**
     * Unlike the name search, the caller supplies the page size through limit, picks the columns
     * through columnIds, and narrows rows with an ApiQueryFiltersSpec.
     */
    suspend fun searchForeignTableRowsWithFilters(
        applicationId: ApplicationId,
        foreignTableId: TableId,
        searchString: String,
        forForeignKeyData: ForForeignKeyData,
        columnIds: List<ColumnId>,
        filters: ApiQueryFiltersSpec,
        limit: Int,
        offset: Int,
        pagesContext: ApiPagesContext,
    ) : ForeignTableRowsResponse

    /**
     * Takes its filters as a list of ApiQuerySpec and a single columnId, not a filter spec and a
     * list of columns.
     */
    suspend fun listForeignKeyRowsMatchingNameAndFilters(
        applicationId: ApplicationId,
        tableId: TableId,
        searchString: String,
        limit: Int,
        offset: Int,
        columnId: ColumnId,
        forForeignKeyData: ForForeignKeyData,
        filters: List<ApiQuerySpec>,
        pagesContext: ApiPagesContext,
    ) : ForeignTableRowsResponse
}

/**
 * Top-level private, so only code in this file can read it.
 */
private const val SEARCH_ROWS_LIMIT : Int  = 20
