/*
 * Removes an attachment from a cell, first in the local table data and then on the server, with a
 * fire-and-forget variant that runs in the user session scope. The local removal runs before the
 * HTTP request, so it stays in place even if the request fails, because nothing here restores it.
 * Only AirtableHttpException is caught and passed to the error publisher; other exceptions reach
 * the caller.
 */
package com.telsavik.airtable.repositories.cellvalue

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.AttachmentId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher
import com.telsavik.http.lib.client.AirtableHttpClient
import com.telsavik.http.lib.client.AirtableHttpException
import com.telsavik.http.models.interfaces.ApiPagesContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AttachmentsDataRemovePlugin @Inject constructor(
	private val userSessionScope: CoroutineScope,
	private val tableDataManager: TableDataManager,
	private val airtableHttpClient: AirtableHttpClient,
	private val genericHttpErrorPublisher: GenericHttpErrorPublisher
): AttachmentsDataRemoveDelegate {
	override suspend fun removeAttachment(
		applicationId: ApplicationId,
		tableId: TableId,
		rowId: RowId,
		columnId: ColumnId,
		attachmentId: AttachmentId,
		pagesContext: ApiPagesContext
	) {
		// Applied before any network call, so local data changes without waiting on the server.
		tableDataManager.removeAttachment(
			applicationId,
			tableId.stringValue,
			rowId,
			columnId,
			attachmentId.stringValue
		)
		try {
			// The request names no table; the row, column and attachment id identify the item to
			// drop from the array-type cell.
			airtableHttpClient.updateArrayTypeCellByRemovingItemById(
				applicationId,
				rowId,
				columnId,
				attachmentId.stringValue,
				pagesContext
			)
		} catch (exception: AirtableHttpException) {
			// The error is handed to the publisher and not rethrown, so the caller sees a normal
			// return.
			genericHttpErrorPublisher.publishHttpErrorAndLogIfNotTimeout(
				httpError = exception
			)
		}
	}

	override fun removeAttachmentAsync(
		applicationId: ApplicationId,
		tableId: TableId,
		rowId: RowId,
		columnId: ColumnId,
		attachmentId: AttachmentId,
		pagesContext: ApiPagesContext
	) {
		// Returns at once; the work lives as long as userSessionScope, so cancelling that scope
		// can stop the server request after the local removal.
		userSessionScope.launch {
			removeAttachment(
				applicationId,
				tableId,
				rowId,
				columnId,
				attachmentId,
				pagesContext
			)
		}
	}
}
