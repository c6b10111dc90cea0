@file:JvmName("MoveWorkspaceBottomSheetActionInteractionCallbacksKt")

package com.telsavik.airtable.activity.homescreen.bottomsheet.selectworkspace.move

import com.telsavik.airtable.R
import com.telsavik.airtable.activity.homescreen.dialog.HomescreenDialogContent
import com.telsavik.airtable.common.ui.lib.androidcore.AndroidStringResource
import com.telsavik.airtable.feat.homescreen.shared.contextactions.moveapptoworkspace.MoveWorkspaceChecks
import com.telsavik.airtable.feat.homescreen.shared.contextactions.moveapptoworkspace.createDialogMessage

/**
 * Builds the confirmation shown before a move, with the messages taken from these checks.
 */
fun MoveWorkspaceChecks.createAlertDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
): HomescreenDialogContent {
    // Confirm runs the move and cancel runs onDismiss, which lets the caller clear the dialog
    // state.
    return HomescreenDialogContent(
        message = null,
        messages = createDialogMessage(this),

        confirmButton = HomescreenDialogContent.Button(
            text = AndroidStringResource(R.string.application_move_workspace_confirmation),
            onClick = onConfirm,
        ),
        optionalDismissButtonText = AndroidStringResource(R.string.dialog_cancel),
        onDismiss = onDismiss
    )
}
