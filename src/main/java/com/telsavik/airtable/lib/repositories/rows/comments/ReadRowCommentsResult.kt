/*
 * Holds one page of row comments, the next page cursor and a revision-history flag.
 */
package com.telsavik.airtable.lib.repositories.rows.comments

import com.telsavik.http.models.comments.ApiRowCommentData

data class ReadRowCommentsResult(
    val comments: List<ApiRowCommentData>,
    val nextCursor: String?,
    val isRevisionHistoryDisabled: Boolean,
)
