/*
 * Applies local edits to one stored workspace. Each method converts the string ID with
 * assertModelIdType and passes CoreWorkspaceRepository.updateExistingWorkspace a lambda that
 * returns a modified copy of the workspace it is given. The edits cover the name, the visible
 * application order, the billing plan, the creator-plan flag, collaborators and restrictions. No
 * method here calls the server. UpdateWorkspaceFromUserPlugin pairs the rename with a remote
 * request.
 */
package com.telsavik.airtable.lib.repositories.workspaces

import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.model.lib.AddApplicationFromServerOptions
import com.telsavik.airtable.model.lib.api.AllWorkspaceRestrictions
import com.telsavik.airtable.model.lib.api.Collaborator
import com.telsavik.airtable.model.lib.api.PermissionLevel
import dagger.Reusable
import javax.inject.Inject

@Reusable
class UpdateSingleWorkspacePlugin @Inject constructor(
    private val coreWorkspaceRepository: CoreWorkspaceRepository
) : UpdateSingleWorkspaceDelegate {

    override fun updateWorkspaceName(workspaceId: String, newName: String) {
        coreWorkspaceRepository.updateExistingWorkspace(workspaceId = workspaceId.assertModelIdType()) {
            it.copy(
                name = newName
            )
        }
    }

    override fun addApplicationToWorkspace(
        workspaceId: String,
        applicationId: String,
        opts: AddApplicationFromServerOptions?,
    ) {
        coreWorkspaceRepository.updateExistingWorkspace(workspaceId = workspaceId.assertModelIdType()) {
            // Any existing entry for applicationId is removed first, so the order never lists it
            // twice. Adding an app that is already visible moves it rather than duplicating it.
            val existingApplicationOrder = it.visibleApplicationOrder.filter { appId ->
                appId != applicationId
            }.toMutableList()
            if (opts != null) {
                // The index is checked against the filtered list. For [a, b, c], adding b at index
                // 0 gives [b, a, c]. Index 2 equals the filtered size 2, so it is out of range and
                // b is appended, giving [a, c, b]. A negative or larger index also appends.
                if (opts.applicationIndex in 0..<existingApplicationOrder.size) {
                    existingApplicationOrder.add(index = opts.applicationIndex, applicationId)
                } else {
                    existingApplicationOrder.add(applicationId)
                }
            } else {
                existingApplicationOrder.add(applicationId)
            }
            it.copy(
                visibleApplicationOrder = existingApplicationOrder
            )
        }
    }

    override fun removeApplicationFromWorkspace(
        workspaceId: String,
        applicationId: String,
    ) {
        coreWorkspaceRepository.updateExistingWorkspace(workspaceId = workspaceId.assertModelIdType()) {
            // Every occurrence of the ID is dropped. An ID that is not in the order leaves the
            // order as it was.
            it.copy(
                visibleApplicationOrder = it.visibleApplicationOrder.filter { visibleAppId ->
                    applicationId != visibleAppId
                }
            )
        }
    }

    /**
     * The new list replaces the order wholesale. Nothing checks that its IDs match the current
     * list or are distinct.
     */
    override fun reorderWorkspaceApplications(workspaceId: String, newApplicationOrder: List<String>) {
        coreWorkspaceRepository.updateExistingWorkspace(workspaceId = workspaceId.assertModelIdType()) {
            it.copy(visibleApplicationOrder = newApplicationOrder)
        }
    }

    override fun updateWorkspaceBillingPlanId(workspaceId: String, newBillingPlanId: String?) {
        coreWorkspaceRepository.updateExistingWorkspace(workspaceId = workspaceId.assertModelIdType()) {
            // A null plan ID stays null, so the stored plan is cleared.
            it.copy(billingPlanId = newBillingPlanId?.assertModelIdType())
        }
    }

    override fun updateWorkspaceIsOnCreatorPlan(workspaceId: String, isOnCreatorPlan: Boolean) {
        coreWorkspaceRepository.updateExistingWorkspace(workspaceId = workspaceId.assertModelIdType()) {
            it.copy(isOnCreatorPlan = isOnCreatorPlan)
        }
    }

    override fun updateWorkspaceCollaboratorPermission(
        workspaceId: String,
        collaboratorId: String,
        permissionLevel: PermissionLevel
    ) {
        coreWorkspaceRepository.updateExistingWorkspace(workspaceId = workspaceId.assertModelIdType()) {
            // Unknown collaborators leave the workspace unchanged
            val updatedCollaborator = it.collaborators[collaboratorId]?.copy(
                permissionLevel = permissionLevel
            ) ?: return@updateExistingWorkspace it
            // Adding a pair whose key already exists replaces that collaborator's entry, so only
            // the permission level changes.
            it.copy(
                collaborators = it.collaborators + (collaboratorId to updatedCollaborator)
            )
        }
    }

    override fun unshareWorkspaceWithCollaborator(
        workspaceId: String,
        collaboratorId: String
    ) {
        coreWorkspaceRepository.updateExistingWorkspace(workspaceId = workspaceId.assertModelIdType()) {
            // Removing an absent key gives back an equal map, so an unknown collaborator ID leaves
            // the collaborators unchanged.
            it.copy(
                collaborators = it.collaborators - collaboratorId
            )
        }
    }

    override fun shareWorkspace(
        workspaceId: String,
        collaborator: Collaborator,
    ) {
        coreWorkspaceRepository.updateExistingWorkspace(workspaceId = workspaceId.assertModelIdType()) {
            // Entries are keyed by collaborator.id, so sharing with someone already present
            // overwrites their existing entry.
            it.copy(
                collaborators = it.collaborators + (collaborator.id to collaborator)
            )
        }
    }

    /**
     * Updates the workspace restrictions.
     *
     * @param workspaceId The ID of the workspace to update
     * @param newRestrictions The new restrictions to apply
     */
    override fun updateWorkspaceRestrictions(
        workspaceId: String,
        newRestrictions: AllWorkspaceRestrictions
    ) {
        // The restrictions object is replaced whole, not merged with the current one.
        coreWorkspaceRepository.updateExistingWorkspace(workspaceId.assertModelIdType()) {
            it.copy(workspaceRestrictions = newRestrictions)
        }
    }
}
