/*
 * Declares the actions offered when a workspace on the home screen is long-pressed. Share and edit
 * hand a navigation key to a caller-owned shared flow, while favorite changes are suspending calls
 * on the repository passed in.
 */
package com.telsavik.airtable.activity.homescreen.bottomsheet.longclick

import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.navigation.core.IntentKey
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Offers share, edit and favorites only; there is no delete, move or duplicate as in the
 * application delegate.
 */
public interface WorkspaceLongClickButtonSheetActionInteractionDelegate {
  public fun onShareClicked(
    workspaceId: WorkspaceId,
    mutableIntentKeyStream: MutableSharedFlow<IntentKey>,
  )
  public fun onEditClicked(
    workspaceId: WorkspaceId,
    mutableIntentKeyStream: MutableSharedFlow<IntentKey>,
  )

  /**
   * Suspends on the repository, so callers need a coroutine scope.
   */
  public suspend fun onAddFavoriteClicked(workspaceId: WorkspaceId, homescreenRepository: com.telsavik.airtable.lib.repositories.homescreen.HomescreenRepository)

  public suspend fun onRemoveFavoriteClicked(workspaceId: WorkspaceId, homescreenRepository: com.telsavik.airtable.lib.repositories.homescreen.HomescreenRepository)
}
