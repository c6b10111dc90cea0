package com.telsavik.airtable.feat.rowactivity.mentions

import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo

/**
 * Data class representing a mentioned user with their inline mention ID
 * and text indices.
 */
data class MentionUserWithIndices(
    val collaboratorInfo: AppBlanketCollaboratorInfo,
    val mentionId: String,
    val startIndex: Int,
    val endIndex: Int,
)
