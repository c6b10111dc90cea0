/*
 * Deletes a row comment optimistically: it first removes the comment from the cached row activity
 * and lowers the table's comment count, then sends the delete to the server. If the HTTP call
 * throws AirtableHttpException, the error is published and the cached comment and count are put
 * back, so the caller gets false and the cache matches what was there before.
 */
package com.telsavik.airtable.lib.repositories.rowactivity

import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.RowKey
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.lib.repositories.tables.local.TableRowCommentDelegate
import com.telsavik.airtable.model.lib.rowactivity.RowActivity
import com.telsavik.airtable.model.lib.rowactivity.RowComment
import com.telsavik.http.lib.client.AirtableHttpClient
import com.telsavik.http.lib.client.AirtableHttpException
import com.telsavik.http.models.interfaces.ApiPagesContext

import javax.inject.Inject

class DestroyRowCommentPlugin @Inject constructor(
	private val coreRowActivityRepository: CoreRowActivityRepository,
	private val airtableHttpClient: AirtableHttpClient,
	private val tableRepository: TableRepository,
	private val genericHttpErrorPublisher: GenericHttpErrorPublisher,
) : DestroyRowCommentDelegate {

	/**
	 * Returns true when the server delete succeeds and false when it fails with
	 * AirtableHttpException. The local removal always runs first, so observers see the comment
	 * disappear before the network call ends.
	 */
	override suspend fun destroyRowComment(
		applicationId: ApplicationId,
		tableId: TableId,
		rowId: RowId,
		rowCommentId: CommentId,
		pagesContext: ApiPagesContext?,
	): Boolean {
		val rowKey = RowKey(
			applicationId = applicationId,
			rowId = rowId,
		)
		val removedComment = removeLocally(
			rowKey = rowKey,
			tableId = tableId,
			rowCommentId = rowCommentId.stringValue,
		)
		return destroyRemotely(
			rowKey = rowKey,
			tableId = tableId,
			rowCommentId = rowCommentId,
			pagesContext = pagesContext,
			removedComment = removedComment,
		)
	}

	/**
	 * Reads the comment before removing it so destroyRemotely can pass it to restoreLocally on
	 * failure. Returns null when the comment was not cached.
	 */
	private fun removeLocally(rowKey: RowKey, tableId: TableId, rowCommentId: String): RowComment? {
		val removedComment = coreRowActivityRepository.getRowCommentOrNull(
			rowKey = rowKey,
			rowCommentId = rowCommentId,
		)
		coreRowActivityRepository.updateRowActivityIfPresent(rowKey) { rowActivity ->
			rowActivity.copy(
				itemsById = rowActivity.itemsById - rowCommentId
			)
		}
		// The count is lowered even when the comment was not in the cache or no activity exists
		// for the row.
		tableRepository.decrementRowCommentCount(
			applicationId = rowKey.applicationId,
			tableId = tableId,
			rowId = rowKey.rowId.stringValue,
		)
		return removedComment
	}

	private suspend fun destroyRemotely(
		rowKey: RowKey,
		tableId: TableId,
		rowCommentId: CommentId,
		pagesContext: ApiPagesContext?,
		removedComment: RowComment?,
	): Boolean {
		try {
			airtableHttpClient.destroyRowComment(
				applicationId = rowKey.applicationId,
				rowId = rowKey.rowId,
				rowCommentId = rowCommentId,
				pagesContext = pagesContext,
			)
			return true
		} catch (e: AirtableHttpException) {
			// Only AirtableHttpException is caught here; any other exception leaves the local
			// removal in place and propagates to the caller.
			genericHttpErrorPublisher.publishErrorAndLogIfNotTimeout(e)
			restoreLocally(
				rowKey = rowKey,
				tableId = tableId,
				removedComment = removedComment,
			)
			return false
		}
	}

	/**
	 * Undoes removeLocally: puts the saved comment back under its id string and raises the count
	 * by one, matching the single decrement made earlier.
	 */
	private fun restoreLocally(rowKey: RowKey, tableId: TableId, removedComment: RowComment?) {
		// If the id is already in the map, for example because another update added it back in the
		// meantime, the existing entry is kept and not replaced.
		removedComment?.let { comment ->
			coreRowActivityRepository.updateRowActivityIfPresent(rowKey) { rowActivity ->
				if (rowActivity.itemsById.containsKey(comment.commentId.stringValue)) {
					// already added
					return@updateRowActivityIfPresent rowActivity
				}
				rowActivity.copy(
					itemsById = rowActivity.itemsById + (comment.commentId.stringValue to comment)
				)
			}
		}
		// Runs even when removedComment is null, so the count returns to its value from before the
		// decrement.
		tableRepository.incrementRowCommentCount(
			applicationId = rowKey.applicationId,
			tableId = tableId,
			rowId = rowKey.rowId.stringValue,
		)
	}
}
