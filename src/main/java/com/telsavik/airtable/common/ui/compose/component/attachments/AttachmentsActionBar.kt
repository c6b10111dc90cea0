/*
 * Draws a row of rounded icon buttons for adding attachments: an optional camera button and an
 * always-present file-selection button. Each button goes through WithPermissionsActionButton,
 * which checks its permission list with Accompanist before running the caller's action, and
 * ActionButton draws the shaded clickable icon. Already-granted permissions run the action at
 * once, a rationale state hands control to onMissingPermissions, and otherwise a system request is
 * launched whose result picks between the two callbacks. The file-level opt-in is required because
 * that Accompanist permissions API is marked experimental.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package com.telsavik.airtable.common.ui.compose.component.attachments

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.google.accompanist.permissions.rememberMultiplePermissionsState

@Composable
fun AttachmentsActionBar(
    onTakePhotoClick: () -> Unit,
    onSelectFilesClick: () -> Unit,
    onMissingPermissions: () -> Unit,
    allowCameraUpload: Boolean,
    cameraPermissions: List<String>,
    selectFilesPermissions: List<String>,
    modifier: Modifier = Modifier,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(Spacing.large),
        modifier = modifier
            .padding(horizontal = Spacing.large, vertical = Spacing.xsmall),
    ) {
        // The camera button is included only when allowCameraUpload is true, and it uses its own
        // permission list, so camera and file access are requested independently.
        if (allowCameraUpload) {
            WithPermissionsActionButton(
                icon = R.drawable.ic_camera,
                contentDescription = R.string.content_description_attachments_action_take_photo,
                permissions = cameraPermissions,
                onPermissionsGranted = onTakePhotoClick,
                onMissingPermissions = onMissingPermissions,
                modifier = Modifier,
            )
        }
        WithPermissionsActionButton(
            icon = R.drawable.ic_upload_simple,
            contentDescription = R.string.content_description_attachments_action_select_file,
            permissions = selectFilesPermissions,
            onPermissionsGranted = onSelectFilesClick,
            onMissingPermissions = onMissingPermissions,
            modifier = Modifier,
        )
    }
}

@Composable
internal fun WithPermissionsActionButton(
    @DrawableRes icon: Int,
    @StringRes contentDescription: Int,
    permissions: List<String>,
    onPermissionsGranted: () -> Unit,
    onMissingPermissions: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // This callback receives the result of the request launched below, not the click itself. all()
    // requires every permission in the map to be granted, so a single denial routes to
    // onMissingPermissions; an empty map counts as fully granted.
    val multiplePermissionState = rememberMultiplePermissionsState(permissions) { statusMap ->
        if (statusMap.values.all { it }) {
            onPermissionsGranted()
        } else {
            onMissingPermissions()
        }
    }

    ActionButton(
        icon = icon,
        contentDescription = contentDescription,
        onClick = {
            when {
                // Checked first so a user who already granted everything goes straight to the
                // action without seeing any dialog.
                multiplePermissionState.allPermissionsGranted -> {
                    onPermissionsGranted()
                }
                // Evaluated before the request branch, so the system dialog is not launched again
                // once this state is reached.
                multiplePermissionState.shouldShowRationale -> {
                    // Previously denied: let the caller handle it instead of requesting again
                    onMissingPermissions()
                }
                else -> {
                    // The click ends here; onPermissionsGranted or onMissingPermissions runs
                    // later, from the result lambda above, after the user answers the system
                    // dialog.
                    multiplePermissionState.launchMultiplePermissionRequest()
                }
            }
        },
        modifier = modifier,
    )
}

@Preview
@Composable
private fun WithPermissionsActionButtonPreview() {
    AirtableTheme {
    }
}

@Composable
internal fun ActionButton(
    @DrawableRes icon: Int,
    @StringRes contentDescription: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The background is painted with the same shape that clip uses, and clip comes before
    // clickable, so the press ripple stays inside the rounded outline instead of filling a square.
    Box(
        modifier = modifier
            .background(
                color = AirtableTheme.colors.background.subtle,
                shape = ActionButtonShape,
            )
            .clip(ActionButtonShape)
            .clickable(role = Role.Button, onClick = onClick),
    ) {
        // The padding around the icon sets the button's size and touch area, since the Box itself
        // has no size of its own.
        Icon(
            painter = painterResource(icon),
            contentDescription = stringResource(contentDescription),
            modifier = Modifier
                .padding(horizontal = Spacing.medium, vertical = Spacing.xsmall)
                .size(IconSizes.medium),
        )
    }
}

@Preview
@Composable
private fun ActionButtonPreview() {
    AirtableTheme {
    }
}

@Preview
@Composable
private fun PreviewAttachmentsActionBar(
    @PreviewParameter(SampleAttachmentsActionBarParameterProvider::class) params: SampleAttachmentsActionBarParameterProvider.SampleParameters,
) {
    AirtableTheme {
        // Empty permission lists and no-op callbacks are enough here, because the preview only
        // renders the layout; params.allowCameraUpload toggles whether the camera button is shown.
        AttachmentsActionBar(
            onTakePhotoClick = {},
            onSelectFilesClick = {},
            onMissingPermissions = {},
            allowCameraUpload = params.allowCameraUpload,
            cameraPermissions = emptyList(),
            selectFilesPermissions = emptyList(),
        )
    }
}

/**
 * Shared by background and clip so the filled area and the clipped ripple outline always match.
 */
private val ActionButtonShape = RoundedCornerShape(20.dp)
