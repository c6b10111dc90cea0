package com.telsavik.airtable.common.ui.compose.component.collaborator

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Shared collaborator sizes in dp; these do not scale with the font.
 */
object CollaboratorDefaults {
    val MentionInlineProfilePictureSize: Dp = 22.dp
    val DetailBottomSheetSearchbarHeight = 40.dp
    val CollaboratorFieldMinHeight: Dp = 26.dp
}
