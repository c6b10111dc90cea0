/*
 * Holds a row's comments as a serializable response: orderedCommentIds gives the sequence and
 * commentsById holds each comment, so readers walk the list and look each id up in the map.
 */
package com.telsavik.http.models.comments

import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.airtable.core.lib.basevalues.UserId
import com.telsavik.http.models.ApiRowComment
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings every key, including the nullable
 * ones, must appear when decoding.
 */
@Serializable
data class ApiRowReadRowCommentsResponse(
    val orderedCommentIds: List<CommentId>,
    val commentsById: Map<CommentId, ApiRowComment>,
    val nextCursor: String?,
    val isRevisionHistoryDisabled: Boolean,
    val rowActivityOrCommentUserObjById: Map<UserId, ApiRowActivityOrCommentUserObj>?,
)
