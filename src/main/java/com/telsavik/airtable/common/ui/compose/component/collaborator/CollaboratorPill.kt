/*
 * Public entry point for a collaborator pill: it forwards every argument unchanged to
 * BaseCollaboratorPill, mapping isCollaboratorDeactivated onto its deactivated parameter. A
 * preview renders it once for each parameter set supplied by
 * CollaboratorPillPreviewParameterProvider.
 */
package com.telsavik.airtable.common.ui.compose.component.collaborator

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

/**
 * Pill used to represent a single collaborator. Includes an image and a label.
 */
@Composable
fun CollaboratorPill(
    modifier: Modifier = Modifier,
    image: AvatarSource,
    mentionText: String,
    isCollaboratorDeactivated: Boolean,
    onClick: (() -> Unit)? = null
) {
    // onClick defaults to null above, so callers that pass nothing hand BaseCollaboratorPill a
    // null handler.
    BaseCollaboratorPill(
        modifier = modifier,
        image = image,
        mentionText = mentionText,
        deactivated = isCollaboratorDeactivated,
        onClick = onClick,
    )
}

@Preview
@Composable
private fun CollaboratorPillPreview(
    @PreviewParameter(CollaboratorPillPreviewParameterProvider::class) parameters: CollaboratorPillPreviewParameters
) {
    AirtableTheme {
        // Only the avatar and the deactivated flag vary between previews; the label stays fixed.
        CollaboratorPill(
            image = parameters.image,
            mentionText = "Pat Placeholder",
            isCollaboratorDeactivated = parameters.isCollaboratorDeactivated,
        )
    }
}
