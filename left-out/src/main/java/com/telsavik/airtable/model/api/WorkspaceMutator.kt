/*
 * Wraps one Workspace and applies server-driven or local changes to its name, visible application
 * order, creator-plan flag and collaborator list. Most changes are followed by an event posted to
 * a bus that belongs to this mutator alone, so listeners must call register on this same instance
 * to receive them. Renames and application-order edits post no event. The bus is built with Otto's
 * main-thread enforcer, so registering and posting are expected on the main thread.
 */
package com.telsavik.airtable.model.api

import com.telsavik.airtable.event.WorkspaceCollaboratorPermissionsChangedEvent
import com.telsavik.airtable.event.WorkspaceDestroyedEvent
import com.telsavik.airtable.event.WorkspaceIsOnCreatorPlanChangedEvent
import com.telsavik.airtable.event.WorkspaceSharedWithUserEvent
import com.telsavik.airtable.event.WorkspaceUnsharedFromCollaboratorEvent
import com.telsavik.airtable.sync.AirtableBus
import com.telsavik.airtable.util.Utils
import com.squareup.otto.ThreadEnforcer

/**
 * Mutates the workspace. Should always run on the main thread.
 */
class WorkspaceMutator(val workspace: Workspace) {

    /**
     * A new bus per mutator, so events reach only objects registered through this instance.
     */
    private val bus = AirtableBus(ThreadEnforcer.MAIN)

    fun register(obj: Any) = bus.register(obj)
    fun unregister(obj: Any) = bus.unregister(obj)

    fun changeName(newName: String) {
        workspace.name = newName
    }

    fun addApplicationFromServer(app: Application, opts: Workspace.AddApplicationFromServerOptions?) {
        // An id that is already present is ignored, even if opts asks for a different index, so a
        // repeated add leaves the order and position unchanged.
        if (workspace.visibleApplicationOrder.contains(app.id)) {
            return
        }

        if (opts != null) {
            // Inserts at the given index and shifts later ids right, e.g. [a, b] with index 1 and
            // app c gives [a, c, b]; without options the id goes to the end.
            workspace.visibleApplicationOrder.add(opts.applicationIndex, app.id)
        } else {
            workspace.visibleApplicationOrder.add(app.id)
        }


    }

    fun destroyApplicationFromServer(applicationId: String) {
        // Removing an id that is not in the order changes nothing and posts no event.
        workspace.visibleApplicationOrder.remove(applicationId)
    }

    fun changeIsOnCreatorPlan(isOnCreatorPlan: Boolean) {
        // The flag is set before posting, so subscribers that read the workspace see the new
        // value.
        workspace.isOnCreatorPlan = isOnCreatorPlan
        Utils.postEventToBus(
            bus,
            WorkspaceIsOnCreatorPlanChangedEvent(workspace.id)
        )
    }

    fun changeCollaboratorPermissionFromServer(collaboratorId: String, permissionLevel: PermissionLevel) {
        // An unknown collaborator id leaves everything unchanged and posts no event.
        workspace.getCollaboratorById(collaboratorId)?.let { matchingCollaborator ->
            matchingCollaborator.permissionLevel = permissionLevel

            Utils.postEventToBus(
                bus,
                WorkspaceCollaboratorPermissionsChangedEvent(workspace.id, collaboratorId)
            )
        }
    }

    fun unshareFromUser(collaboratorId: String, isFromUser: Boolean) {
        // Same lookup rule as the permission change: no match means no removal and no event.
        workspace.getCollaboratorById(collaboratorId)?.let { matchingCollaborator ->
            workspace.collaborators.remove(matchingCollaborator)
            Utils.postEventToBus(
                bus,
                WorkspaceUnsharedFromCollaboratorEvent(workspace.id, collaboratorId)
            )
        }
    }

    /**
     * Changes nothing in the workspace; the event carries its id, current name and isFromSelf.
     */
    fun notifyDestroy(isFromSelf: Boolean) {
        Utils.postEventToBus(
            bus,
            WorkspaceDestroyedEvent(workspace.id, workspace.name, isFromSelf)
        )
    }

    fun sharedWithUserOrInviteOrGroupFromServer(
        type: Collaborator.CollaboratorType,
        collaboratorId: String,
        permissionLevel: PermissionLevel
    ) {
        // There is no check for an existing entry, so two calls with the same id add two
        // collaborators and post two events.
        workspace.collaborators.add(
            Collaborator(
                type,
                collaboratorId,
                permissionLevel,
                true
            )
        )
        Utils.postEventToBus(
            bus,
            WorkspaceSharedWithUserEvent(workspace.id, collaboratorId)
        )
    }
}
