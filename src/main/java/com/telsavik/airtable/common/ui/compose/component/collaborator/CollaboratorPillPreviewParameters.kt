/*
 * Holds the two values that vary across CollaboratorPill previews.
 */
package com.telsavik.airtable.common.ui.compose.component.collaborator

data class CollaboratorPillPreviewParameters(
    val image: AvatarSource,
    val isCollaboratorDeactivated: Boolean
)
