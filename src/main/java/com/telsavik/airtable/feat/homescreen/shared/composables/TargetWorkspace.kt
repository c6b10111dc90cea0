/*
 * Describes the choice of workspace: an existing one, given by its id and name, or a new one.
 */
package com.telsavik.airtable.feat.homescreen.shared.composables

import com.telsavik.airtable.core.lib.basevalues.WorkspaceId

sealed interface TargetWorkspace {
  data class ExistingWorkspace(
    val workspaceId: WorkspaceId,
    val workspaceName: String,
  ) : TargetWorkspace

  data object NewWorkspace : TargetWorkspace {
    override fun toString(): String = "NewWorkspace"
  }
}
