/*
 * Gives row activity a single entry point by implementing five delegate interfaces and forwarding
 * each call unchanged to the injected plugin that does the work. Streaming reads, server-pushed
 * comment events, comment creation and deletion, and emoji reactions each go to their own plugin,
 * so this class keeps no state of its own. Callers can depend on any one delegate interface and
 * still reach the same plugins.
 */
package com.telsavik.airtable.lib.repositories.rowactivity

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.model.lib.rowactivity.RowActivity
import com.telsavik.http.models.ApiPageNavigationDeeplink
import com.telsavik.http.models.ApiRowComment
import com.telsavik.http.models.interfaces.ApiPagesContext

import dagger.Reusable

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

/**
 * Dagger's Reusable scope lets the injector hand out a cached instance, which is harmless because
 * this class holds only its injected plugins.
 */
@Reusable
class RowActivityRepository @Inject constructor(
	private val streamRowActivityPlugin: StreamRowActivityPlugin,
	private val updateRowActivityPlugin: UpdateRowActivityPlugin,
	private val destroyRowCommentPlugin: DestroyRowCommentPlugin,
	private val createRowCommentPlugin: CreateRowCommentPlugin,
	private val commentReactionDelegate: CommentReactionPlugin,
) : StreamRowActivityDelegate,
	UpdateRowActivityDelegate,
	DestroyRowCommentDelegate,
	CreateRowCommentDelegate,
	CommentReactionDelegate {

	/**
	 * Arguments are passed through in the same order. Kotlin overrides inherit the defaults
	 * declared on StreamRowActivityDelegate, so those defaults also apply to callers of this
	 * method.
	 */
	override fun streamRowActivityForRow(
		applicationId: String,
		rowId: String,
		pagesContext: ApiPagesContext?,
		requestedColumnIds: List<ColumnId>?,
		forceRefresh: Boolean
	): Flow<RowActivity> {
		return streamRowActivityPlugin.streamRowActivityForRow(applicationId, rowId, pagesContext, requestedColumnIds, forceRefresh)
	}

	/**
	 * The three event methods take raw string ids, unlike createRowComment and destroyRowComment,
	 * which take typed ids.
	 */
	override fun onRowCommentCreated(
		applicationId: String,
		rowId: String,
		apiRowComment: ApiRowComment,
	) {
		updateRowActivityPlugin.onRowCommentCreated(applicationId, rowId, apiRowComment)
	}

	override fun onRowCommentUpdated(
		applicationId: String,
		rowId: String,
		apiRowComment: ApiRowComment,
	) {
		updateRowActivityPlugin.onRowCommentUpdated(applicationId, rowId, apiRowComment)
	}

	override fun onRowCommentDestroyed(
		applicationId: String,
		rowId: String,
		commentId: String,
	) {
		updateRowActivityPlugin.onRowCommentDestroyed(applicationId, rowId, commentId)
	}

	override fun createRowComment(
		applicationId: ApplicationId,
		tableId: TableId,
		rowId: RowId,
		text: String,
		rootRowCommentId: CommentId?,
		pagesContext: ApiPagesContext?,
		pageNavigationDeeplink: ApiPageNavigationDeeplink?,
	) {
		createRowCommentPlugin.createRowComment(
			applicationId = applicationId,
			tableId = tableId,
			rowId = rowId,
			text = text,
			rootRowCommentId = rootRowCommentId,
			pagesContext = pagesContext,
			pageNavigationDeeplink = pageNavigationDeeplink,
		)
	}

	/**
	 * Suspends until the server answers. The Boolean comes straight from DestroyRowCommentPlugin:
	 * true on success, false once the local state has been restored.
	 */
	override suspend fun destroyRowComment(
		applicationId: ApplicationId,
		tableId: TableId,
		rowId: RowId,
		rowCommentId: CommentId,
		pagesContext: ApiPagesContext?,
	): Boolean {
		return destroyRowCommentPlugin.destroyRowComment(
			applicationId = applicationId,
			tableId = tableId,
			rowId = rowId,
			rowCommentId = rowCommentId,
			pagesContext = pagesContext,
		)
	}

	/**
	 * The reaction methods forward string ids and return nothing, so this layer does not report
	 * whether the reaction succeeded.
	 */
	override fun addRowCommentReaction(
		applicationId: String,
		rowId: String,
		rowCommentId: String,
		emoji: String,
		pagesContext: ApiPagesContext?
	) {
		commentReactionDelegate.addRowCommentReaction(
			applicationId = applicationId,
			rowId = rowId,
			rowCommentId = rowCommentId,
			emoji = emoji,
			pagesContext = pagesContext,
		)
	}

	override fun deleteRowCommentReaction(
		applicationId: String,
		rowId: String,
		rowCommentId: String,
		emoji: String,
		pagesContext: ApiPagesContext?
	) {
		commentReactionDelegate.deleteRowCommentReaction(
			applicationId = applicationId,
			rowId = rowId,
			rowCommentId = rowCommentId,
			emoji = emoji,
			pagesContext = pagesContext,
		)
	}
}
