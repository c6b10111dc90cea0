package com.telsavik.airtable.common.ui.compose.columns.text

import androidx.compose.ui.unit.IntSize
import com.telsavik.airtable.common.ui.compose.component.collaborator.AvatarSource

/**
 * One mention found in a text: where it stands, whom it names and what its inline pill shows.
 */
internal data class MentionMatchResult(
    val range: IntRange,
    val mentionId: String,
    val mentionText: String,
    val measuredTextSize: IntSize,
    val profilePictureImage: AvatarSource,
)
