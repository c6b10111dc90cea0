/*
 * Turns a read-row-comments response into a RowActivity for one row, attaching each comment's
 * author from the response's user table. The top function converts that user table once and uses
 * it as the lookup for every comment, while reactions and cell-level data are converted per
 * comment.
 */
package com.telsavik.airtable.model.adapter.modeladapters

import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.model.lib.rowactivity.RowActivity
import com.telsavik.airtable.model.lib.rowactivity.RowActivityUserInfo
import com.telsavik.airtable.model.lib.rowactivity.RowComment
import com.telsavik.airtable.model.lib.rowactivity.RowCommentReaction
import com.telsavik.http.models.ApiRowComment
import com.telsavik.http.models.ApiRowCommentReaction
import com.telsavik.http.models.comments.ApiRowActivityOrCommentUserObj
import com.telsavik.http.models.comments.ApiRowReadRowCommentsResponse
import com.telsavik.http.models.common.valueOrEmpty
import com.telsavik.http.models.common.valueOrNull
import java.time.Instant

/**
 * A null user table is treated as empty, which leaves every comment's userInfo null. A comment
 * whose userId is not in the table also gets null. If two comments share a commentId value,
 * associateBy keeps the later one.
 */
fun ApiRowReadRowCommentsResponse.toAppModel(rowId: RowId): RowActivity {
    val userIdToRowActivityUserInfoMap = rowActivityOrCommentUserObjById.orEmpty()
        .mapValues { it.value.toAppModel() }
    return RowActivity(
        rowId = rowId,
        userInfoByUserId = userIdToRowActivityUserInfoMap,
        itemsById = commentsById.values
            .map { it.toAppModel(userIdToRowActivityUserInfoMap[it.userId]) }
            .associateBy { it.commentId.value },
    )
}

private fun ApiRowActivityOrCommentUserObj.toAppModel() = RowActivityUserInfo(
    id = id,
    name = name,
    profilePicUrl = profilePicUrl,
)

private fun ApiRowCommentReaction.toAppModel() = RowCommentReaction(
    userId = userId,
    emoji = emoji.toAppModel(),
)

/**
 * Timestamps are parsed with Instant.parse, which throws DateTimeParseException on text that is
 * not an ISO-8601 instant. lastUpdatedTime is parsed only when present, and cell-level data is
 * converted with no column name.
 */
fun ApiRowComment.toAppModel(
    userInfo: RowActivityUserInfo?,
) = RowComment(
    createdTime = Instant.parse(createdTime),
    commentId = id,
    lastUpdatedTime = lastUpdatedTime?.let { Instant.parse(it) },
    userInfo = userInfo,
    text = text,
    cellLevel = cellLevel.valueOrNull()
        ?.toAppModel(columnName = null),
    rootCommentId = rootRowCommentId.valueOrNull(),
    reactions = reactions.valueOrEmpty().map { it.toAppModel() },
)
