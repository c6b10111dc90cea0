/*
 * Implements the workspace long-press actions as a stateless singleton. Share and edit each emit
 * one IntentKey naming the workspace, and favorites wrap the id in a WorkspaceItemKey for
 * HomescreenRepository, in the same way the application plugin uses ApplicationItemKey.
 */
package com.telsavik.airtable.activity.homescreen.bottomsheet.longclick

import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.model.lib.api.homescreen.HomescreenItemKey
import com.telsavik.airtable.navigation.core.IntentKey
import kotlinx.coroutines.flow.MutableSharedFlow

public object WorkspaceLongClickButtonSheetActionInteractionPlugin : WorkspaceLongClickButtonSheetActionInteractionDelegate {
  override fun onShareClicked(workspaceId: WorkspaceId, mutableIntentKeyStream: MutableSharedFlow<IntentKey>) {
    // Only the workspace id is needed, whereas the application share key also carries an
    // application id.
    mutableIntentKeyStream.tryEmit(IntentKey.ManageWorkspaceCollaborators(workspaceId = workspaceId))
  }

  override suspend fun onAddFavoriteClicked(workspaceId: WorkspaceId, homescreenRepository: com.telsavik.airtable.lib.repositories.homescreen.HomescreenRepository) {
    // Add and remove build the same WorkspaceItemKey, so a removal matches the entry an add
    // created.
    homescreenRepository.addFavoriteItemFromUser(HomescreenItemKey.WorkspaceItemKey(workspaceId))
  }

  override suspend fun onRemoveFavoriteClicked(workspaceId: WorkspaceId, homescreenRepository: com.telsavik.airtable.lib.repositories.homescreen.HomescreenRepository) {
    homescreenRepository.removeFavoriteItemFromUser(HomescreenItemKey.WorkspaceItemKey(workspaceId))
  }

  override fun onEditClicked(workspaceId: WorkspaceId, mutableIntentKeyStream: MutableSharedFlow<IntentKey>) {
    // tryEmit returns at once; whether the key is delivered depends on the buffer of the flow the
    // caller provides.
    mutableIntentKeyStream.tryEmit(IntentKey.EditWorkspace(workspaceId = workspaceId))
  }
}
