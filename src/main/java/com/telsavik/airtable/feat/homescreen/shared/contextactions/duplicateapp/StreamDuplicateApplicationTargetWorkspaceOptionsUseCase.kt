/*
 * Turns the repository's stream of all workspaces into a stream of duplication targets, rebuilt on
 * each emission. Permissions are read once per emission rather than streamed, so a permission
 * change alone emits nothing. The permitted ids set the order, and the new-workspace option is
 * prepended.
 */
package com.telsavik.airtable.feat.homescreen.shared.contextactions.duplicateapp

import com.telsavik.airtable.android.core.lib.utils.prepend
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.feat.homescreen.shared.composables.TargetWorkspace
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Reusable
class StreamDuplicateApplicationTargetWorkspaceOptionsUseCase @Inject constructor(
  private val permissionsManager: PermissionsManager,
  private val workspaceRepository: WorkspaceRepository
) {

  // The "new workspace" option always comes first, followed by the workspaces the user may add bases to.
  operator fun invoke(): Flow<List<TargetWorkspace>> = workspaceRepository.streamAllWorkspaces().map { workspaces ->
    permissionsManager.getWorkspaceIdsActiveUserCanAddApplicationTo()
      .mapNotNull { modelId ->
        workspaces[modelId.assertModelIdType(WorkspaceId::class.java)]?.let {
          // `mapNotNull` drops permitted ids that are missing from the workspace map, so an empty
          // map yields only the new-workspace option.
          TargetWorkspace.ExistingWorkspace(modelId.assertModelIdType(WorkspaceId::class.java), it.name)
        }
      }
      .prepend(TargetWorkspace.NewWorkspace)
  }
}
