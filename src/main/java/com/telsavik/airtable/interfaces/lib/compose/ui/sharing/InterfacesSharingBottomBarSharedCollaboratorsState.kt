package com.telsavik.airtable.interfaces.lib.compose.ui.sharing

import com.telsavik.airtable.common.ui.compose.component.collaborator.AvatarSource

/**
 * Holds the shared collaborators data to be displayed at the bottom bar.
 *
 * @property avatars The list of avatar sources to show in the facepile.
 * @property names The list of collaborator names to show.
 */
data class InterfacesSharingBottomBarSharedCollaboratorsState(
    val avatars: List<AvatarSource>,
    val names: List<String>,
)
