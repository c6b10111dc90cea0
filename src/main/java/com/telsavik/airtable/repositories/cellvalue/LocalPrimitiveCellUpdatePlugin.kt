/*
 * Writes one cell value straight to the table data manager, flagged as from this client, without
 * reading the prior value or running on a coroutine.
 */
package com.telsavik.airtable.repositories.cellvalue

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import kotlinx.serialization.json.JsonNull
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager
import com.telsavik.http.models.interfaces.ApiPagesContext
import javax.inject.Inject
import kotlinx.serialization.json.JsonElement

class LocalPrimitiveCellUpdatePlugin @Inject constructor(
	private val tableDataManager: TableDataManager,
) : PrimitiveCellUpdateDelegate {
	override fun setPrimitiveCellValue(
		applicationId: String,
		tableId: String,
		rowId: String,
		columnId: String,
		pagesContext: ApiPagesContext?,
		cellValue: JsonElement?
	) {
		// A null cellValue is written as JsonNull, so clearing a cell still reaches
		// replaceCellValue; pagesContext is not used.
		tableDataManager.replaceCellValue(
			ApplicationId(applicationId),
			tableId,
			RowId(rowId),
			ColumnId(columnId),
			cellValue ?: JsonNull,
			isFromOwnClient = true,
		)
	}
}
