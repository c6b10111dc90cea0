package com.telsavik.airtable.model.api

import com.telsavik.airtable.event.ApplicationAppBlanketReplacedEvent
import com.telsavik.airtable.event.ApplicationBillingPlanChangedEvent
import com.telsavik.airtable.event.ApplicationCollaboratorPermissionsChangedEvent
import com.telsavik.airtable.event.ApplicationColorChangedEvent
import com.telsavik.airtable.event.ApplicationDescriptionChangedEvent
import com.telsavik.airtable.event.ApplicationDestroyedEvent
import com.telsavik.airtable.event.ApplicationIconChangedEvent
import com.telsavik.airtable.event.ApplicationMultiUseInvitesChangeEvent
import com.telsavik.airtable.event.ApplicationNameChangedEvent
import com.telsavik.airtable.event.ApplicationSharedWithUserEvent
import com.telsavik.airtable.event.ApplicationTableAddedEvent
import com.telsavik.airtable.event.ApplicationTableDescriptionChangeEvent
import com.telsavik.airtable.event.ApplicationTableDestroyedEvent
import com.telsavik.airtable.event.ApplicationTableNameChangeEvent
import com.telsavik.airtable.event.ApplicationTablesReorderedEvent
import com.telsavik.airtable.event.ApplicationUnsharedFromCollaboratorEvent
import com.telsavik.airtable.event.DetailViewForeignTablesLoadedEvent
import com.telsavik.airtable.event.NewEmptyTableAddedSuccessEvent
import com.telsavik.airtable.event.NewRecordCreatedFromUserSuccessEvent
import com.telsavik.airtable.sync.AirtableBus
import com.telsavik.airtable.util.Utils
import com.rollbar.android.Rollbar
import com.squareup.otto.ThreadEnforcer

/**
 * This class is responsible for making changes to the Application object
 */
class ApplicationMutator(val application: Application) {
    /**
     * ThreadEnforcer.MAIN makes register, unregister and posting valid only on the main thread.
     * Each mutator has its own bus, so only objects registered here hear its events.
     */
    private val bus = AirtableBus(ThreadEnforcer.MAIN)

    /**
     * Exposes `register` so the owner of this mutator can register themselves to be notified.
     */
    fun register(`object`: Any) {
        bus.register(`object`)
    }

    /**
     * Unregisters the given object.
     */
    fun unregister(`object`: Any) {
        bus.unregister(`object`)
    }

    fun newRecordCreatedFromUserInChildTableSuccess(tableId: String, rowId: String) {
        Utils.postEventToBus(bus, NewRecordCreatedFromUserSuccessEvent(application.id, tableId, rowId))
    }

    /**
     * Call when this application is destroyed.
     */
    fun notifyDestroy() {
        Utils.postEventToBus(bus, ApplicationDestroyedEvent(application.id, application.name))
    }

    fun changeName(newName: String) {
        application.name = newName
        Utils.postEventToBus(bus, ApplicationNameChangedEvent(application.id))
    }

    /**
     * Responsible for all the things that happen when we change the application description.
     */
    fun changeDescription(newDescription: String) {
        application.description = newDescription
        Utils.postEventToBus(bus, ApplicationDescriptionChangedEvent(application.id))
    }

    fun changeColor(newColor: String) {
        application.color = newColor
        Utils.postEventToBus(bus, ApplicationColorChangedEvent(application.id))
    }

    fun changeIcon(newIcon: String?) {
        application.icon = newIcon
        Utils.postEventToBus(bus, ApplicationIconChangedEvent(application.id))
    }

    fun changeBillingPlan(newBillingPlan: BillingPlan) {
        application.billingPlan = newBillingPlan
        Utils.postEventToBus(bus, ApplicationBillingPlanChangedEvent(application.id))
    }

    /**
     * Replaces our AppBlanket object.
     * And if the boolean `shouldTriggerEvent` is true, we trigger the event that its been updated.
     */
    fun replaceAppBlanket(newAppBlanket: AppBlanket, shouldTriggerEvent: Boolean) {
        // With shouldTriggerEvent false, the blanket is swapped silently, and listeners keep
        // whatever collaborator data they last read.
        application.appBlanket = newAppBlanket
        if (shouldTriggerEvent) {
            Utils.postEventToBus(bus, ApplicationAppBlanketReplacedEvent(application.id))
        }
    }

    /**
     * Adds the table to the visible table order, but only if we don't already know about it,
     * and posts an event that it was added.
     */
    fun addTable(tableId: String) {
        // The contains check makes addTable idempotent. A duplicate add neither grows
        // visibleTableOrder nor posts a second added event.
        if (!application.visibleTableOrder.contains(tableId)) {
            application.visibleTableOrder.add(tableId)
            Utils.postEventToBus(bus, ApplicationTableAddedEvent(application.id, tableId))
        }
    }

    fun removeTable(tableId: String, isFromOwnClient: Boolean) {
        // Unlike addTable, this posts the destroyed event even when the table was not in
        // visibleTableOrder. The isFromOwnClient flag is passed on so listeners can tell local
        // deletes from remote ones.
        application.visibleTableOrder.remove(tableId)
        Utils.postEventToBus(bus, ApplicationTableDestroyedEvent(application.id, tableId, isFromOwnClient))
    }

    /**
     * Called when the table order changes. The event is only fired when the change didn't come from our own client.
     */
    fun reorderTables(newTableOrder: List<String>, isFromOwnClient: Boolean) {
        // Reorders the tables so that it moves them to the proper order.
        application.visibleTableOrder = newTableOrder
        // Don't tell them to reorder the table if the change came from our own client.
        if (!isFromOwnClient) {
            // The new order is always stored, but listeners are notified only for changes made
            // elsewhere. A local reorder is assumed to be on screen already.
            Utils.postEventToBus(bus, ApplicationTablesReorderedEvent(application.id))
        }
    }

    /**
     * Called when we get notified that a table's name has changed.
     * @param tableId the table ID
     * @param newName the new table name
     */
    fun tableNameChanged(tableId: String, newName: String) {
        val tablename = ApplicationTableNameChangeEvent(application.id, tableId, newName)
        Utils.postEventToBus(bus, tablename)
    }

    /**
     * Called when we get notified that a table's description has changed.
     * @param tableId the table ID
     * @param newDescription the new table description
     */
    fun tableDescriptionChanged(tableId: String, newDescription: String) {
        val tablename = ApplicationTableDescriptionChangeEvent(application.id, tableId, newDescription)
        Utils.postEventToBus(bus, tablename)
    }

    fun triggerNewEmptyTableAddedSuccess(tableId: String) {
        Utils.postEventToBus(bus, NewEmptyTableAddedSuccessEvent(tableId))
    }

    fun triggerDetailViewForeignTablesLoadedEvent(rowId: String) {
        // Tell anyone who cares that the foreign tables for this row's detail view were loaded.
        Utils.postEventToBus(bus, DetailViewForeignTablesLoadedEvent(application.id, rowId))
    }

    fun changeCollaboratorPermissionFromServer(collaboratorId: String, permissionLevel: PermissionLevel) {
        val collaborator = application.getCollaboratorById(collaboratorId)

        if (collaborator != null) {
            collaborator.permissionLevel = permissionLevel
            triggerApplicationUserPermissionsChanged(collaboratorId)
        }
    }

    /**
     * Changes the permission level for a collaborator that is shared at the workspace level.
     * If the collaborator is not found in this application's collaborator list, or is not a
     * workspace level collab, we do nothing.
     */
    fun changeParentWorkspaceCollaboratorPermissionFromServer(
        collaboratorId: String,
        permissionLevel: PermissionLevel
    ) {
        val collaborator = application.getCollaboratorById(collaboratorId)
        // Only inherited (workspace-level) collaborators are changed here. A direct share of the
        // same id is left alone, and no event fires.
        if (collaborator != null && collaborator.isSharedAtWorkspaceLevel) {
            collaborator.permissionLevel = permissionLevel
            triggerApplicationUserPermissionsChanged(collaboratorId)
        }
    }

    fun unshareFromUser(collaboratorId: String) {
        val collaborator = application.getCollaboratorById(collaboratorId)

        if (collaborator != null) {
            // The instance returned by getCollaboratorById is removed. If the id is unknown,
            // nothing changes and no unshare event is posted.
            application.collaborators.remove(collaborator)
            Utils.postEventToBus(bus, ApplicationUnsharedFromCollaboratorEvent(application.id, collaboratorId))
        }
    }

    fun sharedWithUserFromServer(
        type: Collaborator.CollaboratorType,
        collaboratorId: String,
        permissionLevel: PermissionLevel
    ) {
        // Direct shares are stored with isInherited false. That keeps workspace-level handlers,
        // which check isSharedAtWorkspaceLevel, from touching them.
        val isInherited = false // Not sharing at a parent workspace level here
        // There is no duplicate check. A repeated share from the server adds a second Collaborator
        // with the same id.
        application.collaborators.add(
            Collaborator(type, collaboratorId, permissionLevel, isInherited)
        )

        // And trigger the event for new collaborator add.
        Utils.postEventToBus(bus, ApplicationSharedWithUserEvent(application.id, collaboratorId))
    }

    /**
     * Called when the parent workspace is unshared from a specific user.
     * If that user is not a workspace level collaborator on this app, we do nothing.
     */
    fun parentWorkspaceUnsharedFromUserFromServer(collaboratorId: String) {
        val collaborator = application.getCollaboratorById(collaboratorId)
        // Removing a workspace share never removes a collaborator who was shared directly on this
        // application.
        if (collaborator != null && collaborator.isSharedAtWorkspaceLevel) {
            application.collaborators.remove(collaborator)
            Utils.postEventToBus(bus, ApplicationUnsharedFromCollaboratorEvent(application.id, collaboratorId))
        }
    }

    /**
     * Called when the parent workspace is shared with a specific user, invite or group.
     * Adds them as a workspace level collaborator on this app.
     */
    fun parentWorkspaceSharedWithUserOrInviteOrGroupFromServer(
        type: Collaborator.CollaboratorType,
        collaboratorId: String,
        permissionLevel: PermissionLevel
    ) {
        val isInherited = true // We are indeed sharing at a parent workspace level here
        // There is no duplicate check here either, so a collaborator who was also shared directly
        // ends up with two entries.
        application.collaborators.add(
            Collaborator(type, collaboratorId, permissionLevel, isInherited)
        )

        // And trigger the event for new collaborator add.
        Utils.postEventToBus(bus, ApplicationSharedWithUserEvent(application.id, collaboratorId))
    }

    fun triggerApplicationUserPermissionsChanged(collaboratorId: String) {
        Utils.postEventToBus(bus, ApplicationCollaboratorPermissionsChangedEvent(application.id, collaboratorId))
    }

    fun triggerApplicationMultiUseInvitesChange(invites: List<MultiUseInvite>?) {
        // A null list is reported to Rollbar and replaced with an empty list, so multiUseInvites
        // is never null. The change event is posted in both cases.
        if (invites == null) {
            Rollbar.reportMessage("triggerApplicationMultiUseInvitesChange called with a null list of invites")
            application.multiUseInvites = ArrayList()
        } else {
            application.multiUseInvites = invites
        }
        Utils.postEventToBus(bus, ApplicationMultiUseInvitesChangeEvent(application.id))
    }
}
