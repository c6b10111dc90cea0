package com.telsavik.airtable.repositories.cellvalue

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.AttachmentId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.http.models.interfaces.ApiPagesContext

/**
 * Every method takes the full cell coordinates plus the pages context, which pushes the parameter
 * count past the lint limit.
 */
@Suppress("LongParameterList")
interface AttachmentsDataRemoveDelegate {
	/**
	 * Returns immediately; the removal runs later and its outcome is not reported back.
	 */
	fun removeAttachmentAsync(
		applicationId: ApplicationId,
		tableId: TableId,
		rowId: RowId,
		columnId: ColumnId,
		attachmentId: AttachmentId,
		pagesContext: ApiPagesContext,
	)

	/**
	 * Suspends until the removal finishes; unlike the array-type calls it returns no success flag.
	 */
	suspend fun removeAttachment(
		applicationId: ApplicationId,
		tableId: TableId,
		rowId: RowId,
		columnId: ColumnId,
		attachmentId: AttachmentId,
		pagesContext: ApiPagesContext,
	)
}
