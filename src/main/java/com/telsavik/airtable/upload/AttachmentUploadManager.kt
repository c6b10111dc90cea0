/*
 * Declares how attachments are uploaded into a cell from a camera file or from gallery and picker
 * URIs, and how pending items, failures and status are reported. Per-cell state is addressed
 * either by a CellContext or by application, table, row and column ids.
 */
package com.telsavik.airtable.upload

import android.content.ContentResolver
import android.net.Uri

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.model.lib.attachments.CellContext
import com.telsavik.http.models.interfaces.ApiPagesContext

import io.reactivex.Observable

import java.io.File

import kotlinx.coroutines.flow.Flow

interface AttachmentUploadManager {
	fun uploadFromCamera(file: File)

	/**
	 * Gallery URIs are read through the ContentResolver the caller passes in.
	 */
	fun uploadFromGallery(fileUris: List<Uri>, contentResolver: ContentResolver)

	fun dispose(cellContext: CellContext?)

	/**
	 * Suspending entry points, so they can only be called from a coroutine.
	 */
	suspend fun suspendPreUploadFromFilePicker(fileUris: List<Uri>)

	suspend fun suspendPreUploadFromCamera(file: File)

	// status
	val uploadStatusObservable: Observable<UploadStatusEvent>

	// upload queue items
	fun streamAttachmentUploadItems(
		applicationId: ApplicationId,
		tableId: TableId,
		rowId: RowId,
		columnId: ColumnId,
	): Flow<Collection<AttachmentUploadItem>>

	/**
	 * Narrower than streamAttachmentUploadItems: emits only pending entries, as a list.
	 */
	fun streamPendingUploadAttachments(
		applicationId: ApplicationId,
		tableId: TableId,
		rowId: RowId,
		columnId: ColumnId,
	): Flow<List<PendingAttachment>>

	fun initializeData(
		cellContext: CellContext,
		pagesContext: ApiPagesContext?,
		useNativeCellUpdater: Boolean,
	)

	/**
	 * Per-cell queries and resets for pending items and the failure count.
	 */
	fun getPending(cellContext: CellContext): List<PendingAttachment>
	fun cancelPending(cellContext: CellContext)
	fun getErrorCount(cellContext: CellContext): Int
	fun clearErrorCount(cellContext: CellContext)
}
