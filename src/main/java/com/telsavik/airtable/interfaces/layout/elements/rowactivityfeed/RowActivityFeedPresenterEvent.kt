/*
 * Defines the three comment changes the interop plugin streams to the view model, which passes
 * each to the web view as an add, a text update or a removal.
 */
package com.telsavik.airtable.interfaces.layout.elements.rowactivityfeed

import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.http.models.comments.ApiRowCommentData

sealed interface RowActivityFeedPresenterEvent {
    data class CommentDeletedFromServer(
        val commentId: CommentId
    ) : RowActivityFeedPresenterEvent

    data class UpdateComment(
        val commentId: CommentId,
        val text: String
    ) : RowActivityFeedPresenterEvent

    data class AddComment(
        val commentData: ApiRowCommentData
    ) : RowActivityFeedPresenterEvent
}
