/*
 * Holds one preview case: avatar, deactivation flag and selection flag.
 */
package com.telsavik.airtable.common.ui.compose.component.collaborator

data class SelectableCollaboratorPillPreviewParameters(
    val image: AvatarSource,
    val isCollaboratorDeactivated: Boolean,
    val isSelected: Boolean
)
