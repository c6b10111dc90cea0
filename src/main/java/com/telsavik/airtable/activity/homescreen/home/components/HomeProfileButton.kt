/*
 * Draws the signed-in collaborator's avatar as a large tappable profile button. The name falls
 * back to the `unknown_user` string when no display name is available. The image comes from
 * `getCollaboratorPillImage`. Taps call `onProfileClicked` with an unbounded ripple, so the ripple
 * can spread beyond the avatar's edge.
 */
package com.telsavik.airtable.activity.homescreen.home.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.columns.collaborator.getCollaboratorPillImage
import com.telsavik.airtable.common.ui.compose.component.collaborator.Avatar
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo

@Composable
fun HomeProfileButton(
	collaboratorInfo: AppBlanketCollaboratorInfo,
	onProfileClicked: () -> Unit,
	modifier: Modifier = Modifier
) {
	// The caller's modifier comes first, then size, then clickable, so the touch target matches
	// the sized avatar. `remember` keeps one interaction source across recompositions.
	Avatar(
		name = collaboratorInfo.getFullDisplayName(stringResource(R.string.unknown_user)),
		image = getCollaboratorPillImage(collaboratorInfo, false),
		modifier = modifier
			.size(IconSizes.large)
			.clickable(
				interactionSource = remember { MutableInteractionSource() },
				indication = ripple(bounded = false),
				onClick = onProfileClicked
			)
	)
}
