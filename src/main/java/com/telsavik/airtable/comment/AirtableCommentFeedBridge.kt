/*
 * Declares the suspending calls that drive a row's comment feed: loading pages of activities and
 * comments at the top, adding, editing, re-keying and removing single comments, clearing the feed,
 * and scrolling.
 */
package com.telsavik.airtable.comment

import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.http.models.comments.ApiRowCommentData

interface AirtableCommentFeedBridge {
    suspend fun prependActivitiesAndComments(
        activitiesAndComments: List<ApiRowCommentData>,
        canFetchNextPage: Boolean,
        applicationId: String,
        currentSessionUserId: String,
    )
    suspend fun addComment(rowCommentData: ApiRowCommentData)
    suspend fun updateComment(id: String, text: String)
    suspend fun updateCommentId(oldId: String, newId: String)
    suspend fun removeComment(id: String)
    suspend fun scrollToBottom()
    suspend fun empty()
    suspend fun updateRowUnit(rowUnit: RowUnit?)
    suspend fun setIsFetchingNextPage(isFetchingNextPage: Boolean)
    suspend fun scrollToComment(commentId: String)
}
