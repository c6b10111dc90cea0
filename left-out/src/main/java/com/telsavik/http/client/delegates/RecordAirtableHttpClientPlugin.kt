/*
 * Sends row, cell and table edits to the server through the shared CoreAirtableHttpClient, each as
 * one POST whose response body is never read. Each method builds a path from the row, column or
 * table id it targets and marks the request raw. It sends the application id and pages context as
 * headers. All methods except deleteRow also wrap their remaining arguments in a params object
 * that becomes the body. The class holds no state beyond the injected client, so the calls are
 * independent and can run in any order. Nothing here catches errors, so any failure raised by
 * makeRequestWithoutResponse reaches the caller.
 */
package com.telsavik.http.client.delegates

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.http.client.CoreAirtableHttpClient
import com.telsavik.http.client.applicationIdHeader
import com.telsavik.http.client.pagesContextHeader
import com.telsavik.http.client.params.CreateChoiceAndUpdateCellInRowParams
import com.telsavik.http.client.params.UpdateArrayTypeCellByAddingItemParams
import com.telsavik.http.client.params.UpdateArrayTypeCellByRemovingItemByIdParams
import com.telsavik.http.client.params.UpdateArrayTypeCellByRemovingItemParams
import com.telsavik.http.client.params.UpdateCellsParams
import com.telsavik.http.client.params.UpdatePrimitiveCellParams
import com.telsavik.http.models.ApiSelectChoice
import com.telsavik.http.models.common.asApiOptional
import com.telsavik.http.models.interfaces.ApiPagesContext
import io.ktor.http.HttpMethod
import kotlinx.serialization.json.JsonElement

internal class RecordAirtableHttpClientPlugin(private val coreAirtableHttpClient: CoreAirtableHttpClient) : RecordAirtableHttpClientDelegate {
	/**
	 * A null cellValue is passed unchanged into UpdatePrimitiveCellParams; whether it goes out as
	 * JSON null or is left out depends on how that class serializes.
	 */
	override suspend fun updatePrimitiveCell(
		applicationId: ApplicationId,
		rowId: RowId,
		columnId: ColumnId,
		cellValue: JsonElement?,
		pagesContext: ApiPagesContext
	) {
		coreAirtableHttpClient.makeRequestWithoutResponse(
			method = HttpMethod.Post,
			path = "row/${rowId.toString()}/updatePrimitiveCell",
			isRawRequest = true,
			body = UpdatePrimitiveCellParams(
				columnId = columnId,
				cellValue = cellValue,
			),
			headers = applicationIdHeader(applicationId) + pagesContextHeader(pagesContext)
		)
	}

	/**
	 * Unlike the row methods, the path here is keyed by the column, and the target row travels in
	 * the body next to the choice to create.
	 */
	override suspend fun createChoiceAndUpdateCellInRow(
		applicationId: ApplicationId,
		rowId: RowId,
		columnId: ColumnId,
		pageElementId: LayoutNodeId.PageElementId?,
		choiceObj: ApiSelectChoice,
		pagesContext: ApiPagesContext
	) {
		coreAirtableHttpClient.makeRequestWithoutResponse(
			method = HttpMethod.Post,
			path = "column/${columnId.toString()}/createChoiceAndUpdateCellInRow",
			isRawRequest = true,
			body = CreateChoiceAndUpdateCellInRowParams(
				choiceObj = choiceObj,
				rowId = rowId,
				pageElementId = pageElementId.asApiOptional()
			),
			headers = applicationIdHeader(applicationId) + pagesContextHeader(pagesContext)
		)
	}

	/**
	 * Adds one JSON item to an array-valued cell; the row goes in the path and the column in the
	 * body.
	 */
	override suspend fun updateArrayTypeCellByAddingItem(
		applicationId: ApplicationId,
		rowId: RowId,
		columnId: ColumnId,
		item: JsonElement,
		pagesContext: ApiPagesContext
	) {
		coreAirtableHttpClient.makeRequestWithoutResponse(
			method = HttpMethod.Post,
			path = "row/${rowId.toString()}/updateArrayTypeCellByAddingItem",
			isRawRequest = true,
			body = UpdateArrayTypeCellByAddingItemParams(
				columnId = columnId,
				item = item,
			),
			headers = applicationIdHeader(applicationId) + pagesContextHeader(pagesContext)
		)
	}

	/**
	 * Removes an item from an array-valued cell by its JSON value; the by-id variant below
	 * identifies the item by a string id instead.
	 */
	override suspend fun updateArrayTypeCellByRemovingItem(
		applicationId: ApplicationId,
		rowId: RowId,
		columnId: ColumnId,
		item: JsonElement,
		pagesContext: ApiPagesContext
	) {
		coreAirtableHttpClient.makeRequestWithoutResponse(
			method = HttpMethod.Post,
			path = "row/${rowId.toString()}/updateArrayTypeCellByRemovingItem",
			isRawRequest = true,
			body = UpdateArrayTypeCellByRemovingItemParams(
				columnId = columnId,
				item = item,
			),
			headers = applicationIdHeader(applicationId) + pagesContextHeader(pagesContext)
		)
	}

	override suspend fun updateArrayTypeCellByRemovingItemById(
		applicationId: ApplicationId,
		rowId: RowId,
		columnId: ColumnId,
		itemId: String,
		pagesContext: ApiPagesContext
	) {
		coreAirtableHttpClient.makeRequestWithoutResponse(
			method = HttpMethod.Post,
			path = "row/${rowId.toString()}/updateArrayTypeCellByRemovingItemById",
			isRawRequest = true,
			body = UpdateArrayTypeCellByRemovingItemByIdParams(
				columnId = columnId,
				id = itemId,
			),
			headers = applicationIdHeader(applicationId) + pagesContextHeader(pagesContext)
		)
	}

	/**
	 * Writes many cells in one request, using a nested map from row id to column id to new value;
	 * an empty outer map still sends a request.
	 */
	override suspend fun updateCells(
		applicationId: ApplicationId,
		tableId: String,
		cellValuesByRowIdThenColumnId: Map<RowId, Map<ColumnId, JsonElement>>,
		pagesContext: ApiPagesContext
	) {
		coreAirtableHttpClient.makeRequestWithoutResponse(
			method = HttpMethod.Post,
			path = "table/${tableId.toString()}/updateCells",
			isRawRequest = true,
			body = UpdateCellsParams(
				cellValuesByRowIdThenColumnId = cellValuesByRowIdThenColumnId,
				emptyMap(),
			),
			headers = applicationIdHeader(applicationId) + pagesContextHeader(pagesContext)
		)
	}

	/**
	 * Deletes a row by posting to its destroy path; no body is passed, only the headers.
	 */
	override suspend fun deleteRow(
		applicationId: ApplicationId,
		rowId: RowId,
		pagesContext: ApiPagesContext
	) {
		coreAirtableHttpClient.makeRequestWithoutResponse(
			method = HttpMethod.Post,
			path = "row/${rowId.toString()}/destroy",
			isRawRequest = true,
			headers = applicationIdHeader(applicationId) + pagesContextHeader(pagesContext)
		)
	}
}
