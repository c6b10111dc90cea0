package com.telsavik.airtable.interfaces.lib.compose.ui.sharing

import androidx.compose.runtime.Composable
import com.telsavik.airtable.common.ui.compose.component.collaborator.AvatarSource
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

/**
 * Preview content for the sharing bottom bar with three sample collaborators.
 */
internal val interfacesSharingBottomBarPreviewContent: @Composable () -> Unit = {
    InterfaceSharingBottomBar(
        InterfacesSharingBottomBarSharedCollaboratorsState(
            avatars = listOf(
                AvatarSource.SingleLetter("A", AirtableTheme.colors.blueExtended.normal),
                AvatarSource.SingleLetter("B", AirtableTheme.colors.greenExtended.normal),
                AvatarSource.SingleLetter("C", AirtableTheme.colors.orangeExtended.normal),
            ),
            names = listOf(
                "Alice Armburger",
                "Bob Bobbertson",
                "Charlie Coolman Luke",
            ),
        ),
    )
}
