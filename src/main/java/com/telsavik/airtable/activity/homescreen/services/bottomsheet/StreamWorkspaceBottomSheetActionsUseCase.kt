/*
 * Streams the long-click bottom sheet actions for one workspace, rebuilding them whenever the
 * workspace or the ordered favorites list emits. combine pairs the latest value of each repository
 * stream, and each pair becomes generic actions (share plus one favorite toggle) and an optional
 * edit action. Each action holds a lambda that forwards the click to the delegate, handing it
 * either the homescreen repository or the caller's shared intent-key stream. Nothing happens until
 * the returned flow is collected, and both source streams must emit once before the first action
 * set appears.
 */
package com.telsavik.airtable.activity.homescreen.services.bottomsheet

import com.telsavik.airtable.R
import com.telsavik.airtable.activity.homescreen.bottomsheet.longclick.WorkspaceLongClickButtonSheetActionInteractionDelegate
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.LongClickBottomSheetAction
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.LongClickBottomSheetActions
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.WorkspaceAction
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.repositories.homescreen.HomescreenRepository
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository
import com.telsavik.airtable.model.lib.api.Workspace
import com.telsavik.airtable.model.lib.api.homescreen.HomescreenItemKey
import com.telsavik.airtable.navigation.core.IntentKey
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine

@Reusable
public class StreamWorkspaceBottomSheetActionsUseCase @Inject constructor(
    private val workspaceRepository: WorkspaceRepository,
    private val homescreenRepository: HomescreenRepository
) {
    public fun streamWorkspaceActions(
        workspaceId: WorkspaceId,
        callbacks: WorkspaceLongClickButtonSheetActionInteractionDelegate,
        mutableIntentKeyStream: MutableSharedFlow<IntentKey>,
    ): Flow<LongClickBottomSheetActions> {
        // Built once, outside combine, so every emission checks favorites against the same key.
        val workspaceItemKey = HomescreenItemKey.WorkspaceItemKey(workspaceId)
        return combine(
            workspaceRepository.streamWorkspaceById(workspaceId),
            homescreenRepository.streamOrderedFavoriteItems()
        ) { workspace, favorites ->
            val isFavorite = favorites?.any { it.itemKey == workspaceItemKey } == true
            val genericActions = createGenericActions(
                isFavorite,
                workspaceId,
                callbacks,
                mutableIntentKeyStream
            )
            // A null workspace, or one that createEditAction rejects, leaves the edit list empty
            // while the share and favorite actions still appear.
            val editActions = listOfNotNull(
                workspace?.let { createEditAction(it, callbacks, mutableIntentKeyStream) }
            )
            LongClickBottomSheetActions(genericActions, editActions)
        }
    }

    private suspend fun createGenericActions(
        isFavorite: Boolean,
        workspaceId: WorkspaceId,
        callbacks: WorkspaceLongClickButtonSheetActionInteractionDelegate,
        mutableIntentKeyStream: MutableSharedFlow<IntentKey>
    ): List<LongClickBottomSheetAction.GenericAction> {
        // Only the share action takes an explicit title resource here.
        val shareAction = LongClickBottomSheetAction.GenericAction.Share(
            actionTitleRes = R.string.homescreen_bottom_sheet_share_workspace,
        ) {
            callbacks.onShareClicked(
                workspaceId = workspaceId,
                mutableIntentKeyStream = mutableIntentKeyStream
            )
        }

        // The toggle is picked anew on each emission: once favorites contain this workspace's key,
        // the next set offers RemoveFromFavorite instead of AddToFavorite.
        val favoriteAction = if (isFavorite) {
            LongClickBottomSheetAction.GenericAction.RemoveFromFavorite {
                callbacks.onRemoveFavoriteClicked(
                    workspaceId = workspaceId,
                    homescreenRepository = homescreenRepository
                )
            }
        } else {
            LongClickBottomSheetAction.GenericAction.AddToFavorite {
                callbacks.onAddFavoriteClicked(
                    workspaceId = workspaceId,
                    homescreenRepository = homescreenRepository
                )
            }
        }

        // Share always comes first and the favorite toggle second.
        return listOf(
            shareAction,
            favoriteAction
        )
    }

    private fun createEditAction(
        workspace: Workspace,
        callbacks: WorkspaceLongClickButtonSheetActionInteractionDelegate,
        mutableIntentKeyStream: MutableSharedFlow<IntentKey>
    ): WorkspaceAction? {
        // Sharing placeholders get no edit action; the null returned here is dropped by
        // listOfNotNull in the caller.
        return if (workspace.isSharingPlaceholder().not()) {
            WorkspaceAction.EditWorkspace {
                callbacks.onEditClicked(
                    workspaceId = workspace.id.assertModelIdType<WorkspaceId>(),
                    mutableIntentKeyStream = mutableIntentKeyStream
                )
            }
        } else {
            null
        }
    }
}
