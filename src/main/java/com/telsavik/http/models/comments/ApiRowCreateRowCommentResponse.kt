/*
 * Serializable response holding one comment identifier, returned from creating a row comment.
 */
package com.telsavik.http.models.comments

import com.telsavik.airtable.core.lib.basevalues.CommentId
import kotlinx.serialization.Serializable

@Serializable
data class ApiRowCreateRowCommentResponse(val rowCommentId: CommentId)
