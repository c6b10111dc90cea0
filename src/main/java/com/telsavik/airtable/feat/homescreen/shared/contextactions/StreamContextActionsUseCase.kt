/*
 * Builds a live list of the context actions the current user may take on one homescreen item. The
 * invoke operator dispatches on the key's subtype to one of three streams, each of which merges
 * repository flows with combine, so the list is rebuilt whenever any input emits. On each rebuild,
 * helper builders return an action or null, and listOfNotNull drops the nulls while keeping a
 * fixed order. Permissions are read synchronously from PermissionsManager during each rebuild, so
 * a permission change alone does not trigger a new emission.
 */
package com.telsavik.airtable.feat.homescreen.shared.contextactions

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.homescreen.HomescreenRepository
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository
import com.telsavik.airtable.lib.usecases.StreamWorkspaceForApplicationIdUseCase
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.api.Workspace
import com.telsavik.airtable.model.lib.api.homescreen.HomescreenItemKey

import dagger.Reusable

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * UseCase for gathering context actions data.
 */
@Reusable
class StreamContextActionsUseCase @Inject constructor(
    private val homescreenRepository: HomescreenRepository,
    private val applicationRepository: ApplicationRepository,
    private val streamWorkspaceForApplicationId: StreamWorkspaceForApplicationIdUseCase,
    private val workspaceRepository: WorkspaceRepository,
    private val permissionsManager: PermissionsManager,
) {

    /**
     * The when has no else branch, so it must cover every subtype of HomescreenItemKey. Adding a
     * new key subtype breaks compilation here until it gets its own stream.
     */
    operator fun invoke(itemKey: HomescreenItemKey): Flow<List<ContextAction>> {
        return when (itemKey) {
            is HomescreenItemKey.ApplicationItemKey -> streamApplicationContextActions(itemKey)
            is HomescreenItemKey.WorkspaceItemKey -> streamWorkspaceContextActions(itemKey)
            is HomescreenItemKey.PageBundleItemKey -> streamPageBundleContextActions(itemKey)
        }
    }

    /**
     * Emits nothing until all three sources have emitted at least once. For a fully permitted app
     * that is not a favorite, the order is ShareApp, GoToData, AddToFavorites, GoToWorkspace,
     * MoveAppToWorkspace, DuplicateApp, DeleteApp. A null application drops both share and delete.
     * Writing isFavorite == true maps anything but true to the add action.
     */
    private fun streamApplicationContextActions(itemKey: HomescreenItemKey.ApplicationItemKey) = combine(
        homescreenRepository.streamIsFavorite(itemKey),
        applicationRepository.streamApplicationById(itemKey.applicationId),
        streamWorkspaceForApplicationId(itemKey.applicationId)
    ) { isFavorite, application, workspace ->
        listOfNotNull(
            application?.let(::getShareAppAction),
            getGoToDataActionOrNull(itemKey.applicationId),
            getAddOrRemoveFavoriteAction(itemKey, isFavorite == true),
            getGotoWorkspaceActionOrNull(workspace),
            getMoveToWorkspaceActionOrNull(itemKey.applicationId),
            getDuplicateAppActionOrNull(itemKey.applicationId),
            application?.let(::getDeleteAppActionOrNull),
        )
    }

    /**
     * Page bundles use the owning application's id for the data permission check and the workspace
     * lookup. They never offer share, move, duplicate or delete.
     */
    private fun streamPageBundleContextActions(itemKey: HomescreenItemKey.PageBundleItemKey) = combine(
        homescreenRepository.streamIsFavorite(itemKey),
        streamWorkspaceForApplicationId(itemKey.applicationId)
    ) { isFavorite, workspace ->
        listOfNotNull(
            getGoToDataActionOrNull(itemKey.applicationId),
            getAddOrRemoveFavoriteAction(itemKey, isFavorite == true),
            getGotoWorkspaceActionOrNull(workspace)
        )
    }

    /**
     * Share is always present and always first. Edit is dropped when the workspace stream yields
     * null or a sharing placeholder.
     */
    private fun streamWorkspaceContextActions(itemKey: HomescreenItemKey.WorkspaceItemKey) = combine(
        homescreenRepository.streamIsFavorite(itemKey),
        workspaceRepository.streamWorkspaceById(itemKey.workspaceId)
    ) { isFavorite, workspace ->
        listOfNotNull(
            getShareWorkspace(itemKey.workspaceId),
            getAddOrRemoveFavoriteAction(itemKey, isFavorite == true),
            getEditWorkspaceOrNull(workspace),
        )
    }

    /**
     * Called only with a non-null application. isNullOrEmpty sends both a missing and an empty
     * workspace id to the creation branch, and only a non-empty id is type-asserted as a
     * WorkspaceId.
     */
    private fun getShareAppAction(application: Application) = ContextAction.ShareApp(
        applicationId = application.id.assertModelIdType(),
        // Applications without a workspace id get a newly created one
        workspaceId = application.workspaceId.let { workspaceId ->
            if (workspaceId.isNullOrEmpty()) {
                AirtableModelId.create(WorkspaceId::class.java)
            } else {
                workspaceId.assertModelIdType<WorkspaceId>()
            }
        }
    )

    private fun getGoToDataActionOrNull(applicationId: ApplicationId): ContextAction.GoToData? {
        // The permission lookup takes the id's string form. When the current user's level cannot
        // satisfy READ, the action is left out, and so are GoToData entries for both apps and page
        // bundles.
        return if (permissionsManager.getApplicationPermissionLevelForCurrentUser(applicationId.stringValue).can(PermissionLevel.READ)) {
            ContextAction.GoToData(applicationId)
        } else {
            null
        }
    }

    private fun getMoveToWorkspaceActionOrNull(applicationId: ApplicationId): ContextAction.MoveAppToWorkspace? {
        return if (permissionsManager.canMoveApplicationToAnotherWorkspace(applicationId)) {
            ContextAction.MoveAppToWorkspace(applicationId)
        } else {
            null
        }
    }

    private fun getDuplicateAppActionOrNull(applicationId: ApplicationId): ContextAction.DuplicateApp? {
        return if (permissionsManager.canDuplicateApplication(applicationId)) {
            ContextAction.DuplicateApp(applicationId)
        } else {
            null
        }
    }

    private fun getDeleteAppActionOrNull(application: Application): ContextAction.DeleteApp? {
        // Either condition is enough. The first is an effective application level that can satisfy
        // OWNER; a null level fails that check through == true. The second is a workspace level
        // for the current user that can satisfy CREATE, looked up with an empty string when the
        // app has no workspace id.
        val canDelete = application.currentUserEffectivePermissionLevel?.can(PermissionLevel.OWNER) == true ||
            permissionsManager.getWorkspacePermissionLevelForCurrentUser(application.workspaceId.orEmpty()).can(PermissionLevel.CREATE)
        return if (canDelete) {
            ContextAction.DeleteApp(
                applicationId = application.id.assertModelIdType(),
                applicationName = application.name
            )
        } else {
            null
        }
    }

    private fun getAddOrRemoveFavoriteAction(
        homescreenItemKey: HomescreenItemKey,
        isFavorite: Boolean
    ): ContextAction {
        return if (isFavorite) {
            ContextAction.RemoveFromFavorites(homescreenItemKey)
        } else {
            ContextAction.AddToFavorites(homescreenItemKey)
        }
    }

    private fun getGotoWorkspaceActionOrNull(workspace: Workspace?): ContextAction.GoToWorkspace? {
        // A null from the workspace stream removes the action without affecting the rest of the
        // list.
        if (workspace == null) return null
        return ContextAction.GoToWorkspace(workspace.id.assertModelIdType())
    }

    private fun getShareWorkspace(workspaceId: WorkspaceId): ContextAction.ShareWorkspace {
        return ContextAction.ShareWorkspace(workspaceId)
    }

    private fun getEditWorkspaceOrNull(workspace: Workspace?): ContextAction.EditWorkspace? {
        if (workspace == null) return null
        // A workspace for which isSharingPlaceholder returns true gets no edit action, even though
        // the workspace exists.
        if (workspace.isSharingPlaceholder()) return null
        return ContextAction.EditWorkspace(workspace.id.assertModelIdType())
    }
}
