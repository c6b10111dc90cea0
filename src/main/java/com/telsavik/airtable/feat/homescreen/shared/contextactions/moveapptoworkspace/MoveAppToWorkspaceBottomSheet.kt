/*
 * Drives the move of an application to another workspace as a state-driven flow: choose a target
 * workspace, confirm any warnings, wait on a progress dialog, then finish. The composable draws
 * whichever view state the view model emits and sends the user's choices back through its
 * callbacks. The ids given to those callbacks come from the current state, not from the
 * applicationId parameter. On Finished, it optionally navigates, marks the result consumed, then
 * dismisses, in that order.
 */
package com.telsavik.airtable.feat.homescreen.shared.contextactions.moveapptoworkspace

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telsavik.airtable.common.ui.lib.androidcore.AndroidStringResource
import com.telsavik.airtable.composescope.scopedViewModel
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.feat.homescreen.R
import com.telsavik.airtable.feat.homescreen.navigation.LocalHomescreenNavigationCallbacks
import com.telsavik.airtable.feat.homescreen.shared.composables.ProgressDialog
import com.telsavik.airtable.feat.homescreen.shared.composables.SelectWorkspaceBottomSheet
import com.telsavik.airtable.feat.homescreen.shared.composables.TargetWorkspace
import com.telsavik.airtable.feat.homescreen.shared.contextactions.ConfirmationDialog
import com.telsavik.airtable.feat.homescreen.shared.contextactions.ConfirmationDialogState

@Composable
fun MoveAppToWorkspaceBottomSheet(
	applicationId: ApplicationId,
	onDismiss: () -> Unit,
	viewModel: MoveAppToWorkspaceBottomSheetViewModel = scopedViewModel(),
	modifier: Modifier = Modifier,
) {
	// Hands the view model the application id on every composition, before its state is collected.
	viewModel.ConfigurationListener(applicationId)

	val callbacks = LocalHomescreenNavigationCallbacks.current
	val state by viewModel.state.collectAsStateWithLifecycle()

	// Copying the delegated state into a local val lets the branches smart-cast it, which a `by`
	// property does not allow.
	when (val localState = state) {
		is MoveAppToWorkspaceBottomSheetViewState.SelectWorkspace -> SelectWorkspaceBottomSheet(
			options = localState.targetWorkspaceOptions,
			onOptionSelected = { workspace: TargetWorkspace ->
				viewModel.onWorkspaceSelected(
					applicationId = localState.applicationId,
					originWorkspaceId = localState.originWorkspaceId,
					targetWorkspace = workspace,
				)
			},
			onDismiss = onDismiss,
			modifier = modifier,
		)
		is MoveAppToWorkspaceBottomSheetViewState.ConfirmMove -> ConfirmMoveDialog(
			warningMessages = localState.warningMessages,
			onDismiss = onDismiss,
			onConfirm = {
				viewModel.onMoveConfirmed(
					applicationId = localState.applicationId,
					originWorkspaceId = localState.originWorkspaceId,
					targetWorkspace = localState.targetWorkspace,
				)
			},
		)
		is MoveAppToWorkspaceBottomSheetViewState.Loading -> ProgressDialog(
			messageId = localState.message,
		)
		is MoveAppToWorkspaceBottomSheetViewState.Finished -> {
			// Optionally open the destination workspace, then close the sheet.
			LaunchedEffect(localState) {
				// Navigation happens only when the finished state carries a workspace id; a null
				// id just closes the sheet.
				localState.workspaceId?.let(callbacks::navigateToBrowseTab)
				// The effect is keyed on localState, so it runs once for each distinct Finished
				// value; consuming it here keeps it from running again.
				viewModel.consumeFinished()
				onDismiss()
			}
		}
		// Before the view model emits its first state, nothing is shown.
		null -> {}
	}
}

@Composable
private fun ConfirmMoveDialog(
	warningMessages: List<AndroidStringResource>,
	onDismiss: () -> Unit,
	onConfirm: () -> Unit,
) {
	val context = LocalContext.current
	// Warnings are separated by blank lines, so ["A", "B"] becomes "A\n\nB", and an empty list
	// gives an empty message.
	val message = warningMessages.joinToString("\n\n") { it.toStringValue(context.resources) }
	ConfirmationDialog(
		state = ConfirmationDialogState(
			message = message,
			dismissLabel = stringResource(R.string.dialog_cancel),
			confirmLabel = stringResource(R.string.application_move_workspace_confirmation),
			onConfirm = onConfirm,
		),
		onDismiss = onDismiss,
	)
}
