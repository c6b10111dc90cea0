/*
 * Declares the suspend calls that edit records: adding a choice, deleting rows, changing array
 * cells and updating single or many cells. Each is scoped by an application and a pages context,
 * and none returns a value.
 */
package com.telsavik.http.client.delegates

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.http.models.ApiSelectChoice
import com.telsavik.http.models.interfaces.ApiPagesContext
import kotlinx.serialization.json.JsonElement

interface RecordAirtableHttpClientDelegate {
	/**
	 * The page element id is optional; the choice object is what gets created before the cell is
	 * updated.
	 */
	suspend fun createChoiceAndUpdateCellInRow(
		applicationId: ApplicationId,
		rowId: RowId,
		columnId: ColumnId,
		pageElementId: LayoutNodeId.PageElementId?,
		choiceObj: ApiSelectChoice,
		pagesContext: ApiPagesContext,
	)

	suspend fun deleteRow(
		applicationId: ApplicationId,
		rowId: RowId,
		pagesContext: ApiPagesContext,
	)

	suspend fun updateArrayTypeCellByAddingItem(
		applicationId: ApplicationId,
		rowId: RowId,
		columnId: ColumnId,
		item: JsonElement,
		pagesContext: ApiPagesContext,
	)

	/**
	 * Removes an item matched by its JSON value, whereas the next call matches by an item id
	 * string.
	 */
	suspend fun updateArrayTypeCellByRemovingItem(
		applicationId: ApplicationId,
		rowId: RowId,
		columnId: ColumnId,
		item: JsonElement,
		pagesContext: ApiPagesContext,
	)

	suspend fun updateArrayTypeCellByRemovingItemById(
		applicationId: ApplicationId,
		rowId: RowId,
		columnId: ColumnId,
		itemId: String,
		pagesContext: ApiPagesContext,
	)

	/**
	 * A batch write: the outer map is keyed by row id and each inner map by column id to the new
	 * JSON value, with the table given as a plain string.
	 */
	suspend fun updateCells(
		applicationId: ApplicationId,
		tableId: String,
		cellValuesByRowIdThenColumnId: Map<RowId, Map<ColumnId, JsonElement>>,
		pagesContext: ApiPagesContext,
	)

	/**
	 * cellValue is nullable, so a null can be passed as the new value.
	 */
	suspend fun updatePrimitiveCell(
		applicationId: ApplicationId,
		rowId: RowId,
		columnId: ColumnId,
		cellValue: JsonElement?,
		pagesContext: ApiPagesContext,
	)
}
