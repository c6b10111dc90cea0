/*
 * Holds fixed dp sizes for collaborator components; unlike the pill's dimensions, these don't
 * scale with font size.
 */
package com.telsavik.airtable.common.ui.compose.component.collaborator

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object CollaboratorDefaults {
    val mentionInlineProfilePictureSize: Dp = 22.dp
    val detailBottomSheetSearchbarHeight = 40.dp
    val collaboratorFieldMinHeight: Dp = 26.dp
}
