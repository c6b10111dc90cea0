package com.telsavik.http.models

import com.telsavik.airtable.core.lib.basevalues.UserId
import kotlinx.serialization.Serializable

/**
 * One user's emoji reaction to a comment.
 */
@Serializable
data class ApiRowCommentReaction(
    val userId: UserId,
    val emoji: ApiUnifiedEmoji,
)
