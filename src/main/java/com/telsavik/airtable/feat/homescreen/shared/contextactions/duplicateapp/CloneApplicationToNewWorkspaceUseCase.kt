package com.telsavik.airtable.feat.homescreen.shared.contextactions.duplicateapp

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.feat.homescreen.shared.usecases.CreateEmptyWorkspaceUseCase
import dagger.Reusable
import javax.inject.Inject

/**
 * Clones the application into a newly created workspace.
 *
 * Returns null when the workspace could not be created or the clone failed.
 */
@Reusable
class CloneApplicationToNewWorkspaceUseCase @Inject constructor(
  private val createEmptyWorkspace: CreateEmptyWorkspaceUseCase,
  private val cloneApplicationToWorkspace: CloneApplicationToWorkspaceUseCase,
) {
  /**
   * The copyAllRecords flag is passed through unchanged; the result is the new application's ID,
   * or null.
   */
  suspend operator fun invoke(
    applicationIdToClone: ApplicationId,
    copyAllRecords: Boolean,
  ): ApplicationId? {
    // A null workspace ID stops here, so no clone request is sent and the caller sees the same
    // null as a failed clone.
    val newWorkspaceId = createEmptyWorkspace() ?: return null
    return cloneApplicationToWorkspace(
      applicationIdToClone = applicationIdToClone,
      workspaceId = newWorkspaceId,
      copyAllRecords = copyAllRecords,
    )
  }
}
