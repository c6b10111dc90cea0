/*
 * Pairs a mentioned collaborator and mention id with the mention's start and end positions in the
 * comment text.
 */
package com.telsavik.airtable.component.view.comment

import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo

data class MentionUserWithIndices(
    val collaboratorInfo: AppBlanketCollaboratorInfo,
    val mentionId: String,
    val startIndex: Int,
    val endIndex: Int
)
