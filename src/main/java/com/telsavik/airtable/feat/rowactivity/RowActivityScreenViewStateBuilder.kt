/*
 * Turns a row's activity into the screen's view state, either as a feed of top-level comments or
 * as the single thread under repliesRootCommentId. Both paths read sortedItems, which is ordered
 * by creation time, and build each comment through buildCommentViewState. Where a root comment is
 * absent, a deleted placeholder stands in for it. Per-comment helpers add the attachment preview,
 * replies summary, timestamps, avatars and reactions, and buildAppBarState and getShowInputField
 * fill the screen-level fields.
 */
package com.telsavik.airtable.feat.rowactivity

import com.telsavik.airtable.common.ui.compose.columns.collaborator.getNonUserStateCollaboratorPillImage
import com.telsavik.airtable.common.ui.compose.component.collaborator.AvatarSource
import com.telsavik.airtable.common.ui.lib.androidcore.DisplayableStringResource
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.airtable.core.lib.basevalues.UserId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.CommentCellLevel
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.rowactivity.Emoji
import com.telsavik.airtable.model.lib.rowactivity.RowActivity
import com.telsavik.airtable.model.lib.rowactivity.RowActivityItem
import com.telsavik.airtable.model.lib.rowactivity.RowComment
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.airtable.android.core.lib.utils.prepend
import provider.base.DetailRendererConfiguration

/**
 * Compared with a comment's raw reaction count, duplicates included, to set
 * canAddToExistingReactions.
 */
private const val MAX_NUM_TOTAL_REACTIONS_PER_COMMENT = 1000
/**
 * Compared with the number of distinct emoji on a comment; 20 distinct emoji give
 * canAddNewReactions = false.
 */
private const val MAX_NUM_UNIQUE_REACTIONS_PER_COMMENT = 20
/**
 * Caps the avatars in a replies summary, which are taken from the earliest distinct repliers.
 */
private const val MAX_REPLY_AVATAR_COUNT = 3
/**
 * The fallback suggestions in this order; their count of five also caps how many suggestions
 * getSuggestedReactions returns.
 */
internal val DEFAULT_SUGGESTED_REACTIONS: List<Emoji> = listOf(
    "\uD83D\uDE0A", // 😊
    "\u2705", // ✅
    "\u2764\uFE0F", // ❤️
    "\uD83D\uDC4D", // 👍
    "\uD83D\uDC4E", // 👎
).map { Emoji(it) }

/**
 * Builder for [RowActivityScreenViewState] that handles both the comment list view
 * (repliesRootCommentId = null) and thread view (repliesRootCommentId != null).
 */
internal class RowActivityScreenViewStateBuilder(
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
    private val isReactionsEnabled: Boolean,
    private val recentEmojiProvider: RecentRowCommentReactionEmojiProvider,
) {

    /**
     * Created once per builder, so every timestamp in one build is compared against the same
     * captured day.
     */
    private val createdTimeFormatter = RowCommentActivityCreatedTimeFormatter()

    /** All activity items sorted by createdTime ascending. */
    private val sortedItems: List<RowActivityItem> =
        rowActivity.itemsById.values.sortedBy { it.createdTime }

    private var recentEmoji: List<Emoji>? = null

    /**
     * A null repliesRootCommentId builds the root feed; any id builds that thread.
     */
    suspend fun build(): RowActivityScreenViewState {
        val rootCommentId = repliesRootCommentId
        return if (rootCommentId == null) {
            buildRootFeedViewState()
        } else {
            buildCommentThreadViewState(rootCommentId)
        }
    }

    /**
     * Walks sortedItems once, skipping items that are not comments. Each top-level thread gets one
     * map entry, and the map's insertion order becomes the feed order. Example: root A at t1,
     * reply B to A at t2, and reply C to a missing X at t3 give [A with replies [B], X deleted
     * with replies [C]].
     */
    private suspend fun buildRootFeedViewState(): RowActivityScreenViewState {
        val comments = sortedItems.filterIsInstance<RowComment>()

        // Top-level comments fall under the null key, which is never looked up. groupBy keeps the
        // ascending time order inside each group, so each reply list ends with its newest reply.
        val repliesByParent = comments
            .groupBy { it.rootCommentId }

        val itemViewModels = mutableMapOf<CommentId, RowActivityItemViewState>()
        sortedItems.forEach { item ->
            when (item) {
                is RowComment -> {
                    val rootCommentId = item.rootCommentId
                    if (rootCommentId == null) {
                        val replies = repliesByParent[item.commentId]
                        itemViewModels[item.commentId] = buildCommentViewState(item, replies = replies)
                    } else {
                        // Only the first reply to a missing root creates the placeholder. If the
                        // root itself comes later, the top-level branch overwrites the placeholder
                        // in place, and the entry keeps its position.
                        if (!itemViewModels.containsKey(rootCommentId)) {
                            val replies = repliesByParent[item.rootCommentId]
                            itemViewModels[rootCommentId] = buildDeletedCommentViewState(
                                commentId = rootCommentId,
                                replyComments = replies,
                            )
                        }
                    }
                }
            }
        }

        val viewModelsList = itemViewModels.values.toList()
        return RowActivityScreenViewState(
            applicationId = applicationId,
            pageBundleId = pagesContext?.pageBundleId,
            appBarState = buildAppBarState(),
            showInputField = getShowInputField(viewModelsList),
            repliesRootCommentId = repliesRootCommentId,
            items = viewModelsList,
        )
    }

    private suspend fun buildCommentThreadViewState(
        repliesRootCommentId: CommentId,
    ): RowActivityScreenViewState {
        // itemsById is keyed by the id's string form. The safe cast gives null both when the item
        // is missing and when it is not a RowComment, and either case yields the deleted
        // placeholder.
        val rootRowComment = rowActivity.itemsById[repliesRootCommentId.toString()] as? RowComment
        val childComments = sortedItems
            .filterIsInstance<RowComment>()
            .filter { it.rootCommentId == repliesRootCommentId }

        // Built with replies = null, so no reply gets a replies list of its own.
        val childItems = childComments.map { buildCommentViewState(it, replies = null) }
        val rootItem = if (rootRowComment == null) {
            buildDeletedCommentViewState(
                commentId = repliesRootCommentId,
                replyComments = childComments,
            )
        } else {
            // Passing the children keeps REPLY_IN_THREAD off the root's menu. Its replies summary
            // is still null, because this is thread view.
            buildCommentViewState(rootRowComment, replies = childComments)
        }
        // The root must stay first, because getShowInputField inspects only the first item.
        val viewStates = childItems.prepend(rootItem)

        return RowActivityScreenViewState(
            applicationId = applicationId,
            pageBundleId = pagesContext?.pageBundleId,
            appBarState = buildAppBarState(repliesCount = childComments.size),
            showInputField = getShowInputField(viewStates),
            repliesRootCommentId = this.repliesRootCommentId,
            items = viewStates,
        )
    }

    /**
     * Whether the comment has a replies list, carries an attachment or sits in thread view decides
     * both its context menu and its replies summary. Reactions are built before suggestions,
     * because suggestions are withheld once a limit is reached.
     */
    private suspend fun buildCommentViewState(
        rowComment: RowComment,
        replies: List<RowComment>?,
    ): CommentViewState {
        val authorName = rowComment.userInfo?.name
        val authorDisplayName = if (authorName != null) {
            DisplayableStringResource.WithPlainString(authorName)
        } else {
            DisplayableStringResource.WithAndroidResId(R.string.unknown_user)
        }

        // Requires a known current user, so when currentUserId is null no comment counts as one's
        // own and DELETE is never offered.
        val isOwnComment = currentUserId != null && rowComment.userInfo?.id == currentUserId

        val attachmentViewState = buildAttachmentViewStateIfAvailable(rowComment.cellLevel)
        // listOfNotNull drops the absent entries, so COPY_TEXT is always present and the order is
        // reply, copy, delete.
        val contextMenuItems = listOfNotNull(
            // Offered only in the root feed, for non-attachment comments without replies.
            if (replies != null || attachmentViewState != null || repliesRootCommentId != null) {
                null
            } else {
                ContextActionType.REPLY_IN_THREAD
            },
            ContextActionType.COPY_TEXT,
            ContextActionType.DELETE.takeIf { isOwnComment }
        )

        val repliesViewState = buildRepliesViewStateIfNeeded(
            commentId = rowComment.commentId,
            replyComments = replies,
            isAttachmentComment = attachmentViewState != null,
        )

        val reactionsVs = buildReactionsViewState(rowComment)
        val suggestedReactions = getSuggestedReactions(reactionsVs)

        // itemKey uses the same string as a deleted placeholder for this id.
        return CommentViewState(
            itemKey = rowComment.commentId.stringValue,
            commentId = rowComment.commentId,
            userName = authorDisplayName,
            messageText = rowComment.text,
            timestampAndEditInfo = buildTimestampAndEditInfo(rowComment),
            avatarSource = buildAvatarSource(rowComment),
            attachmentViewState = attachmentViewState,
            repliesViewState = repliesViewState,
            contextActions = contextMenuItems,
            suggestedReactions = suggestedReactions,
            reactionsViewState = reactionsVs,
        )
    }

    /**
     * With no root to read, the attachment comes from the first reply's cell level. With null or
     * empty replies, both the attachment and the replies summary are null.
     */
    private fun buildDeletedCommentViewState(
        commentId: CommentId,
        replyComments: List<RowComment>?,
    ): DeletedRowCommentViewState {
        val rootRowComment = replyComments?.firstOrNull()
        val attachmentViewState = buildAttachmentViewStateIfAvailable(rootRowComment?.cellLevel)
        val repliesViewState = buildRepliesViewStateIfNeeded(
            commentId = commentId,
            replyComments = replyComments,
            isAttachmentComment = attachmentViewState != null,
        )
        return DeletedRowCommentViewState(
            itemKey = commentId.stringValue,
            repliesViewState = repliesViewState,
            attachmentViewState = attachmentViewState,
        )
    }

    /**
     * Returns null for attachment comments, for missing or empty replies, and in thread view.
     * Otherwise avatars come from at most three distinct reply authors, earliest first, while
     * replyCount counts every reply; replies by U1, U2, U1, U3, U4 give avatars U1, U2, U3 and a
     * replyCount of 5.
     */
    private fun buildRepliesViewStateIfNeeded(
        commentId: CommentId,
        replyComments: List<RowComment>?,
        isAttachmentComment: Boolean,
    ): RepliesViewState? {
        if (isAttachmentComment || replyComments.isNullOrEmpty()) return null
        if (repliesRootCommentId != null) return null  // Already in thread view — no nested replies

        val avatarSources = replyComments
            .asSequence()
            .distinctBy { rc -> rc.userInfo?.id }
            .take(MAX_REPLY_AVATAR_COUNT)
            .map { rc -> buildAvatarSource(rc) }
            .toList()

        // last() follows the empty check and, because reply lists are ascending, gives the newest
        // reply's time.
        return RepliesViewState(
            rootCommentId = commentId,
            avatars = avatarSources,
            replyCount = replyComments.size,
            latestReplyTimestamp = createdTimeFormatter.formatReplyTimestamp(replyComments.last().createdTime),
        )
    }

    /**
     * An edited comment wraps its creation timestamp as the argument of the edited label; the edit
     * time itself is not shown.
     */
    private fun buildTimestampAndEditInfo(rowComment: RowComment): DisplayableStringResource {
        val timestamp = createdTimeFormatter.formatFeedItemTimestamp(rowComment.createdTime)
        return if (rowComment.lastUpdatedTime == null) {
            timestamp
        } else {
            DisplayableStringResource.WithAndroidResId(
                R.string.asset_review_edited_comment_label,
                timestamp
            )
        }
    }

    /**
     * A null comment or missing user info passes a null id and picture and a single-space display
     * name.
     */
    private fun buildAvatarSource(rowComment: RowComment?): AvatarSource {
        val user = rowComment?.userInfo
        return getNonUserStateCollaboratorPillImage(
            userId = user?.id?.stringValue,
            profilePicUrl = user?.profilePicUrl,
            displayName = user?.name ?: " ",
        )
    }

    /**
     * Yields a preview only when the cell level names a column present in columnsById, has an
     * attachment id and has column type MULTIPLE_ATTACHMENT. A provider without a
     * cardElementRenderer also yields null. The cell value is read from this builder's row.
     */
    private fun buildAttachmentViewStateIfAvailable(cellLevel: CommentCellLevel?): AttachmentViewState? {
        val columnId = cellLevel?.columnId?.let { assertModelIdType<ColumnId>(it) }
        val column = columnId?.let { columnsById[it] }
        val attachmentId = cellLevel?.cellLocation?.attachmentId
        val columnType = cellLevel?.cellLocation?.columnType?.let { ColumnType.get(it) }

        if (column == null || attachmentId == null || columnType != ColumnType.MULTIPLE_ATTACHMENT) {
            return null
        }

        val renderer = columnTypeProviderFactory.provideColumnType(columnType)
            .getComposableDetailViewRenderer(
                detailRendererConfig = DetailRendererConfiguration(
                    column = column,
                    callback = OnCellValueSetCallback.empty,
                    appBlanket = appBlanket,
                    tableIdToRowUnit = tableIdToRowUnit,
                    applicationId = applicationId,
                    tableId = tableId,
                    viewId = ViewId.Empty,
                    rowId = rowActivity.rowId,
                    columnId = column.typedId
                )
            )
            .cardElementRenderer
            ?: return null

        return AttachmentViewState(
            cellValueRenderer = renderer,
            cellValue = row.getCellValueByColumnId(column.id),
            columnTypeOptions = column.typeOptions,
            attachmentId = assertModelIdType(attachmentId),
            attachmentViewerIntentKey = IntentKey.FullscreenAttachment(
                applicationId = applicationId,
                tableId = tableId,
                rowId = rowActivity.rowId,
                columnId = column.typedId,
                attachmentId = assertModelIdType(attachmentId),
                pageId = pagesContext?.pageId,
                pageBundleId = pagesContext?.pageBundleId,
            ),
        )
    }

    /**
     * In thread view, zero replies shows add_a_reply. Otherwise the reply_count plural gets the
     * count as both quantity and argument, so 3 replies give 3 and 3. The root feed ignores the
     * count.
     */
    private fun buildAppBarState(repliesCount: Int = 0): AppBarState {
        val isThreadView = repliesRootCommentId != null
        return AppBarState(
            isInRepliesView = isThreadView,
            title = when {
                !isThreadView -> DisplayableStringResource.WithAndroidResId(
                    R.string.asset_review_comment_bottom_sheet_title
                )
                repliesCount == 0 -> DisplayableStringResource.WithAndroidResId(R.string.add_a_reply)
                else -> DisplayableStringResource.WithPluralAndroidResId(
                    R.plurals.reply_count,
                    repliesCount,
                    repliesCount,
                )
            },
        )
    }

    private fun getShowInputField(itemViewState: List<RowActivityItemViewState>): Boolean {
        // Only a thread view's first item, its root, is checked; a deleted placeholder in the root
        // feed leaves the input field shown.
        val hasDeletedComment = repliesRootCommentId != null && itemViewState.firstOrNull() is DeletedRowCommentViewState
        // A thread under a deleted root hides the field even when the user has permission.
        return hasCommentPermission && !hasDeletedComment
    }

    // ──────────────── Reactions ─────────────────────────────────────────────

    private fun buildReactionsViewState(rowComment: RowComment): ReactionsViewState? {
        if (!isReactionsEnabled) return null

        // Collects user ids into a set per emoji, so a repeated reaction from one user counts
        // once. buildMap keeps each emoji's first-appearance order.
        val reactionsMap = buildMap {
            rowComment.reactions.forEach { reaction ->
                val emoji = reaction.emoji
                getOrPut(emoji) { mutableSetOf() }.add(reaction.userId)
            }
        }
        val reactions = reactionsMap.map { (emoji, userIds) ->
            ReactionViewState(
                emoji = emoji,
                count = userIds.size,
                includingSelf = currentUserId in userIds,
            )
        }
        // Returns null rather than an empty state; getSuggestedReactions treats null as room for
        // more reactions.
        if (reactions.isEmpty()) return null

        return ReactionsViewState(
            commentId = rowComment.commentId,
            reactions = reactions,
            canAddToExistingReactions = rowComment.reactions.size < MAX_NUM_TOTAL_REACTIONS_PER_COMMENT,
            canAddNewReactions = reactionsMap.size < MAX_NUM_UNIQUE_REACTIONS_PER_COMMENT,
        )
    }

    /**
     * A null reactionsViewState passes both limit checks. Recent emoji come first, then the
     * defaults, with duplicates removed and the list cut to five; recent [A, D4], where D4 is the
     * fourth default, give A, D4, D1, D2, D3.
     */
    private suspend fun getSuggestedReactions(
        reactionsViewState: ReactionsViewState?,
    ): List<Emoji>? {
        if (!isReactionsEnabled) return null

        // No point showing suggestions if there's no more room for reactions
        if (reactionsViewState?.canAddToExistingReactions == false ||
            reactionsViewState?.canAddNewReactions == false
        ) {
            return null
        }

        return getRecentEmoji()
            .asSequence()
            .plus(DEFAULT_SUGGESTED_REACTIONS)
            .distinct()
            .take(DEFAULT_SUGGESTED_REACTIONS.size)
            .toList()
    }

    /**
     * Returns recentEmoji when it is set; otherwise asks recentEmojiProvider and wraps each string
     * in Emoji.
     */
    private suspend fun getRecentEmoji(): List<Emoji> {
        val existingEmoji = recentEmoji
        if (existingEmoji != null) {
            return existingEmoji
        }
        val emojis = recentEmojiProvider.getRecentEmojiList().map { Emoji(it) }
        return emojis
    }
}
