/*
 * Applies workspace, application, template and table changes to the current user's mobile session
 * and the session manager, then announces each change on the session's event bus. Every mutation
 * writes state first and posts afterwards, so subscribers added through register see the updated
 * session when they react. Workspace changes keep three places in step: the manager's workspace
 * and application stores, the session's set of application ids, and the user record's visible
 * workspace order. The trigger methods change nothing and only post outcome events.
 */
package com.telsavik.airtable.usersession

import com.telsavik.airtable.airtablebus.bus.AirtableBus
import com.telsavik.airtable.airtablebus.bus.postEventToBus
import com.telsavik.airtable.airtablebus.event.HomescreenDataChangedEvent
import com.telsavik.airtable.airtablebus.event.TemplateDataLoadedEvent
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.model.lib.AddApplicationFromServerOptions
import com.telsavik.airtable.model.lib.api.MobileSession
import com.telsavik.airtable.model.lib.api.TemplateDataWrapper
import com.telsavik.airtable.model.lib.api.modelbridge.ModelBridgeApplication
import com.telsavik.airtable.model.lib.api.modelbridge.ModelBridgeWorkspace
import com.telsavik.airtable.model.lib.events.ApplicationEvent
import dagger.Reusable
import javax.inject.Inject

@Reusable
class MobileSessionMutator @Inject constructor(
    private val userSessionRepository: UserSessionRepository,
    private val manager: MobileSessionManager,
) {
    /**
     * Both properties are getters, so each use reads the repository again and acts on whichever
     * session is current at that moment, not one captured at construction.
     */
    private val bus: AirtableBus get() = userSessionRepository.sessionBus
    private val session: MobileSession get() = userSessionRepository.getCurrentUserSession()

    fun register(obj: Any?) {
        bus.register(obj)
    }

    fun unregister(obj: Any?) {
        bus.unregister(obj)
    }

    /**
     * The data may be null; the loaded event is posted either way, after the field is set.
     */
    fun setTemplateData(data: TemplateDataWrapper?) {
        session.templateData = data
        bus.postEventToBus(TemplateDataLoadedEvent())
    }

    fun addWorkspace(
        workspace: ModelBridgeWorkspace,
        applicationsMap: Map<String, ModelBridgeApplication>,
    ) {
        val workspaceId = workspace.id
        // A workspace the manager already holds is ignored entirely, so a repeated add neither
        // appends its id to the visible order a second time nor posts an event.
        val workspaceAlreadyLoaded = manager.getWorkspaceById(workspaceId) != null
        if (workspaceAlreadyLoaded) {
            return
        } else {
            manager.addWorkspace(workspace)
            // The id goes at the end of the visible order, then the map keys become typed
            // application ids in the session set before the manager stores the application
            // objects.
            addWorkspaceToEnd(workspaceId)
            (session.applicationIds as MutableSet<ApplicationId>).addAll(applicationsMap.keys.map { assertModelIdType<ApplicationId>(it) })
            manager.addApplications(applicationsMap)
            postHomescreenDataChangedToBus()
        }
    }

    /**
     * Appends without checking for an existing entry; on the addWorkspace path, its early return
     * is what keeps duplicates out.
     */
    fun addWorkspaceToEnd(workspaceId: String) {
        session.originatingUserRecord.visibleWorkspaceOrder.add(workspaceId)
    }

    fun removeWorkspace(workspaceId: String, isFromOwnClient: Boolean) {
        // An unknown workspace id returns without changing state or posting an event.
        val workspace = manager.getWorkspaceById(workspaceId) ?: return
        // Applications to drop come from the workspace's own visible order, so only those listed
        // there leave the session set and the manager, each before the workspace itself is
        // cleared.
        val applicationsIdsToBeDeleted = workspace.visibleApplicationOrder
        applicationsIdsToBeDeleted.forEach {
            val applicationId = assertModelIdType<ApplicationId>(it)
            (session.applicationIds as MutableSet<ApplicationId>).remove(applicationId)
            manager.clearApplicationById(applicationId, isFromOwnClient)
        }
        session.originatingUserRecord.visibleWorkspaceOrder.remove(workspaceId)
        manager.clearWorkspaceById(workspaceId, isFromOwnClient)
        postHomescreenDataChangedToBus()
    }

    fun reorderWorkspaces(newWorkspaceOrder: List<String>) {
        // Stores a mutable copy, so later addWorkspaceToEnd and removeWorkspace calls can change
        // the list without touching the caller's list.
        session.originatingUserRecord.visibleWorkspaceOrder = newWorkspaceOrder.toMutableList()
        postHomescreenDataChangedToBus()
    }

    fun renameWorkspace(workspaceId: String, newName: String) {
        manager.updateWorkspaceName(assertModelIdType<WorkspaceId>(workspaceId), newName)
        postHomescreenDataChangedToBus()
    }

    fun addApplication(
        workspaceId: String,
        application: ModelBridgeApplication,
        opts: AddApplicationFromServerOptions?,
    ) {
        // The workspace link is made before the application is stored; the two events then go out
        // in order, the homescreen refresh first, then the new-application event carrying the
        // untyped id.
        manager.addApplicationToWorkspace(
            assertModelIdType<WorkspaceId>(workspaceId),
            assertModelIdType<ApplicationId>(application.id),
            opts,
        )
        manager.addApplication(application)
        (session.applicationIds as MutableSet<ApplicationId>).add(assertModelIdType<ApplicationId>(application.id))
        postHomescreenDataChangedToBus()
        bus.postEventToBus(ApplicationEvent.NewApplicationAdded(application.id))
    }

    fun unshareApplicationWithCollaborator(applicationId: ApplicationId, collaboratorId: String, isFromOwnClient: Boolean) {
        // When the collaborator is the current user, the application also leaves this session; the
        // manager's unshare runs in both cases, after any local removal.
        if (collaboratorId == session.originatingUserRecord.id) {
            removeApplication(applicationId, isFromOwnClient)
        }
        manager.unshareApplicationFromUser(applicationId, collaboratorId)
    }

    fun removeApplication(applicationId: ApplicationId, isFromOwnClient: Boolean) {
        (session.applicationIds as MutableSet<ApplicationId>).remove(applicationId)
        // isFromOwnClient is passed to the manager unchanged.
        manager.clearApplicationById(applicationId, isFromOwnClient)
        postHomescreenDataChangedToBus()
    }

    /**
     * Removing a table that is not the active one changes nothing here and posts no event.
     */
    fun removeTable(tableId: String) {
        // If the removed table is the active one, clear it and reset the active view.
        if (tableId == manager.activeTableId) {
            manager.setActiveTableId(null)
            manager.resetActiveView()
        }
    }

    /**
     * This and the next three methods only post outcome events carrying the given ids or name; no
     * session state changes.
     */
    fun triggerNewEmptyApplicationAddedSuccess(applicationId: String) {
        bus.postEventToBus(ApplicationEvent.NewEmptyApplicationAddedSuccess(applicationId))
    }

    fun triggerNewApplicationFromTemplateSuccessEvent(applicationId: String) {
        bus.postEventToBus(ApplicationEvent.NewApplicationFromTemplateSuccess(applicationId))
    }

    fun triggerApplicationCloneSuccessEvent(workspaceId: String) {
        bus.postEventToBus(ApplicationEvent.ApplicationCloneSuccess(workspaceId))
    }

    fun triggerAutoCreatedTableDataLoadedEvent(tableId: String, tableName: String) {
        bus.postEventToBus(ApplicationEvent.ApplicationAutoCreatedTableDataLoaded(tableId, tableName))
    }

    /**
     * Notifies listeners that the home screen data should be reloaded after a permissions change.
     */
    fun onHomescreenPermissionsChanged() {
        postHomescreenDataChangedToBus()
    }

    fun postHomescreenDataChangedToBus() {
        // A new event object is created for each post.
        bus.postEventToBus(HomescreenDataChangedEvent())
    }
}
