/*
 * Lays out a full-width home-screen header row with a profile button on the left and a
 * create-application button pushed to the right edge. Both buttons forward clicks to the supplied
 * callback object, and the row holds no state of its own.
 */
package com.telsavik.airtable.activity.homescreen.home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.activity.homescreen.home.HomescreenHomeTopRowInteractionCallback
import com.telsavik.airtable.activity.homescreen.recentapplications.components.HomeCreateApplicationButton
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.model.lib.api.AppBlanketIndividualCollaboratorInfo

/**
 * Top row of the home screen showing the user's profile button and create button.
 */
@Composable
fun HomeTopRow(
    userId: String,
    firstName: String,
    profilePicUrl: String?,
    callbacks: HomescreenHomeTopRowInteractionCallback,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, and padding follows fillMaxWidth, so the insets fall
    // inside the full width.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.large, vertical = Spacing.medium),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Builds a collaborator info object from the three user parameters on every recomposition;
        // profilePicUrl may be null.
        HomeProfileButton(
            collaboratorInfo = AppBlanketIndividualCollaboratorInfo(
                id = userId,
                firstName = firstName,
                profilePicUrl = profilePicUrl,
            ),
            onProfileClicked = callbacks::onProfileClicked,
            modifier = Modifier.testTag(""),
        )
        // This weighted spacer takes all leftover width, so the create button sits at the end even
        // though the arrangement is Start.
        Spacer(modifier = Modifier.weight(1f))
        HomeCreateApplicationButton(
            onClick = callbacks::onCreateApplicationClicked,
        )
    }
}

@Preview
@Composable
private fun HomeTopRowPreview() {
    // Renders sample values with no profile picture URL.
    HomeTopRow(
        userId = "usr123",
        firstName = "John",
        profilePicUrl = null,
        callbacks = EmptyHomescreenHomeCallbacks,
    )
}
