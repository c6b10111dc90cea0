/*
 * Models the states of the bottom sheet that moves an application to another workspace, as a
 * sealed set the UI can branch on exhaustively. SelectWorkspace and ConfirmMove both carry the
 * application and origin workspace ids.
 */
package com.telsavik.airtable.feat.homescreen.shared.contextactions.moveapptoworkspace

import androidx.annotation.StringRes
import com.telsavik.airtable.common.ui.lib.androidcore.AndroidStringResource
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.feat.homescreen.shared.composables.TargetWorkspace

sealed interface MoveAppToWorkspaceBottomSheetViewState {
	/**
	 * Holds a string resource id to be resolved for display, not the text itself.
	 */
	data class Loading(@StringRes val message: Int): MoveAppToWorkspaceBottomSheetViewState

	// State for picking the destination workspace
	data class SelectWorkspace(
		val applicationId: ApplicationId,
		val originWorkspaceId: WorkspaceId,
		val targetWorkspaceOptions: List<TargetWorkspace>
	) : MoveAppToWorkspaceBottomSheetViewState

	// State for confirming the move to the chosen workspace
	data class ConfirmMove(
		val warningMessages: List<AndroidStringResource>,
		val applicationId: ApplicationId,
		val originWorkspaceId: WorkspaceId,
		val targetWorkspace: TargetWorkspace,
	) : MoveAppToWorkspaceBottomSheetViewState

	/**
	 * Both ids are nullable, so this state can be built without an application or workspace id.
	 */
	data class Finished(
		val applicationId: ApplicationId?,
		val workspaceId: WorkspaceId?
	) : MoveAppToWorkspaceBottomSheetViewState
}
