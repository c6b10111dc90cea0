package com.telsavik.airtable.rowactivity

import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.utils.prepend
import com.telsavik.airtable.common.ui.compose.columns.collaborator.getNonUserStateCollaboratorPillImage
import com.telsavik.airtable.common.ui.compose.component.collaborator.AvatarSource
import com.telsavik.airtable.common.ui.lib.androidcore.DisplayableStringResource
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.basevalues.AttachmentId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.UserId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.CommentCellLevel
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.rowactivity.RowActivity
import com.telsavik.airtable.model.lib.rowactivity.RowActivityItem
import com.telsavik.airtable.model.lib.rowactivity.RowComment
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import com.telsavik.http.models.interfaces.ApiPagesContext
import provider.base.DetailRendererConfiguration

/**
 * Builds [RowActivityScreenViewState] from the [RowComment] items of a [RowActivity].
 */
class RowActivityScreenViewStateBuilder(
    private val applicationId: ApplicationId,
    private val tableId: TableId,
    private val row: Row,
    private val hasCommentPermission: Boolean,
    private val rowActivity: RowActivity,
    private val columnsById: Map<ColumnId, Column>,
    private val appBlanket: AppBlanket?,
    private val tableIdToRowUnit: Map<String, RowUnit>,
    private val columnTypeProviderFactory: ColumnTypeProviderFactory,
    private val pagesContext: ApiPagesContext?,
    private val repliesRootCommentId: CommentId?,
    private val currentUserId: UserId?,
) {

    private val createdTimeFormatter = RowCommentActivityCreatedTimeFormatter()

    // ------------------------------------------------------------------
    // Shared helpers
    // ------------------------------------------------------------------

    /** Sorted items from the activity, used by both build strategies. */
    private val sortedItems: List<RowActivityItem> =
        rowActivity.itemsById.values.sortedBy { it.createdTime }

    fun build(): RowActivityScreenViewState {
        val rootCommentId = repliesRootCommentId
        return if (rootCommentId == null) {
            buildRootFeedViewState()
        } else {
            buildCommentThreadViewState(rootCommentId)
        }
    }

    // ------------------------------------------------------------------
    // Root feed (no repliesRootCommentId)
    // ------------------------------------------------------------------

    /**
     * Builds the screen state for the root comment feed.
     *
     * Groups flat comments by [RowComment.rootCommentId] so that top-level comments
     * (no rootCommentId) become bubble + reply count, while orphan replies whose root
     * was deleted become [DeletedRowCommentViewState].
     */
    private fun buildRootFeedViewState(): RowActivityScreenViewState {
        val rowComments = sortedItems.filterIsInstance<RowComment>()

        // Index all flat comments by their rootCommentId for fast lookup.
        // Orphan replies have a non-null rootCommentId; top-level comments have null.
        val repliesByRootId: Map<CommentId?, List<RowComment>> =
            rowComments.groupBy { it.rootCommentId }

        // Build ordered map of resolved IDs → view states, processing all comments chronologically
        val viewStateMap = mutableMapOf<String, RowActivityItemViewState>()
        // Iterates sortedItems, so only RowComment items produce entries; other activity kinds are
        // dropped from the feed.
        for (item in sortedItems) {
            when (item) {
                is RowComment -> {
                    // A reply whose root is present is skipped, because the older root was
                    // processed first and already holds its key.
                    val rootId = item.rootCommentId
                    if (rootId == null) {
                        // Top-level comment: attach any replies as thread metadata
                        val threadReplies = repliesByRootId[item.commentId]
                        // Insertion order is kept by mutableMapOf, so the feed stays
                        // chronological. Replies never get their own entry here; they only feed
                        // the thread summary of their root.
                        viewStateMap[item.commentId.value] = buildCommentViewState(item, threadReplies)
                    } else if (rootId.value !in viewStateMap) {
                        // Orphan: the root was not seen, so show it as deleted with the replies as context
                        val orphanReplies = repliesByRootId[rootId]
                        // Keyed by the missing root's id, so later orphan replies sharing that
                        // root find the key already present and add nothing. The placeholder sits
                        // at the time of the root's earliest surviving reply.
                        viewStateMap[rootId.value] = buildDeletedCommentViewState(rootId, orphanReplies)
                    }
                }
            }
        }

        val itemViewStates = viewStateMap.values.toList()

        return RowActivityScreenViewState(
            applicationId = applicationId,
            pageBundleId = pagesContext?.pageBundleId,
            appBarState = buildAppBarState(),
            showInputField = getShowInputField(itemViewStates),
            rootCommentId = repliesRootCommentId,
            data = itemViewStates,
            repliesLoadInfo = null,
        )
    }

    // ------------------------------------------------------------------
    // Comment thread (repliesRootCommentId != null)
    // ------------------------------------------------------------------

    /**
     * Builds the screen state for a single comment thread.
     *
     * Uses [rootCommentId] to find the target comment.
     * If the comment doesn't exist in activity, produces [DeletedRowCommentViewState].
     */
    private fun buildCommentThreadViewState(rootCommentId: CommentId): RowActivityScreenViewState {
        // Items are looked up by the string form of the id; a non-comment item under that key is
        // treated like a missing one.
        val targetComment = rowActivity.itemsById[rootCommentId.toString()] as? RowComment
        val rowComments = sortedItems.filterIsInstance<RowComment>()

        // Find replies to this specific comment from the current activity page
        val repliesFromInput = rowComments
            .filter { it.rootCommentId == rootCommentId }

        // Build the comment view state for the target comment, or produce a deleted state if not found
        val targetViewState = if (targetComment != null) {
            buildCommentViewState(targetComment, repliesFromInput)
        } else {
            // The thread still opens when its root is gone, showing replies under a deleted
            // placeholder.
            buildDeletedCommentViewState(rootCommentId, repliesFromInput)
        }

        // Thread replies from the current activity
        val replyViewStates =
            repliesFromInput.map { buildCommentViewState(it, replies = null) }

        // The thread shows the target, or its deleted placeholder, first, then its replies oldest
        // to newest.
        val itemViewStates = replyViewStates.prepend(targetViewState)

        return RowActivityScreenViewState(
            applicationId = applicationId,
            pageBundleId = pagesContext?.pageBundleId,
            appBarState = buildAppBarState(replyCount = repliesFromInput.size),
            showInputField = getShowInputField(itemViewStates),
            rootCommentId = repliesRootCommentId,
            data = itemViewStates,
            repliesLoadInfo = null,
        )
    }

    // ------------------------------------------------------------------
    // ViewState builders
    // ------------------------------------------------------------------

    private fun buildCommentViewState(
        rowComment: RowComment,
        replies: List<RowComment>?,
    ): CommentViewState {
        val userName = rowComment.userInfo?.name?.let { DisplayableStringResource.WithPlainString(it) }
            ?: DisplayableStringResource.WithAndroidResId(R.string.unknown_user)

        // A null currentUserId never matches, even when the comment author's id is also null.
        val isCurrentUserComment = currentUserId != null && rowComment.userInfo?.id == currentUserId

        val attachmentViewState = buildAttachmentViewStateIfAvailable(rowComment.cellLevel)
        val isAttachmentComment = attachmentViewState != null

        // Reply-in-thread is offered only in the root feed, only for non-attachment comments, and
        // only when no replies list was passed in; thread replies are built with replies = null
        // but are already in a reply view.
        val hasTopBarActions = replies == null && !isAttachmentComment && repliesRootCommentId == null
        // Delete is offered only for the current user's own comments, independent of the reply
        // rule. Copy text is always present.
        val (showReplyAction, showDeleteAction) = hasTopBarActions to isCurrentUserComment
        val topBarActions = buildList {
            if (showReplyAction) {
                add(ContextActionType.REPLY_IN_THREAD)
            }
            add(ContextActionType.COPY_TEXT)
            if (showDeleteAction) {
                add(ContextActionType.DELETE)
            }
        }

        val repliesViewState = buildRepliesViewStateIfNeeded(
            rowComment.commentId,
            replies,
            isAttachmentComment
        )

        return CommentViewState(
            commentId = rowComment.commentId,
            rootCommentId = rowComment.commentId,
            userName = userName,
            text = rowComment.text,
            timestamp = buildTimestampAndEditInfo(rowComment),
            avatarSource = buildAvatarSource(rowComment),
            attachmentViewState = attachmentViewState,
            repliesViewState = repliesViewState,
            topBarActions = topBarActions,
        )
    }

    private fun buildDeletedCommentViewState(
        commentId: CommentId,
        replies: List<RowComment>?,
    ): DeletedRowCommentViewState {
        // A deleted root has no cell level of its own, so the attachment is taken from its oldest
        // reply's cell level.
        val attachmentViewState = buildAttachmentViewStateIfAvailable(
            replies?.firstOrNull()?.cellLevel
        )
        val repliesViewState = buildRepliesViewStateIfNeeded(
            commentId,
            replies,
            attachmentViewState != null
        )
        return DeletedRowCommentViewState(
            commentId = commentId,
            repliesViewState = repliesViewState,
            attachmentViewState = attachmentViewState,
        )
    }

    private fun buildRepliesViewStateIfNeeded(
        rootCommentId: CommentId,
        replies: List<RowComment>?,
        isAttachmentComment: Boolean
    ): RepliesViewState? {
        // Replies summary only for non-attachment comments in the root feed, not in a reply view
        return if (!isAttachmentComment && !replies.isNullOrEmpty() && repliesRootCommentId == null) {
            RepliesViewState(
                rootCommentId = rootCommentId,
                latestReplierAvatarSources = replies
                    .asSequence()
                    // Distinct commenters by user id; userId is nullable.
                    .distinctBy { reply -> reply.userInfo?.id }
                    .take(MAX_REPLY_AVATAR_COUNT)
                    .map(::buildAvatarSource)
                    .toList(),
                threadCount = replies.size,
                lastReplyTimestamp = createdTimeFormatter.formatReplyTimestamp(replies.last().createdTime),
            )
        } else {
            null
        }
    }
    private fun buildTimestampAndEditInfo(rowComment: RowComment): DisplayableStringResource {
        val timestamp = createdTimeFormatter.formatFeedItemTimestamp(rowComment.createdTime)
        // Any edit wraps the creation timestamp in the edited label; the edit time itself is not
        // shown.
        return if (rowComment.lastUpdatedTime != null) {
            DisplayableStringResource.WithAndroidResId(
                id = R.string.asset_review_edited_comment_label,
                parameter = timestamp,
            )
        } else {
            timestamp
        }
    }

    private fun buildAvatarSource(rowComment: RowComment?): AvatarSource {
        // Reuse the collaborator avatar component used for non-user collaborator pills.
        return getNonUserStateCollaboratorPillImage(
            userId = rowComment?.userInfo?.id,
            profilePicUrl = rowComment?.userInfo?.profilePicUrl,
            fullName = rowComment?.userInfo?.name ?: " ",
        )
    }

    /**
     * Builds an [AttachmentViewState] from a CommentCellLevel if the comment has attachment cell data.
     * Reuses [ColumnTypeProvider.getComposableDetailViewRenderer] to render the same composable
     * that appears on the row detail page for [ColumnType.MULTIPLE_ATTACHMENT] columns.
     */
    private fun buildAttachmentViewStateIfAvailable(
        cellLevel: CommentCellLevel?,
    ): AttachmentViewState? {
        // A null cell level gives a null key, and the lookup then returns null.
        val column = columnsById[cellLevel?.columnId?.let { assertModelIdType<ColumnId>(it) }]
        val attachmentId = cellLevel?.cellLocation?.attachmentId
        val columnType = cellLevel?.cellLocation?.columnType
            ?.let { ColumnType.get(it) }

        // Note: if not matching column, attachmentId, columnType, then return null directly
        if (column == null
            || columnType != ColumnType.MULTIPLE_ATTACHMENT
            || attachmentId == null
        ) {
            // Anything other than a multiple-attachment cell with a known column and attachment id
            // is shown as a plain comment.
            return null
        }

        // Create a minimal config — no callback needed for a read-only comment attachment
        val config = DetailRendererConfiguration(
            column = column,
            onCellValueSetCallback = OnCellValueSetCallback.empty,
            appBlanket = appBlanket,
            tableIdToRowUnit = tableIdToRowUnit,
            appId = applicationId,
            tableId = tableId,
            viewId = ViewId.empty,
            rowId = rowActivity.rowId,
            columnId = column.typedId,
            lastEditorUserId = null,
        )

        val renderer = columnTypeProviderFactory.provideColumnType(columnType).getComposableDetailViewRenderer(config)
        // With no card renderer the comment is treated as a plain comment, which also re-enables
        // its reply action and summary.
        val composableCallback = renderer.cardElementRenderer ?: return null

        return AttachmentViewState(
            cardElementRendererContent = composableCallback,
            cellValue = row.getCellValueByColumnId(column.id),
            columnTypeOptions = column.typeOptions,
            attachmentId = assertModelIdType<AttachmentId>(attachmentId),
            fullscreenAttachmentIntentKey = IntentKey.FullscreenAttachment(
                applicationId = applicationId,
                tableId = tableId,
                rowId = rowActivity.rowId,
                columnId = column.typedId,
                attachmentId = assertModelIdType<AttachmentId>(attachmentId),
                pageId = pagesContext?.pageId,
                pageBundleId = pagesContext?.pageBundleId,
            ),
        )
    }

    private fun buildAppBarState(replyCount: Int = 0): AppBarState {
        val isReplyView = repliesRootCommentId != null
        return AppBarState(
            isReplyView = isReplyView,
            title = if (!isReplyView) {
                DisplayableStringResource.WithAndroidResId(R.string.asset_review_comment_bottom_sheet_title)
            } else if (replyCount == 0) {
                DisplayableStringResource.WithAndroidResId(R.string.add_a_reply)
            } else {
                DisplayableStringResource.WithPluralAndroidResId(
                    R.plurals.reply_count,
                    replyCount,
                    replyCount
                )
            },
        )
    }

    /**
     * The input is hidden in a thread view whose first item is a deleted root, and always when
     * the user lacks comment permission.
     */
    private fun getShowInputField(itemViewState: List<RowActivityItemViewState>): Boolean {
        val firstItem = itemViewState.firstOrNull()
        val isFirstElementDeleted = repliesRootCommentId != null && firstItem is DeletedRowCommentViewState
        return hasCommentPermission && !isFirstElementDeleted
    }
}

/**
 * Caps the reply avatars shown in a thread summary.
 */
private const val MAX_REPLY_AVATAR_COUNT = 3
