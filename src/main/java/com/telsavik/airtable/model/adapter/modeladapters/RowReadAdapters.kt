/*
 * Builds a ForeignTableRowsResponse from either of two API row-search responses. The search string
 * and offset come from the caller, not from the response, and are echoed into the result. Rows,
 * columns and column order go through other toAppModel overloads. The column conversion receives
 * the raw application and table id values.
 */
package com.telsavik.airtable.model.adapter.modeladapters

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.model.lib.api.response.ForeignTableRowsResponse
import com.telsavik.http.models.ApiApplicationReadRowsMatchingNamesResponse
import com.telsavik.http.models.ApiTableListRowsMatchingNameAndFiltersResponse

/**
 * This handles the application-wide name search. Its body is identical to the table overload
 * below, so the two must change together.
 */
fun toAppModel(
    response: ApiApplicationReadRowsMatchingNamesResponse,
    applicationId: ApplicationId,
    searchString: String,
    offset: Int,
    tableId: TableId
): ForeignTableRowsResponse = ForeignTableRowsResponse(
    rowResults = response.rowResults.map { toAppModel(it) },
    searchString = searchString,
    offset = offset,
    hasMoreResults = response.hasMoreResults,
    columnsById = response.columnsById.mapValues { toAppModel(it.value, applicationId.value, tableId.value) },
    columnOrder = response.columnOrder.map { toAppModel(it) }
)


/**
 * This handles the table search by name and filters, using the same field mapping as the
 * application-wide overload.
 */
fun toAppModel(
    response: ApiTableListRowsMatchingNameAndFiltersResponse,
    applicationId: ApplicationId,
    searchString: String,
    offset: Int,
    tableId: TableId
): ForeignTableRowsResponse = ForeignTableRowsResponse(
    rowResults = response.rowResults.map { toAppModel(it) },
    searchString = searchString,
    offset = offset,
    hasMoreResults = response.hasMoreResults,
    columnsById = response.columnsById.mapValues { toAppModel(it.value, applicationId.value, tableId.value) },
    columnOrder = response.columnOrder.map { toAppModel(it) }
)
