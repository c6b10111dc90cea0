/*
 * Applies a primitive cell edit optimistically. The value is written to the local repository at
 * once, then sent to the server in a coroutine on the user session scope. HTTP failures go to the
 * error publisher.
 */
package com.telsavik.airtable.repositories.cellvalue

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import kotlinx.serialization.json.JsonNull
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher
import com.telsavik.http.lib.client.AirtableHttpClient
import com.telsavik.http.lib.client.AirtableHttpException
import com.telsavik.http.models.interfaces.ApiPagesContext
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement

/**
 * Implementation of PrimitiveCellUpdateDelegate that applies the value locally
 * and then sends it to the server in the user session scope.
 */
@Reusable
class PrimitiveCellUpdatePlugin @Inject constructor(
	private val genericHttpErrorPublisher: GenericHttpErrorPublisher,
	private val airtableHttpClient: AirtableHttpClient,
	private val localCellValueRepository: LocalCellValueRepository,
	private val userSessionScope: CoroutineScope,
) : PrimitiveCellUpdateDelegate {

	override fun setPrimitiveCellValue(
		applicationId: String,
		tableId: String,
		rowId: String,
		columnId: String,
		pagesContext: ApiPagesContext?,
		cellValue: JsonElement?
	) {
		// Runs synchronously before the coroutine is launched, so the local value is visible
		// immediately whatever the server later returns.
		localCellValueRepository.setPrimitiveCellValue(applicationId, tableId, rowId, columnId, pagesContext, cellValue)

		userSessionScope.launch {
			try {
				// A null cellValue is sent as JsonNull, so clearing a cell still issues an update.
				// tableId is used only for the local write.
				airtableHttpClient.updatePrimitiveCell(
					applicationId = ApplicationId(applicationId),
					rowId = RowId(rowId),
					columnId = ColumnId(columnId),
					cellValue = cellValue ?: JsonNull,
					pagesContext = pagesContext,
				)
			} catch (e: AirtableHttpException) {
				// Only AirtableHttpException is caught here, and the local value set above is left
				// in place after a failure.
				genericHttpErrorPublisher.publishHttpErrorAndLogIfNotTimeout(e)
			}
		}
	}
}
