/*
 * Declares the callbacks through which created, updated and destroyed row comments are applied to
 * stored row activity, each addressed by application id and row id.
 */
package com.telsavik.airtable.lib.repositories.rowactivity

import com.telsavik.http.models.ApiRowComment

interface UpdateRowActivityDelegate {
    fun onRowCommentCreated(
        applicationId: String,
        rowId: String,
        apiRowComment: ApiRowComment,
    )

    fun onRowCommentUpdated(
        applicationId: String,
        rowId: String,
        apiRowComment: ApiRowComment,
    )

    fun onRowCommentDestroyed(
        applicationId: String,
        rowId: String,
        commentId: String,
    )
}
