/*
 * Moves an app into a newly created workspace. The empty workspace is created first, and the move
 * use case is called with the app, the origin and the new id only once creation has produced an
 * id.
 */
package com.telsavik.airtable.feat.homescreen.shared.contextactions.moveapptoworkspace

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.feat.homescreen.shared.usecases.CreateEmptyWorkspaceUseCase

import dagger.Reusable

import javax.inject.Inject

@Reusable
class MoveAppToNewWorkspaceUseCase @Inject constructor(
  private val moveAppToNewWorkspace: MoveAppToWorkspaceUseCase,
  private val createEmptyWorkspace: CreateEmptyWorkspaceUseCase,
) {

  /**
   * Creates a new empty workspace then moves an application into it
   */
  suspend operator fun invoke(
    applicationId: ApplicationId,
    originWorkspaceId: WorkspaceId,
  ): WorkspaceId? {
    // A null from workspace creation ends the call with null before any move is attempted.
    val workspaceId = createEmptyWorkspace() ?: return null
    moveAppToNewWorkspace(
      applicationId,
      originWorkspaceId,
      workspaceId,
      0
    )
    // The new workspace's id is returned once the suspended move call finishes. The move call's
    // own return value is not read.
    return workspaceId
  }

}
