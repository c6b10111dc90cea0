/*
 * Holds the comment's target (table, row, optional cell and optional comment id) and turns a
 * submitted comment into a call to add a new comment or to update an existing one. Subclasses
 * supply the application id, the permission lookup and the two save calls. setCommentInfo has to
 * run before submission, or the calls get Empty ids. Setting the view links this presenter as the
 * row's actions listener and pushes the current comment permission to the view.
 */
package com.telsavik.airtable.component.view.comment

import com.telsavik.airtable.feat.rowactivity.mentions.MentionUserWithIndices
import com.telsavik.airtable.feat.rowactivity.mentions.getMentionedStringForServer
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.model.lib.api.CommentCellLevel
import com.telsavik.airtable.model.lib.api.PermissionLevel

/**
 * Base presenter for saving and updating a record comment.
 */
abstract class BaseRecordCommentPresenter : RecordCommentPresenter, RecordCommentRow.ActionsListener {
    /**
     * The setter registers this presenter only when the view is a RecordCommentRow, and it
     * refreshes permissions right away, so a newly attached view starts in the right enabled
     * state.
     */
    override var view: RecordCommentView? = null
        set(value) {
            field = value
            (field as? RecordCommentRow)?.actionsListener = this
            updatePermissions()
        }

    abstract fun getUserCurrentPermissionForComment(): PermissionLevel

    private var tableId = TableId.Empty
    private var rowId = RowId.Empty
    private var commentId: String? =  null
    private var cellLevel: CommentCellLevel? = null

    override fun onAttach(view: RecordCommentView) {
        super.onAttach(view)
    }

    /**
     * The table, row and cell are reset, but commentId is kept until the next setCommentInfo call.
     */
    override fun onDetach() {
        super.onDetach()

        tableId = TableId.Empty
        rowId = RowId.Empty
        cellLevel = null
    }

    /**
     * A null commentId means the next submission adds a new comment; a non-null one makes it edit
     * that comment.
     */
    override fun setCommentInfo(tableId: TableId, rowId: RowId, cellLevel: CommentCellLevel?, commentId: String?) {
        this.tableId = tableId
        this.rowId = rowId
        this.cellLevel = cellLevel
        this.commentId = commentId
    }

    override fun onCommentSubmitted(
        stringComment: String,
        mentionedUsersWithIndices: List<MentionUserWithIndices>,
        fallbackName: String
    ) {
        // Empty or whitespace-only input is dropped, and the view is not cleared.
        if (stringComment.isBlank()) {
            return
        }

        // The mention index ranges are turned into the server's text format, with fallbackName
        // passed along for the mentions.
        val formattedMessage = getMentionedStringForServer(stringComment, mentionedUsersWithIndices, fallbackName)
        if (commentId == null) {
            addNewComment(
                applicationId = applicationId,
                tableId = tableId,
                rowId = rowId,
                text = formattedMessage,
                cellLocation = cellLevel
            )
        } else {

            // Only the update call gets commentId; cellLocation is sent only when adding.
            updateRowComment(
                applicationId = applicationId,
                tableId = tableId,
                rowId = rowId,
                commentId = commentId ?: "",
                text = formattedMessage
            )
        }

        // The view is cleared right after dispatch, without waiting for the save to finish.
        view?.clear()
    }

    protected abstract val applicationId: ApplicationId

    protected fun updatePermissions() {
        // The view receives only whether the user's permission level includes COMMENT.
        view?.updatePermissions(getUserCurrentPermissionForComment().can(PermissionLevel.COMMENT))
    }

    abstract fun addNewComment(
        applicationId: ApplicationId,
        tableId: TableId,
        rowId: RowId,
        text: String,
        cellLocation: CommentCellLevel?
    )
    abstract fun updateRowComment(
        applicationId: ApplicationId,
        tableId: TableId,
        rowId: RowId,
        commentId: String,
        text: String
    )
}
