/*
 * Holds one row comment as a kotlinx-serializable record, optionally anchored to a cell, carrying
 * an attachment or pointing at a root comment id.
 */
package com.telsavik.http.models.comments

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.http.models.ApiRowCommentCellLocation
import com.telsavik.http.models.attachments.ApiAttachmentObj
import kotlinx.serialization.Serializable

/**
 * rawTimestamp stays a plain string, so decoding does no date parsing.
 */
@Serializable
data class ApiRowCommentData(
    val id: CommentId,
    val text: String,
    val hideDeleteLink: Boolean,
    val iconSrc: String,
    val username: String,
    val rawTimestamp: String,
    val cellLevel: CellLevel?,
    val attachmentObj: ApiAttachmentObj?,
    val rootRowCommentId: CommentId?,
) {
    /**
     * Only columnName may be null here.
     */
    @Serializable
    data class CellLevel(
        val columnId: ColumnId,
        val cellLocation: ApiRowCommentCellLocation,
        val columnName: String?,
    )
}
