/*
 * Builds the settings page as a top-aligned column: a user header made from the signed-in user's
 * ID, name, email and picture URL, followed by an action list padded below it. The screen holds no
 * state. Every flag and the current color mode come in as parameters, and every click is forwarded
 * to a lambda supplied by the caller, so the host owns all behavior. Three previews render it
 * inside the app theme with different flag combinations.
 */
package com.telsavik.airtable.activity.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.model.lib.api.AppBlanketIndividualCollaboratorInfo

@Composable
fun SettingsScreen(
    userID: String,
    userName: String,
    profilePicUrl: String,
    userEmail: String,
    isGuest: Boolean,
    onHelpClicked: () -> Unit,
    onContactSupportClicked: () -> Unit,
    onSignoutClicked: () -> Unit,
    showHelp: Boolean,
    colorMode: Int,
    onColorModeClicked: (Int) -> Unit,
    showFeedbackForm: Boolean,
    onFeedbackFormClicked: () -> Unit
) {
    Column(
        modifier = Modifier.background(AirtableTheme.colors.background.default),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The four loose user fields are packed into a collaborator info object for the header.
        // The whole display name goes into firstName, so no last name is passed.
        SettingsUserInfoView(
            collaboratorInfo = AppBlanketIndividualCollaboratorInfo(
                id = userID,
                firstName = userName,
                email = userEmail,
                profilePicUrl = profilePicUrl,
            ),
        )

        val actionListModifier = Modifier
            .padding(top = Spacing.large)
        // Several flags are renamed on the way through. isGuest becomes hideContactSupport, so
        // guests get no contact-support item. showHelp feeds showColorMode, so that flag gates the
        // color-mode item rather than a help item. colorMode passes unchanged as currentUiMode.
        SettingsActionList(
            modifier = actionListModifier,
            onHelpClicked = onHelpClicked,
            onContactSupportClicked = onContactSupportClicked,
            onSignoutClicked = onSignoutClicked,
            onColorModeClicked = onColorModeClicked,
            hideContactSupport = isGuest,
            showColorMode = showHelp,
            currentUiMode = colorMode,
            showFeedbackItem = showFeedbackForm,
            onFeedbackFormClicked = onFeedbackFormClicked,
        )
    }
}

@Composable
@PreviewLightDark
private fun SettingsScreenPreviewDark() {
    // Each preview carries PreviewLightDark, so despite its name it renders in both light and dark
    // themes. The variants differ only in their flags and color mode value.
    AirtableTheme {
        SettingsScreen(
            "userID",
            "Some Name",
            "",
            "someone@company.example",
            isGuest = false,
            showHelp = false,
            onColorModeClicked = {},
            colorMode = 0,
            showFeedbackForm = true,
            onFeedbackFormClicked = {},
            onHelpClicked = {},
            onContactSupportClicked = {},
            onSignoutClicked = {}
        )
    }
}

@Composable
@PreviewLightDark
private fun SettingsScreenPreviewLight() {
    AirtableTheme {
        SettingsScreen(
            "userID",
            "Some Name",
            "",
            "someone@company.example",
            isGuest = false, showHelp = true,
            onColorModeClicked = {},
            colorMode = 1,
            showFeedbackForm = true,
            onFeedbackFormClicked = {},
            onHelpClicked = {},
            onContactSupportClicked = {},
            onSignoutClicked = {}
        )
    }
}

@Composable
@PreviewLightDark
private fun SettingsScreenPreviewDisabledDark() {
    AirtableTheme {
        // This guest variant hides contact support and also turns the feedback item off.
        SettingsScreen(
            "userID",
            "Some Name",
            "",
            "someone@company.example",
            isGuest = true, showHelp = true,
            onColorModeClicked = {},
            colorMode = 1,
            showFeedbackForm = false,
            onFeedbackFormClicked = {},
            onHelpClicked = {},
            onContactSupportClicked = {},
            onSignoutClicked = {}
        )
    }
}
