/*
 * Builds the app's RowActivity for one row from a read-comments response. User objects are first
 * turned into a lookup keyed by user id. Each comment is then converted and given its author's
 * info from that lookup.
 */
package com.telsavik.http.modeladapters

import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.model.lib.rowactivity.RowActivity
import com.telsavik.airtable.model.lib.rowactivity.RowActivityUserInfo
import com.telsavik.airtable.model.lib.rowactivity.RowComment
import com.telsavik.http.models.ApiRowComment
import com.telsavik.http.models.comments.ApiRowActivityOrCommentUserObj
import com.telsavik.http.models.comments.ApiRowReadRowCommentsResponse
import com.telsavik.http.models.common.valueOrNull
import java.time.Instant

internal fun ApiRowReadRowCommentsResponse.toAppModel(rowId: RowId): RowActivity {
    // A missing user map is treated as empty, so every comment then gets null user info.
    val rowActivityUserInfoByUserId = (rowActivityOrCommentUserObjById ?: emptyMap()).mapValues { (_, userObj) ->
        userObj.toAppModel()
    }
    return RowActivity(
        rowId = rowId,
        rowActivityUserInfoByUserId = rowActivityUserInfoByUserId,
        commentsById = this.commentsById.values.map { apiRowComment ->
            apiRowComment.toAppModel(userInfo = rowActivityUserInfoByUserId[apiRowComment.userId])
        }.associateBy { it.commentId },
    )
}

private fun ApiRowActivityOrCommentUserObj.toAppModel() = RowActivityUserInfo(
    userId = id,
    userName = name,
    userProfilePicUrl = profilePicUrl,
)

/**
 * Instant.parse throws on a timestamp that is not ISO-8601, which fails the whole conversion, and
 * the cell location gets no column name here.
 */
internal fun ApiRowComment.toAppModel(userInfo: RowActivityUserInfo?) = RowComment(
    createdTime = Instant.parse(createdTime),
    commentId = id,
    lastUpdatedTime = lastUpdatedTime?.let { Instant.parse(it) },
    userInfo = userInfo,
    text = text,
    cellLocation = cellLevel.valueOrNull?.toAppModel(columnName = null),
    rootRowCommentId = rootRowCommentId.valueOrNull?.value,
)
