/*
 * Declares the row-level write operations that callers use without knowing how they reach the
 * server, and RecordAirtableHttpClientPlugin implements each of them over the core client. Every
 * method is suspending, takes the application id, and accepts a nullable pages context, which the
 * implementation sends as a header.
 */
package com.telsavik.http.lib.client.delegates

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.http.models.ApiPageNavigationDeeplink
import com.telsavik.http.models.ApiSelectChoice
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.row.RowCreateResponse
import kotlinx.serialization.json.JsonElement

interface RecordAirtableHttpClientDelegate {
    suspend fun updatePrimitiveCell(applicationId: ApplicationId, rowId: RowId, columnId: ColumnId, cellValue: JsonElement, pagesContext: ApiPagesContext?)
    /**
     * pageElementId may be null, and the implementation passes it through asApiOptional before it
     * goes into the request body.
     */
    suspend fun createChoiceAndUpdateCellInRow(applicationId: ApplicationId, rowId: RowId, columnId: ColumnId, pageElementId: LayoutNodeId.PageElementId?, choiceObj: ApiSelectChoice, pagesContext: ApiPagesContext?)
    suspend fun updateArrayTypeCellByAddingItem(applicationId: ApplicationId, rowId: RowId, columnId: ColumnId, item: JsonElement, pagesContext: ApiPagesContext?)
    suspend fun updateArrayTypeCellByRemovingItem(applicationId: ApplicationId, rowId: RowId, columnId: ColumnId, item: JsonElement, pagesContext: ApiPagesContext?)
    suspend fun updateArrayTypeCellByRemovingItemById(applicationId: ApplicationId, rowId: RowId, columnId: ColumnId, itemId: String, pagesContext: ApiPagesContext?)
    /**
     * This is a batch edit scoped to one table. The outer map is keyed by row and each inner map
     * by column, and both a whole inner map and a single cell value may be null.
     */
    suspend fun updateCells(applicationId: ApplicationId, tableId: TableId, cellValuesByRowIdThenColumnId: Map<RowId, Map<ColumnId, JsonElement?>?>, pagesContext: ApiPagesContext?)
    suspend fun deleteRow(applicationId: ApplicationId, rowId: RowId, pagesContext: ApiPagesContext?)
    /**
     * The caller chooses the new row's id. The result is declared nullable here, but the plugin's
     * override narrows it to a non-null response.
     */
    suspend fun createRow(applicationId: ApplicationId, tableId: TableId, rowId: RowId, cellValuesByColumnId: Map<ColumnId, JsonElement?>?, pagesContext: ApiPagesContext?, pageNavigationDeeplink: ApiPageNavigationDeeplink?): RowCreateResponse?
}
