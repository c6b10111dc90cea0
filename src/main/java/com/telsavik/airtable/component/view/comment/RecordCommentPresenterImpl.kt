/*
 * Presents a record comment input. It stores the target table, row, cell level and optional
 * comment id given to setCommentInfo. When the row view reports a submission, it encodes mentions
 * into the message and either adds a comment or updates the existing one through
 * AttachmentCommentsManager. Assigning a view registers this presenter as the listener of a
 * RecordCommentRow and pushes whether the current user may comment. Submitting before
 * setCommentInfo sends the Empty table and row ids.
 */
package com.telsavik.airtable.component.view.comment

import com.telsavik.airtable.activity.detail.attachment.comments.AttachmentCommentsManager
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.feat.rowactivity.mentions.MentionUserWithIndices
import com.telsavik.airtable.feat.rowactivity.mentions.getMentionedStringForServer
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.CommentCellLevel
import com.telsavik.airtable.model.lib.api.PermissionLevel
import javax.inject.Inject
import javax.inject.Provider

class RecordCommentPresenterImpl @Inject constructor(
    private val activeApplicationProvider: Provider<Application?>,
    private val permissionsManager: PermissionsManager,
    private val attachmentCommentsManager: AttachmentCommentsManager,
) : RecordCommentPresenter, RecordCommentRow.ActionsListener {

    /**
     * Setting the view, not onAttach, wires the listener and refreshes permissions. A view that is
     * not a RecordCommentRow still gets permissions but reports no submissions, and setting null
     * updates nothing.
     */
    override var view: RecordCommentView? = null
        set(value) {
            field = value
            (value as? RecordCommentRow)?.actionsListener = this
            updatePermissions()
        }

    private var tableId: TableId = TableId.Empty
    private var rowId: RowId = RowId.Empty

    private var cellLevel: CommentCellLevel? = null
    private var commentId: String? = null

    override fun onAttach(view: RecordCommentView) {
        super.onAttach(view)
    }

    /**
     * Returns the table, row and cell level to their empty starting values.
     */
    override fun onDetach() {
        super.onDetach()

        tableId = TableId.Empty
        rowId = RowId.Empty

        cellLevel = null
    }

    /**
     * Uses the active application's id when it exists and is non-empty; otherwise it falls back to
     * AirtableModelId.create, so a value is always returned.
     */
    fun getApplicationId(): ApplicationId {
        return activeApplicationProvider.get()?.id
            ?.takeUnless { it.isEmpty() }
            ?.let { assertModelIdType<ApplicationId>(it) }
            ?: AirtableModelId.create<ApplicationId>()
    }

    override fun setCommentInfo(tableId: TableId, rowId: RowId, cellLevel: CommentCellLevel?, commentId: String?) {
        this.tableId = tableId
        this.rowId = rowId
        this.cellLevel = cellLevel
        this.commentId = commentId
    }

    /**
     * Blank input, for example only spaces, is ignored and the view is not cleared. Otherwise
     * mentions are encoded into the server text, with fallbackName used for unnamed users.
     */
    override fun onCommentSubmitted(stringComment: String, mentionedUsersWithIndices: List<MentionUserWithIndices>, fallbackName: String) {
        if (stringComment.isNotBlank()) {
            val message = getMentionedStringForServer(stringComment, mentionedUsersWithIndices, fallbackName)
            // Copied into a local so the null check can smart-cast the mutable property.
            val commentId = commentId
            // Without a comment id, a new comment is added at the stored cell level. With one,
            // that comment's text is replaced and cellLevel is not sent.
            if (commentId == null) {
                attachmentCommentsManager.addCommentFromUser(
                    applicationId = getApplicationId().stringValue,
                    tableId = tableId.stringValue,
                    rowId = rowId.stringValue,
                    text = message,
                    cellLocation = cellLevel,
                )
            } else {
                attachmentCommentsManager.updateCommentFromUser(
                    applicationId = getApplicationId().stringValue,
                    tableId = tableId.stringValue,
                    rowId = rowId.stringValue,
                    commentId = commentId,
                    text = message,
                )
            }
            // Runs only after a non-blank message has been handed to the manager.
            view?.clear()
        }
    }

    /**
     * Looks up the current user's permission level for the application resolved by
     * getApplicationId.
     */
    fun getUserCurrentPermissionForComment(): PermissionLevel {
        val applicationId = getApplicationId()
        return permissionsManager.getApplicationPermissionLevelForCurrentUser(applicationId.stringValue)
    }

    /**
     * Has no effect while view is null. Otherwise the view learns whether that level can COMMENT.
     */
    private fun updatePermissions() {
        view?.updatePermissions(getUserCurrentPermissionForComment().can(PermissionLevel.COMMENT))
    }
}
