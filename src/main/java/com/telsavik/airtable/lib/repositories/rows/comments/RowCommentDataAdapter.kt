/*
 * Turns a domain RowComment into the ApiRowCommentData shape used to display a comment. The first
 * overload looks up the comment's author in the current user session and builds an author object,
 * either from that user or as a placeholder. It then converts the comment with toApiModel and
 * passes both to the second overload. The second overload compares the author's id with the
 * originating user id to pick the shown name and whether to hide the delete link. For cell-level
 * comments it also resolves the column name through ColumnRepository.
 */
package com.telsavik.airtable.lib.repositories.rows.comments

import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.UserId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.model.lib.api.RowComment
import com.telsavik.airtable.usersession.UserSessionRepository
import com.telsavik.airtable.model.adapter.modeladapters.toApiModel
import com.telsavik.http.models.ApiRowComment
import com.telsavik.http.models.comments.ApiRowActivityOrCommentUserObj
import com.telsavik.http.models.comments.ApiRowCommentData
import com.telsavik.http.models.common.valueOrNull
import javax.inject.Inject

class RowCommentDataAdapter @Inject constructor(
    private val userSessionRepository: UserSessionRepository,
    private val columnRepository: ColumnRepository,
) {
    suspend fun toApiRowCommentData(
        applicationId: ApplicationId,
        rowComment: RowComment,
        selfUserString: String,
        unknownUserString: String
    ): ApiRowCommentData {
        // The author is found only through the current session's usersById map, keyed by
        // rowComment.userId. A null id or one absent from the map falls through to the placeholder
        // branch.
        val userOfComment = userSessionRepository.getCurrentUserSession().usersById[rowComment.userId]
        val apiUserData = if (userOfComment != null) {
            ApiRowActivityOrCommentUserObj(
                assertModelIdType<UserId>(userOfComment.id),
                userOfComment.name,
                userOfComment.email,
                userOfComment.profilePicUrl
            )
        } else {
            // The author isn't known to the current session, so show a placeholder user
            // named with unknownUserString and without email or profile picture.
            ApiRowActivityOrCommentUserObj(
                id = rowComment.userId.let {
                    // A null or empty userId cannot be passed to assertModelIdType, so a generated
                    // id from AirtableModelId.create is used in its place.
                    if (it.isNullOrEmpty()) {
                        AirtableModelId.create<UserId>()
                    } else {
                        assertModelIdType<UserId>(it)
                    }
                },
                name = unknownUserString,
                email = "",
                profilePicUrl = "",
            )
        }
        // Converting to ApiRowComment first means the domain path and direct API callers share one
        // mapping to ApiRowCommentData.
        return toApiRowCommentData(applicationId, rowComment.toApiModel(), apiUserData, selfUserString)
    }

    /**
     * Callers that already hold an ApiRowComment and an author object can use this overload
     * directly, skipping the session lookup.
     */
    suspend fun toApiRowCommentData(
        applicationId: ApplicationId,
        apiRowComment: ApiRowComment,
        userOfComment: ApiRowActivityOrCommentUserObj,
        selfUserString: String
    ): ApiRowCommentData {
        val userOfCommentId = userOfComment.id
        // The same flag drives both the delete link and the displayed name, so hideDeleteLink is
        // false exactly when the name shows selfUserString.
        val isSelf =
            userOfCommentId == userSessionRepository.getTypedOriginatingUserRecordId()
        // attachmentObj is always null here, and rootRowCommentId is null when the API comment has
        // no value for it.
        return ApiRowCommentData(
            id = apiRowComment.id,
            text = apiRowComment.text,
            hideDeleteLink = !isSelf,
            iconSrc = userOfComment.profilePicUrl,
            username = if (isSelf) selfUserString else userOfComment.name,
            rawTimestamp = apiRowComment.createdTime,
            cellLevel = apiRowComment.cellLevel.valueOrNull()?.let { cellLevel ->
                val column = columnRepository.suspendGetColumn(applicationId, cellLevel.columnId)
                // A cell-level comment keeps its columnId and cellLocation even when the column
                // lookup returns null; only columnName is then null.
                ApiRowCommentData.CellLevel(
                    columnId = cellLevel.columnId,
                    cellLocation = cellLevel.cellLocation,
                    columnName = column?.name
                )
            },
            attachmentObj = null,
            rootRowCommentId = apiRowComment.rootRowCommentId.valueOrNull(),
        )
    }
}
