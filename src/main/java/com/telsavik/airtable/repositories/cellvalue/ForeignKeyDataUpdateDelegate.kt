/*
 * Declares adding and removing linked-row entries in a foreign-key cell, each as a suspend call
 * and as an Async call with the same parameters. The Async forms are not suspend and return Unit,
 * so callers cannot await them or see their errors. Here pagesContext may be null, unlike in the
 * attachment delegate.
 */
package com.telsavik.airtable.repositories.cellvalue

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.http.models.interfaces.ApiPagesContext

interface ForeignKeyDataUpdateDelegate {
	/**
	 * Takes the linked row's display name along with its id.
	 */
	suspend fun addForeignKeyItemToCell(
		applicationId: ApplicationId,
		tableId: TableId,
		rowId: RowId,
		columnId: ColumnId,
		foreignRowId: RowId,
		foreignRowDisplayName: String,
		pagesContext: ApiPagesContext?
	)

	fun addForeignKeyItemToCellAsync(
		applicationId: ApplicationId,
		tableId: TableId,
		rowId: RowId,
		columnId: ColumnId,
		foreignRowId: RowId,
		foreignRowDisplayName: String,
		pagesContext: ApiPagesContext?
	)

	/**
	 * Identifies the entry only by foreignRowId, so no display name is passed.
	 */
	suspend fun removeForeignKeyItemFromCellById(
		applicationId: ApplicationId,
		tableId: TableId,
		rowId: RowId,
		columnId: ColumnId,
		foreignRowId: RowId,
		pagesContext: ApiPagesContext?
	)

	fun removeForeignKeyItemFromCellByIdAsync(
		applicationId: ApplicationId,
		tableId: TableId,
		rowId: RowId,
		columnId: ColumnId,
		foreignRowId: RowId,
		pagesContext: ApiPagesContext?
	)
}
