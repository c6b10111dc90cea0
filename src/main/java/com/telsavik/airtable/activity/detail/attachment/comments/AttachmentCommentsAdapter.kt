/*
 * Backs a RecyclerView list of comments on an attachment, which can show plain comment rows,
 * in-place editing rows, a single loading spinner, or an empty-state message. The host calls
 * setCommentsData first to supply the table and row ids, the current user, the annotation label,
 * the video length and the listener. Later calls to addComment, updateComments, deleteComment and
 * the edit-mode methods change the in-memory list and send row-level notifications where they can.
 * Binding looks up each author in the active app blanket, checks comment permission, and gives
 * every editing row a new presenter.
 */
package com.telsavik.airtable.activity.detail.attachment.comments

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telsavik.airtable.R
import com.telsavik.airtable.component.view.EmptyStateRecyclerViewAdapter
import com.telsavik.airtable.component.view.comment.RecordCommentPresenter
import com.telsavik.airtable.component.view.comment.RecordCommentPresenterImpl
import com.telsavik.airtable.component.view.comment.setCommentInfo
import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.AttachmentAnnotation
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.utils.DateUtils
import javax.inject.Inject
import javax.inject.Provider

class AttachmentCommentsAdapter @Inject constructor(
    private val activeApplicationProvider: Provider<Application?>,
    private val permissionsManager: PermissionsManager,
    private val dateUtils: DateUtils,
    private val applicationRepository: ApplicationRepository,
    private val attachmentCommentsManager: AttachmentCommentsManager,
) : EmptyStateRecyclerViewAdapter<AttachmentCommentBaseViewHolder>() {

    /**
     * Set by setCommentsData and read only when binding an editing row, where they are converted
     * with assertModelIdType for the presenter.
     */
    private var tableId: String = ""
    private var rowId: String = ""
    /**
     * setCommentsData copies the caller's list with toMutableList, so the add, update and delete
     * methods only change this adapter's own list.
     */
    private var comments: MutableList<RowCommentViewData> = mutableListOf()
    /**
     * Compared with each comment's userId to decide whether the row is the current user's own
     * comment.
     */
    private var currentUserId: String = ""
    /**
     * Only whether this is null is read: null turns showAnnotationLabel on for every comment row.
     */
    private var annotationLabel: String? = null
    /**
     * Null counts as shorter than an hour, so video timestamps are then not forced to show hours.
     */
    private var videoDurationMs: Long? = null
    private var actionsListener: ActionsListener? = null
    /**
     * A full refresh is needed because loading replaces every row with one spinner row, which
     * changes both the count and the view types.
     */
    var isLoading: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The ordinals serve as the Int view type ids in both getDataItemViewType and
     * onCreateNonEmptyViewHolder.
     */
    private enum class ViewType {
        COMMENT,
        EDITING_COMMENT,
        LOADING_SPINNER,
    }

    interface ActionsListener {
        fun onTapOnOverflow(commentId: String)
        fun onReplyToAnnotation(annotation: AttachmentAnnotation)
        fun onToggleEditMode()
    }

    /**
     * This replaces all state and refreshes everything. Until it runs, actionsListener is null, so
     * overflow, reply and edit-mode callbacks are dropped.
     */
    fun setCommentsData(
        tableId: String,
        rowId: String,
        comments: List<RowCommentViewData>,
        currentUserId: String,
        annotationLabel: String?,
        videoDurationMs: Long?,
        actionsListener: ActionsListener,
    ) {
        this.tableId = tableId
        this.rowId = rowId
        this.comments = comments.toMutableList()
        this.currentUserId = currentUserId
        this.annotationLabel = annotationLabel
        this.videoDurationMs = videoDurationMs
        this.actionsListener = actionsListener
        notifyDataSetChanged()
    }

    fun addComment(comment: RowCommentViewData) {
        // Ignore comments that are already in the list.
        if (comments.any { it.id == comment.id }) {
            return
        }
        comments.add(comment)
        // Going from zero items to one swaps the empty-state row for a data row, so this mirrors
        // deleteComment and refreshes the whole set.
        if (comments.size == 1) {
            notifyDataSetChanged()
        } else {
            // The comment is appended, so with 3 existing comments it is inserted at position 3.
            notifyItemInserted(comments.size - 1)
        }
    }

    /**
     * Only comments already in the list are replaced, matched by id. Map entries whose id is
     * absent are ignored and not added. Each replaced row is notified on its own.
     */
    fun updateComments(updatedComments: Map<String, RowCommentViewData>) {
        comments.forEachIndexed { index, comment ->
            updatedComments[comment.id]?.let {
                comments[index] = it
                notifyItemChanged(index)
            }
        }
    }

    /**
     * An unknown id gives index -1 and nothing changes.
     */
    fun deleteComment(commentId: String) {
        val index = comments.indexOfFirst { it.id == commentId }
        if (index >= 0) {
            comments.removeAt(index)
            // Going from one item to zero swaps the data row for the empty-state row, so the whole
            // set is refreshed.
            if (comments.isEmpty()) {
                notifyDataSetChanged()
            } else {
                notifyItemRemoved(index)
            }
        }
    }

    fun onEditComment(commentId: String) {
        toggleEditMode(commentId, inEditMode = true)
    }

    fun onCancelEdit(commentId: String) {
        toggleEditMode(commentId, inEditMode = false)
    }

    private fun toggleEditMode(commentId: String, inEditMode: Boolean) {
        // Switch the matching comment in or out of edit mode, if it is still in the list.
        val index = comments.indexOfFirst { it.id == commentId }
        // indexOfFirst returns -1 for a missing id, and getOrNull(-1) is null, so no change is
        // made and the listener is not called.
        comments.getOrNull(index)?.also {
            // Flipping inEditMode changes the row's view type, so the rebind triggered by
            // notifyItemChanged creates the other kind of holder.
            comments[index] = it.copy(inEditMode = inEditMode)
            notifyItemChanged(index)
            // The listener is called after the list is updated, so isCurrentlyEditing already
            // reflects the new state if it is queried.
            actionsListener?.onToggleEditMode()
        }
    }

    /**
     * Nothing here clears edit mode on other rows, so several rows can be editing at once.
     */
    fun isCurrentlyEditing(): Boolean = comments.any { it.inEditMode }

    override fun onCreateNonEmptyViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): AttachmentCommentBaseViewHolder {
        // Any view type that is neither COMMENT nor EDITING_COMMENT, including LOADING_SPINNER,
        // falls to the spinner branch.
        return if (viewType == ViewType.COMMENT.ordinal) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.attachment_comment_row, parent, false)
            AttachmentCommentBaseViewHolder.CommentViewHolder(view)
        } else if (viewType == ViewType.EDITING_COMMENT.ordinal) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.attachment_comment_editing_row, parent, false)
            AttachmentCommentBaseViewHolder.CommentEditingViewHolder(view)
        } else {
            val view: View = ProgressBar(parent.context, null, R.attr.progressBarStyle).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                foregroundGravity = Gravity.CENTER
            }
            val padding = parent.resources.getDimensionPixelSize(R.dimen.padding_xlarge)
            view.setPadding(padding, padding, padding, padding)
            AttachmentCommentBaseViewHolder.LoadingSpinnerViewHolder(view)
        }
    }

    override fun getEmptyStateViewHolder(parent: ViewGroup): AttachmentCommentBaseViewHolder {
        val textView = TextView(parent.context)
        textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val padding = textView.resources.getDimensionPixelSize(R.dimen.padding_xlarge)
        textView.setPadding(padding, padding, padding, padding)
        textView.setTextColor(ContextCompat.getColor(parent.context, R.color.dark_background_text_color))
        textView.setText(R.string.asset_review_comment_bottom_sheet_empty_message)
        textView.gravity = Gravity.CENTER
        return AttachmentCommentBaseViewHolder.EmptyStateViewHolder(textView)
    }

    /**
     * While loading, the count is 1 even when comments is empty or has many items.
     */
    override fun getDataItemCount(): Int {
        return if (isLoading) 1 else comments.size
    }

    /**
     * isLoading is checked first, so comments is never indexed while the spinner is shown.
     */
    override fun getDataItemViewType(position: Int): Int {
        return if (isLoading) {
            ViewType.LOADING_SPINNER.ordinal
        } else if (comments[position].inEditMode) {
            ViewType.EDITING_COMMENT.ordinal
        } else {
            ViewType.COMMENT.ordinal
        }
    }

    /**
     * Spinner and empty-state holders match neither branch and are left as created.
     */
    override fun onBindViewHolder(holder: AttachmentCommentBaseViewHolder, position: Int) {
        val appBlanket = applicationRepository.activeAppBlanket
        if (holder is AttachmentCommentBaseViewHolder.CommentViewHolder) {
            val comment = comments[position]
            // When there is no active blanket, or the lookup returns null, the unknown-user info
            // is shown instead.
            val collaboratorInfo = appBlanket?.getCollaboratorInfoByCollaboratorId(comment.userId) ?: AppBlanket.UNKNOWN_USER_USER_INFO
            val isAuthor = comment.userId == currentUserId
            // Permission is re-read on every bind, using the currently active application's id.
            val canComment = permissionsManager.getApplicationPermissionLevelForCurrentUser(activeApplicationProvider.get()?.id).can(PermissionLevel.COMMENT)
            val isAttachmentComment = annotationLabel == null
            // With videoDurationMs = 4,000,000, that is at least HOUR_MS (3,600,000), so
            // timestamps include hours. At 3,599,999 they do not.
            val isVideoLongerThanOneHour = videoDurationMs != null && videoDurationMs!! >= HOUR_MS
            holder.bindComment(
                comment = comment,
                collaboratorInfo = collaboratorInfo,
                isOwnComment = isAuthor,
                canCurrentUserComment = canComment,
                appBlanket = appBlanket,
                dateUtils = dateUtils,
                showAnnotationLabel = isAttachmentComment,
                videoTimestampShouldAlwaysIncludeHours = isVideoLongerThanOneHour,
                onReplyToAnnotation = {
                    val annotation = comment.cellLevel?.cellLocation?.annotation
                    if (annotation != null) {
                        actionsListener?.onReplyToAnnotation(annotation)
                    }
                },
                onTapOverflow = { actionsListener?.onTapOnOverflow(comment.id) },
            )
        } else if (holder is AttachmentCommentBaseViewHolder.CommentEditingViewHolder) {
            val comment = comments[position]
            // A new presenter is built on each bind of an editing row and is not reused across
            // binds.
            val presenter: RecordCommentPresenter = RecordCommentPresenterImpl(
                activeApplicationProvider = activeApplicationProvider,
                permissionsManager = permissionsManager,
                attachmentCommentsManager = attachmentCommentsManager,
            )
            // The comment id is asserted to be a CommentId and passed as its string value.
            presenter.setCommentInfo(tableId.assertModelIdType(), rowId.assertModelIdType(), comment.cellLevel, comment.id.assertModelIdType(CommentId::class.java).stringValue)
            val collaboratorInfo = appBlanket?.getCollaboratorInfoByCollaboratorId(comment.userId) ?: AppBlanket.UNKNOWN_USER_USER_INFO
            // onCancel goes through onCancelEdit, which returns the row to the plain layout and
            // notifies the listener.
            holder.bindComment(
                comment = comment,
                collaboratorInfo = collaboratorInfo,
                appBlanket = appBlanket,
                presenter = presenter,
                onCancel = { onCancelEdit(comment.id) },
            )
        }
    }

    companion object {
        /**
         * One hour in milliseconds: 60 × 60 × 1000.
         */
        private const val HOUR_MS = 3_600_000
    }
}
