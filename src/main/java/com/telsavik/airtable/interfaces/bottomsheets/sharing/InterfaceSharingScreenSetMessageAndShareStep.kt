/*
 * Shows the last sharing step: a row of the chosen collaborators, a free-text message field and a
 * checkbox for notifying them. Every shown value is read from InterfaceSharingScreenState, and
 * every edit goes out through InterfaceSharingSetMessageAndShareCallbacks. Besides the remembered
 * interaction source, the composable keeps no state of its own, so the caller must pass updated
 * state back before the field or the checkbox visibly changes.
 */
package com.telsavik.airtable.interfaces.bottomsheets.sharing

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.interfaces.lib.compose.ui.sharing.SharedCollaboratorsRow

@Composable
internal fun InterfaceSharingScreenSetMessageAndShareStep(
    state: InterfaceSharingScreenState,
    callbacks: InterfaceSharingSetMessageAndShareCallbacks,
) {
    val focusManager = LocalFocusManager.current

    // A tap anywhere in the column that no inner control handles clears focus, which hides the
    // keyboard after typing a message. Setting indication to null means the tap shows no ripple,
    // and remember keeps the same interaction source across recompositions.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                onClick = { focusManager.clearFocus() },
                indication = null,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Avatars and headings are mapped from the same list in the same order, so index i in both
        // lists refers to the same collaborator. With no selected collaborators, both lists are
        // empty.
        val avatars = state.selectedCollaborators.map { it.avatarSource }
        val headings =
            state.selectedCollaborators.map { it.heading() }
        SharedCollaboratorsRow(
            avatars = avatars,
            names = headings,
            modifier = Modifier.padding(
                horizontal = Spacing.large,
                vertical = Spacing.xlarge,
            ),
        )

        val commentInputModifier = Modifier
            .padding(horizontal = Spacing.large)
            .fillMaxWidth()
        // The field is controlled: its text is always state.shareMessage, and each keystroke is
        // sent to setShareMessage. If the caller does not store the new value in state, the typed
        // characters never appear.
        OutlinedTextField(
            modifier = commentInputModifier,
            value = state.shareMessage,
            onValueChange = callbacks::setShareMessage,
            textStyle = AirtableTheme.typography.text.largeNormal,
            readOnly = false,
            placeholder = {
                Text(
                    text = stringResource(R.string.interface_sharing_message_label),
                    style = AirtableTheme.typography.text.largeNormal,
                    color = AirtableTheme.colors.foreground.subtle,
                )
            },
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = AirtableTheme.colors.blueExtended.normal,
            ),
        )
        Row(
            modifier = Modifier
                .padding(
                    horizontal = Spacing.large,
                    vertical = Spacing.xlarge,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Providing Dp.Unspecified drops the Material minimum touch-target padding around the
            // checkbox, so it lines up closely with its label. The tappable area then shrinks to
            // the checkbox's own size.
            CompositionLocalProvider(
                LocalMinimumInteractiveComponentSize provides Dp.Unspecified,
            ) {
                Checkbox(
                    checked = state.notifyCollaborators,
                    onCheckedChange = callbacks::setNotifyCollaborators,
                    colors = CheckboxDefaults.colors(
                        checkedColor = AirtableTheme.colors.blueExtended.normal,
                    ),
                )
            }
            Spacer(modifier = Modifier.width(Spacing.normal))
            // The label has no click handler, so only the checkbox itself toggles
            // notifyCollaborators.
            Text(
                text = stringResource(R.string.interface_sharing_notification_label),
                modifier = Modifier,
                style = AirtableTheme.typography.text.largeNormal,
            )
        }
    }
}
