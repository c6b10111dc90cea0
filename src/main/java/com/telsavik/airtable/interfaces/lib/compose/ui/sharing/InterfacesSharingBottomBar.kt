/*
 * Renders the bottom bar for sharing an interface: a top divider, then an optional row of shared
 * collaborators, then a row of one or two action buttons. The collaborators row appears only when
 * its state is non-null. The manage-access button and its trailing divider appear only when that
 * callback is non-null. Copy-link is always shown. Each button takes an equal weighted share of
 * the row and centres its icon and label within that share.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.sharing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.interfaces.lib.compose.ui.R

/**
 * Passing null for onManageAccessClick hides that button. The default is an empty lambda, so the
 * button still shows unless a caller passes null explicitly.
 */
@Composable
fun InterfaceSharingBottomBar(
    sharedCollaboratorsState: InterfacesSharingBottomBarSharedCollaboratorsState?,
    onManageAccessClick: (() -> Unit)? = {},
    onCopyLinkClick: () -> Unit = {},
) {
    // Sizes the surface to the minimum intrinsic height of its column content rather than letting
    // it expand.
    Surface(
        modifier = Modifier
            .height(IntrinsicSize.Min)
    ) {
        Column {
            HorizontalDivider()

            // With null state, both the spacer and the collaborators row are skipped, so the
            // buttons sit directly under the divider.
            if (sharedCollaboratorsState != null) {
                Spacer(modifier = Modifier.height(Spacing.large))

                SharedCollaboratorsRow(
                    avatars = sharedCollaboratorsState.avatars,
                    names = sharedCollaboratorsState.names,
                    modifier = Modifier.padding(
                        horizontal = Spacing.large
                    ),
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both buttons use weight(1f). With both present, each gets half of the width left
                // after the divider; with only copy-link, it fills the whole row.
                if (onManageAccessClick != null) {
                    BottomBarButton(
                        iconRes = R.drawable.ic_users_three,
                        text = stringResource(R.string.interface_sharing_manage_access),
                        onClick = onManageAccessClick,
                        modifier = Modifier
                            .weight(1f)
                    )
                    // The divider is drawn only between the two buttons, and the row's vertical
                    // alignment centres it.
                    VerticalDivider(modifier = Modifier.height(Spacing.large))
                }
                BottomBarButton(
                    iconRes = R.drawable.ic_paperclip,
                    text = stringResource(R.string.interface_sharing_copy_link),
                    onClick = onCopyLinkClick,
                    modifier = Modifier
                        .weight(1f)
                )
            }
        }
    }
}

@Composable
private fun BottomBarButton(
    iconRes: Int,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The weighted modifier sizes this outer row, which centres the TextButton inside it. The
    // button wraps its content, so only the icon and label are tappable, not the whole slot.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TextButton(
            onClick = onClick,
        ) {
            Icon(
                modifier = Modifier
                    .size(IconSizes.normal),
                painter = painterResource(iconRes),
                contentDescription = null,
                tint = AirtableTheme.colors.foreground.default
            )
            Spacer(modifier = Modifier.width(Spacing.xsmall))
            Text(
                text = text,
                color = AirtableTheme.colors.foreground.default,
                style = AirtableTheme.typography.label.smallStrong
            )
        }
    }
}

@Composable
@Preview
private fun InterfaceSharingBottomBarPreview() {
    // Null state with default callbacks previews both buttons and no collaborators row.
    AirtableTheme {
        InterfaceSharingBottomBar(
            sharedCollaboratorsState = null
        )
    }
}
