/*
 * Renders a centered settings header for one collaborator: a fixed-size avatar, the full display
 * name beneath it, and the email below that. The display name is worked out twice from the same
 * collaborator, each time with the localized unknown-user string as the fallback when no name is
 * available. The preview feeds in the sample collaborator declared at the top.
 */
package com.telsavik.airtable.activity.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.columns.collaborator.getCollaboratorPillImage
import com.telsavik.airtable.common.ui.compose.component.collaborator.Avatar
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.model.lib.api.AppBlanketIndividualCollaboratorInfo

import io.sentry.compose.SentryModifier

/**
 * Sample collaborator that the preview below passes into the view.
 */
internal val collaboratorInfo = AppBlanketIndividualCollaboratorInfo(
    id = "123",
    firstName = "Alex",
    email = "alex@example.com",
)

private val profileImageSize = 96.dp

@Composable
fun SettingsUserInfoView(
    collaboratorInfo: AppBlanketIndividualCollaboratorInfo,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The avatar gets the same display name as the header text, and its image comes from
        // getCollaboratorPillImage called with false as the second argument.
        Avatar(
            modifier = Modifier
                .size(profileImageSize),
            name = collaboratorInfo.getFullDisplayName(stringResource(R.string.unknown_user)),
            image = getCollaboratorPillImage(
                collaboratorInfo,
                false
            )
        )
        Text(
            modifier = Modifier.padding(top = Spacing.medium),
            text = collaboratorInfo.getFullDisplayName(stringResource(R.string.unknown_user)),
            style = AirtableTheme.typography.header.small,
        )

        // A null email falls back to an empty string, so the Text is still shown.
        Text(
            text = collaboratorInfo.email ?: "",
            style = AirtableTheme.typography.text.largeStrong,
        )
    }
}

@Preview
@Composable
fun SettingsUserInfoPreview() {
    // Wrapping in AirtableTheme supplies the typography that the view reads.
    AirtableTheme {
        SettingsUserInfoView(
            collaboratorInfo = collaboratorInfo
        )
    }
}
