/*
 * Builds the rows of the workspace bottom sheet: one row for an existing workspace and one for
 * creating a new workspace, each drawn by BottomSheetListItem with isError set to false. Neither
 * row runs its action directly on tap. It hands the action to onItemClicked as a lambda, so the
 * caller chooses when, or whether, that action runs. Each row also has a light and dark preview.
 */
package com.telsavik.airtable.activity.homescreen.bottomsheet.selectworkspace.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.telsavik.airtable.R
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.CreateNewWorkspaceAction
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.SelectWorkspaceBottomSheetAction
import com.telsavik.airtable.activity.homescreen.bottomsheet.ui.compose.BottomSheetListItem

/**
 * The row's icon comes from iconRes and its label from workspaceName, both read from
 * bottomSheetAction.
 */
@Composable
fun SelectWorkspaceBottomSheetListItem(
    bottomSheetAction: SelectWorkspaceBottomSheetAction,
    onItemClicked: (onAction: () -> Unit) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A tap calls onItemClicked with a lambda wrapping bottomSheetAction.onAction(). The action
    // runs only if the caller invokes that lambda.
    BottomSheetListItem(
        iconPainter = painterResource(bottomSheetAction.iconRes),
        text = bottomSheetAction.workspaceName,
        onClick = { onItemClicked { bottomSheetAction.onAction() } },
        modifier = modifier,
        isError = false,
    )
}

@PreviewLightDark
@Composable
fun SelectWorkspaceBottomSheetListItemPreview() {
    val action = SelectWorkspaceBottomSheetAction("Workspace Name") {}
    // The preview passes an onItemClicked that ignores its argument, so a tap never reaches the
    // action.
    SelectWorkspaceBottomSheetListItem(
        action,
        { },
    )
}

@Composable
fun CreateWorkspaceBottomSheetListItem(
    action: CreateNewWorkspaceAction,
    onItemClicked: (onAction: () -> Unit) -> Unit,
    modifier: Modifier = Modifier,
) {
    // This row goes through the private helper below, which forwards its arguments to
    // BottomSheetListItem.
    SelectWorkspaceSheetListItem(
        title = action.actionTitle.toStringValue(),
        painter = painterResource(action.iconRes),
        onClick = { onItemClicked { action.onAction() } },
        modifier = modifier,
    )
}

@PreviewLightDark
@Composable
fun CreateWorkspaceBottomSheetListItemPreview() {
    // The action passed here is empty, and onItemClicked ignores it.
    CreateWorkspaceBottomSheetListItem(
        CreateNewWorkspaceAction({}),
        onItemClicked = { },
    )
}

@Composable
private fun SelectWorkspaceSheetListItem(
    title: String,
    painter: Painter,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) = BottomSheetListItem(
    iconPainter = painter,
    text = title,
    onClick = onClick,
    modifier = modifier,
    isError = false,
)

@PreviewLightDark
@Composable
fun SelectWorkspaceSheetListItemPreview() {
    // The empty lambda passed by position fills onClick.
    SelectWorkspaceSheetListItem(
        title = "Workspace Name",
        painter = painterResource(R.drawable.ic_users_three),
        {},
    )
}
