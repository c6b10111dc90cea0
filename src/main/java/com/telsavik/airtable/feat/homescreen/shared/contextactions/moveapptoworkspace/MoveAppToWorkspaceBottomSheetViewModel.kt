/*
 * Drives the bottom sheet for moving an app to another workspace through one state stream that
 * shows either a submenu step or the target workspace options for the current app.
 * ConfigurationListener feeds in the app id, and the options stream is rebuilt whenever that id
 * changes. onWorkspaceSelected either parks a ConfirmMove state or launches the move right away,
 * and onMoveConfirmed launches it after the user confirms. A launched move writes Loading and then
 * Finished into the submenu stream, and consumeFinished must be called afterwards so the options
 * show again.
 */
package com.telsavik.airtable.feat.homescreen.shared.contextactions.moveapptoworkspace

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.feat.homescreen.R
import com.telsavik.airtable.feat.homescreen.shared.composables.TargetWorkspace

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class MoveAppToWorkspaceBottomSheetViewModel @Inject constructor(
    val streamMoveApplicationTargetWorkspaceOptions: StreamMoveApplicationTargetWorkspaceOptionsUseCase,
    val getMoveAppToWorkspaceChecks: GetMoveAppToWorkspaceChecksUseCase,
    val moveAppToWorkspace: MoveAppToWorkspaceUseCase,
    val moveAppToNewWorkspace: MoveAppToNewWorkspaceUseCase,
) : ViewModel() {
    /**
     * While this is null, state emits null instead of options.
     */
    private val applicationIdToMove = MutableStateFlow<ApplicationId?>(null)
    /**
     * Any non-null value here overrides the options stream in state, and only consumeFinished sets
     * it back to null.
     */
    private val submenuStateStream = MutableStateFlow<MoveAppToWorkspaceBottomSheetViewState?>(null)

    // A pending submenu state wins; otherwise stream the workspace options for the app being moved.
    val state = submenuStateStream
        .transformLatest { submenuState ->
            emitAll(
                submenuState?.let {
                    // A pending submenu state is emitted on its own, and transformLatest cancels
                    // it as soon as a new submenu value arrives.
                    flowOf(submenuState)
                } ?: applicationIdToMove
                    .transformLatest { appId ->
                        emitAll(
                            appId?.let {
                                // transformLatest cancels the old options stream when the id
                                // changes, so switching from app A to app B stops A's options
                                // before B's start.
                                streamMoveApplicationTargetWorkspaceOptions(appId = it.value)
                            } ?: flowOf(null)
                        )
                    }
            )
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            null
        )

    /**
     * Called from ConfigurationListener. Passing null empties the state unless a submenu state is
     * pending.
     */
    internal fun setApplicationId(newApplicationId: ApplicationId?) {
        applicationIdToMove.value = newApplicationId
    }

    fun onWorkspaceSelected(
        applicationId: ApplicationId,
        originWorkspaceId: WorkspaceId,
        targetWorkspace: TargetWorkspace,
    ) {
        // Only existing workspaces get checks, so NewWorkspace leaves checks null and always moves
        // without confirmation.
        val checks = (targetWorkspace as? TargetWorkspace.ExistingWorkspace)?.let {
            getMoveAppToWorkspaceChecks(
                originWorkspaceId = originWorkspaceId,
                targetWorkspaceId = it.workspaceId,
            )
        }
        // ConfirmMove keeps every argument so the sheet can hand them back to onMoveConfirmed
        // unchanged.
        if (checks?.shouldShowConfirmation == true) {
            submenuStateStream.value =
                MoveAppToWorkspaceBottomSheetViewState.ConfirmMove(
                    warningMessages = createDialogMessage(checks),
                    applicationId = applicationId,
                    originWorkspaceId = originWorkspaceId,
                    targetWorkspace = targetWorkspace,
                )
        } else {
            // The launched Job is dropped here, and progress is reported only through state.
            moveAppToWorkspace(
                applicationId = applicationId,
                originWorkspaceId = originWorkspaceId,
                targetWorkspace = targetWorkspace,
            )
        }

    }

    fun onMoveConfirmed(
        applicationId: ApplicationId,
        originWorkspaceId: WorkspaceId,
        targetWorkspace: TargetWorkspace,
    ): Job {
        // Returns the launched Job so the caller can wait for the move or cancel it.
        return moveAppToWorkspace(
            applicationId = applicationId,
            originWorkspaceId = originWorkspaceId,
            targetWorkspace = targetWorkspace,
        )
    }

    private fun moveAppToWorkspace(
        applicationId: ApplicationId,
        originWorkspaceId: WorkspaceId,
        targetWorkspace: TargetWorkspace,
    ) = viewModelScope.launch {
        // Loading replaces any ConfirmMove, so the dialog disappears while the move runs.
        submenuStateStream.value = MoveAppToWorkspaceBottomSheetViewState.Loading(
            message = R.string.homescreen_moving_app_to_workspace_loading_indicator
        )
        // The use case result becomes the destination workspace, so the sheet stays in Finished until
        // consumeFinished clears it, and the options stream stays hidden meanwhile.
        submenuStateStream.value = MoveAppToWorkspaceBottomSheetViewState.Finished(
            applicationId = applicationId,
            workspaceId = when (targetWorkspace) {
                is TargetWorkspace.ExistingWorkspace -> this@MoveAppToWorkspaceBottomSheetViewModel.moveAppToWorkspace.invoke(
                    applicationId = applicationId,
                    fromWorkspaceId = originWorkspaceId,
                    toWorkspaceId = targetWorkspace.workspaceId,
                )
                // The id returned for the newly created workspace becomes the workspaceId of
                // Finished.
                TargetWorkspace.NewWorkspace -> moveAppToNewWorkspace(
                    applicationId = applicationId,
                    originWorkspaceId = originWorkspaceId,
                )
            }
        )
    }

    /**
     * After a move, state keeps emitting Finished until this call. It also discards a pending
     * ConfirmMove.
     */
    fun consumeFinished() {
        submenuStateStream.value = null
    }
}

@Composable
fun MoveAppToWorkspaceBottomSheetViewModel.ConfigurationListener(applicationId: ApplicationId?) {
    // Keyed on applicationId, so the effect runs again only when the id changes, not on every
    // recomposition.
    LaunchedEffect(applicationId) {
        setApplicationId(applicationId)
    }
}
