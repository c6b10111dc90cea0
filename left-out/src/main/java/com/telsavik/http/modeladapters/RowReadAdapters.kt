/*
 * Turns two kinds of row-search response into one ForeignTableRowsResponse. The two builders have
 * the same body. The search string and offset come from the caller rather than the response, so
 * the result records which request page it answers. Rows, the more-results flag, columns and
 * column order come from the payload.
 */
package com.telsavik.http.modeladapters

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.model.lib.api.response.ForeignTableRowsResponse
import com.telsavik.http.models.ApiApplicationReadRowsMatchingNamesResponse
import com.telsavik.http.models.ApiColumnVisibilityObject
import com.telsavik.http.models.ApiTableListRowsMatchingNameAndFiltersResponse

/**
 * Column ids stay as map keys, and each column is converted with the caller's applicationId and
 * tableId. columnOrder keeps the order the response gave.
 */
internal fun toAppModel(
  response: ApiApplicationReadRowsMatchingNamesResponse,
  applicationId: ApplicationId,
  searchString: String,
  offset: Int,
  tableId: TableId,
) = ForeignTableRowsResponse(
  searchString = searchString,
  offset = offset,
  rows = response.rowResults.map { toAppModel(it) },
  hasMoreResults = response.hasMoreResults,
  columnsById = response.columnsById
    .mapValues { (_, column) ->
      column.toAppModel(applicationId = applicationId, tableId = tableId)
    },
  columnOrder = response.columnOrder.map(ApiColumnVisibilityObject::toAppModel),
)

/**
 * Identical to the application-level overload; only the response type differs.
 */
internal fun toAppModel(
  response: ApiTableListRowsMatchingNameAndFiltersResponse,
  applicationId: ApplicationId,
  searchString: String,
  offset: Int,
  tableId: TableId,
) = ForeignTableRowsResponse(
  searchString = searchString,
  offset = offset,
  rows = response.rowResults.map { toAppModel(it) },
  hasMoreResults = response.hasMoreResults,
  columnsById = response.columnsById
    .mapValues { (_, column) ->
      column.toAppModel(applicationId = applicationId, tableId = tableId)
    },
  columnOrder = response.columnOrder.map(ApiColumnVisibilityObject::toAppModel),
)
