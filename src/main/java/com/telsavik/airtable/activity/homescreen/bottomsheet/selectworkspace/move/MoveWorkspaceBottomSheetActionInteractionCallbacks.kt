/*
 * Decides whether moving an application to another workspace needs the user's confirmation first.
 * When the checks ask for it, onWorkspaceSelectedForMove builds a dialog with createAlertDialog
 * and publishes it on the caller's dialog state stream. The dialog's confirm button runs the move,
 * and dismissing it resets the stream to Empty. Otherwise the move runs at once. The move itself
 * is supplied by implementers of moveApplicationToWorkspace.
 */
package com.telsavik.airtable.activity.homescreen.bottomsheet.selectworkspace.move

import com.telsavik.airtable.R
import com.telsavik.airtable.activity.homescreen.dialog.HomescreenDialogContent
import com.telsavik.airtable.activity.homescreen.dialog.HomescreenOverlayState
import com.telsavik.airtable.activity.homescreen.ui.HomescreenPageType
import com.telsavik.airtable.common.ui.lib.androidcore.AndroidStringResource
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.feat.homescreen.shared.contextactions.moveapptoworkspace.MoveAppToWorkspaceUseCase
import com.telsavik.airtable.feat.homescreen.shared.contextactions.moveapptoworkspace.MoveWorkspaceChecks
import com.telsavik.airtable.feat.homescreen.shared.contextactions.moveapptoworkspace.createDialogMessage
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Interaction callback functions to support the bottom sheet actions for moving an application to another workspace.
 */
interface MoveWorkspaceBottomSheetActionInteractionCallbacks {
    /**
     * Scope the implementer provides for callback work; the default method below does not use it.
     */
    val callbackCoroutineScope: CoroutineScope

    val moveApplication: MoveAppToWorkspaceUseCase
    val workspaceRepository: WorkspaceRepository
    val selectedPageStream: MutableStateFlow<HomescreenPageType>

    /**
     * Performs the move. Both the confirm button and the no-confirmation branch reach it with the
     * same four arguments.
     */
    fun moveApplicationToWorkspace(applicationId: ApplicationId, fromWorkspaceId: WorkspaceId, toWorkspaceId: WorkspaceId, targetIndex: Int)

    fun onWorkspaceSelectedForMove(
        applicationId: ApplicationId,
        fromWorkspaceId: WorkspaceId,
        toWorkspaceId: WorkspaceId,
        targetIndex: Int,
        moveWorkspaceChecks: MoveWorkspaceChecks,
        mutableDialogStateStream: MutableStateFlow<HomescreenOverlayState>,
    ) {
        // When confirmation is required, the move waits for the confirm button, and dismissing the
        // dialog never moves the application.
        if (moveWorkspaceChecks.shouldShowConfirmation) {
            val alertDialog = moveWorkspaceChecks.createAlertDialog(
                onConfirm = { moveApplicationToWorkspace(applicationId, fromWorkspaceId, toWorkspaceId, targetIndex) },
                onDismiss = { mutableDialogStateStream.update { HomescreenOverlayState.Empty } },
            )

            // The update lambda ignores the previous value, so the dialog replaces whatever
            // overlay was showing.
            mutableDialogStateStream.update {
                HomescreenOverlayState.AlertDialog(alertDialog)
            }
        } else {
            moveApplicationToWorkspace(applicationId, fromWorkspaceId, toWorkspaceId, targetIndex)
        }
    }
}

/**
 * Builds the confirmation shown before a move, with the messages taken from these checks.
 */
fun MoveWorkspaceChecks.createAlertDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
): HomescreenDialogContent {
    // The single message is left null; the dialog text comes from the message list built from
    // these checks.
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
