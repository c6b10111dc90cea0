/*
 * Adds or removes the session user's emoji reaction on a row comment in the cached row activity,
 * then sends the matching request to the server. Both public methods pass a RowComment transform
 * and a suspend HTTP call to one shared helper. That helper runs everything in a coroutine on the
 * injected scope in this order: snapshot the comment, apply the transform locally, call the
 * server. On an HTTP error it publishes the error and undoes the local change, using the snapshot
 * to decide how.
 */
package com.telsavik.airtable.lib.repositories.rowactivity

import com.telsavik.airtable.core.lib.basevalues.asModelId
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.RowKey
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher
import com.telsavik.airtable.model.lib.rowactivity.Emoji
import com.telsavik.airtable.model.lib.rowactivity.RowComment
import com.telsavik.airtable.model.lib.rowactivity.RowCommentReaction
import com.telsavik.airtable.usersession.UserSessionRepository
import com.telsavik.http.lib.client.AirtableHttpClient
import com.telsavik.http.lib.client.AirtableHttpException
import com.telsavik.http.models.interfaces.ApiPagesContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Applies comment reaction changes locally right away and rolls them back if the server request fails.
 */
class CommentReactionPlugin @Inject constructor(
    private val coreRowActivityRepository: CoreRowActivityRepository,
    private val userSessionRepository: UserSessionRepository,
    private val airtableHttpClient: AirtableHttpClient,
    private val coroutineScope: CoroutineScope,
    private val genericHttpErrorPublisher: GenericHttpErrorPublisher,
) : CommentReactionDelegate {

    /**
     * Returns at once, because the local change and the request run later in the launched
     * coroutine, so the caller gets no result or error back.
     */
    override fun addRowCommentReaction(applicationId: String, rowId: String, rowCommentId: String, emoji: String, pagesContext: ApiPagesContext?) {
        performUpdateWithRollback(
            applicationId = applicationId,
            rowId = rowId,
            rowCommentId = rowCommentId,
            emoji = emoji, localUpdateAction = RowComment::addReaction,
        ) {
            airtableHttpClient.addRowCommentReaction(
                applicationId = applicationId.asModelId(),
                rowId = rowId.asModelId(),
                rowCommentId = rowCommentId.asModelId(),
                emoji = emoji,
                pagesContext = pagesContext,
            )
        }
    }

    /**
     * Follows the same flow as adding, with removeReaction as the local step, so a failed delete
     * puts the reaction back only if the snapshot had it.
     */
    override fun deleteRowCommentReaction(applicationId: String, rowId: String, rowCommentId: String, emoji: String, pagesContext: ApiPagesContext?) {
        performUpdateWithRollback(
            applicationId = applicationId,
            rowId = rowId,
            rowCommentId = rowCommentId,
            emoji = emoji,
            localUpdateAction = RowComment::removeReaction,
        ) {
            airtableHttpClient.deleteRowCommentReaction(
                applicationId = applicationId.asModelId(),
                rowId = rowId.asModelId(),
                rowCommentId = rowCommentId.asModelId(),
                emoji = emoji,
                pagesContext = pagesContext,
            )
        }
    }

    /**
     * Both callers discard the returned Job. The snapshot must be read before the local update, or
     * a rollback would compare against the comment that was already changed.
     */
    private fun performUpdateWithRollback(
        applicationId: String,
        rowId: String,
        rowCommentId: String,
        emoji: String,
        localUpdateAction: (RowComment, RowCommentReaction) -> RowComment,
        remoteUpdate: suspend () -> Unit,
    ) = coroutineScope.launch {
        val rowKey = RowKey(
            applicationId = applicationId.asModelId(),
            rowId = rowId.asModelId(),
        )
        // One reaction value, tied to the current session user, serves both the local change and
        // any revert, so both act on the same user and emoji.
        val reaction = RowCommentReaction(
            userId = userSessionRepository.getTypedOriginatingUserRecordIdOrEmpty(),
            emoji = Emoji(emoji),
        )

        val originalRowComment = coreRowActivityRepository.getRowCommentOrNull(rowKey, rowCommentId)
        updateLocally(
            rowKey = rowKey,
            rowCommentId = rowCommentId,
            reaction = reaction,
            updateAction = localUpdateAction,
        )
        // Only AirtableHttpException leads to a rollback, so any other exception from the request
        // leaves the local change in place and escapes the coroutine.
        try {
            remoteUpdate()
        } catch (e: AirtableHttpException) {
            genericHttpErrorPublisher.publishErrorAndLogIfNotTimeout(e)
            revertLocalUpdate(
                originalRowComment = originalRowComment,
                rowKey = rowKey,
                reaction = reaction,
            )
        }
    }

    private fun updateLocally(
        rowKey: RowKey,
        rowCommentId: String,
        reaction: RowCommentReaction,
        updateAction: RowComment.(RowCommentReaction) -> RowComment,
    ) {
        // If the comment is not cached, nothing changes, and this holds for reverts too.
        val originalComment = coreRowActivityRepository.getRowCommentOrNull(rowKey, rowCommentId) ?: return
        val updatedRowComment = originalComment.updateAction(reaction)
        // Adding the pair to itemsById replaces the entry with the same comment id and keeps the
        // row's other activity items.
        coreRowActivityRepository.updateRowActivityIfPresent(rowKey) { rowActivity ->
            rowActivity.copy(
                itemsById = rowActivity.itemsById + (updatedRowComment.commentId.stringValue to updatedRowComment),
            )
        }
    }

    private fun revertLocalUpdate(originalRowComment: RowComment?, rowKey: RowKey, reaction: RowCommentReaction) {
        // A null snapshot means the comment was not cached when the update began, so there is
        // nothing to restore.
        val originalRowComment = originalRowComment ?: return
        // Restores the snapshot's state for this one reaction, using equality against the
        // snapshot's reactions. For example, if adding a thumbs-up the comment lacked fails, the
        // snapshot lacks it, so removeReaction runs. If deleting a reaction the snapshot had
        // fails, addReaction runs. Other reactions changed in the meantime are left alone.
        val updateAction = if (originalRowComment.reactions.contains(reaction)) {
            RowComment::addReaction
        } else RowComment::removeReaction
        updateLocally(
            rowKey = rowKey,
            rowCommentId = originalRowComment.commentId.stringValue,
            reaction = reaction,
            updateAction = updateAction,
        )
    }
}
