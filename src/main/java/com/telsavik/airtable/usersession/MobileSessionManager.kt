package com.telsavik.airtable.usersession

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.BillingPlanId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.model.lib.AddApplicationFromServerOptions
import com.telsavik.airtable.model.lib.BasicUser
import com.telsavik.airtable.model.lib.UserGroup
import com.telsavik.airtable.model.lib.api.AirtableView
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.BillingPlan
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.MobileSession
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.api.Table
import com.telsavik.airtable.model.lib.api.Template
import com.telsavik.airtable.model.lib.api.Workspace
import com.telsavik.airtable.model.lib.api.modelbridge.ModelBridgeApplication
import com.telsavik.airtable.model.lib.api.modelbridge.ModelBridgeWorkspace
import com.telsavik.airtable.model.lib.events.Event
import com.telsavik.airtable.model.lib.events.TableEvent
import com.telsavik.airtable.model.lib.events.TableViewEvent
import io.reactivex.Observable

/**
 * The mobile version of Session Manager.
 * SessionManager holds the state of the active application. Whenever a new application load or
 * creation occurs or other events that reset an application's state happen, models should be cleared here.
 */
interface MobileSessionManager {
    /** @return the state for all properties sent to client for this session. */
    val session: MobileSession

    /** @return Returns the currently active Application ID. Will throw an error if we're not
     * currently in an active application context. */
    val activeApplicationId: String?

    /**
     * @return Returns the active table
     */
    val activeTable: Table?

    /**
     * @return Returns the currently active Table ID. Will throw an error if we're not
     * currently viewing a table.
     */
    val activeTableId: String

    /** Sets the currently active table. */
    fun setActiveTableId(tableId: String?)

    /** @return the currently active view */
    val activeView: AirtableView?

    /**
     * @return an Application model object representing the current state
     * of the active application.
     */
    val activeApplication: Application?

    /**
     * Returns the id of the view currently marked active.
     */
    val activeViewId: ViewId

    /**
     * Returns the active view id when tableId is the active table; otherwise the first grid view
     * of that table.
     */
    fun getActiveViewIdIfTableIdIsActiveTableOtherwiseFirstGridViewId(tableId: String): ViewId
    
    /**
     * Prefer loading the first grid view, returning the first non-grid view if the table doesn't have a grid view,
     * and returning the first view that isn't a form if the table only has forms.
     */
    fun getActiveViewIdIfTableIdIsActiveTableOtherwiseFirstNonFormViewId(tableId: String): ViewId

    /** @return an the active view, either grid view or form */
    var viewToAutomaticallyLoadIfNotActiveView: ViewId?

    /** @return an the active view, either grid view or form */
    fun getAndClearViewToAutomaticallyLoadIfNotActiveView(): ViewId?

    /**
     * When someone with whom we share an application stops collaborating on the app,
     * we need to clear all its models out of app memory.
     * @param applicationId the application to clear
     */
    fun clearApplicationById(applicationId: ApplicationId, isFromOwnClient: Boolean)

    /**
     * When someone with whom we share a workspace stops collaborating on the workspace,
     * we need to reload the workspace summary.
     * This function clears out the workspace from memory so that we can reload the new workspace summary data.
     * @param workspaceId the workspace to clear
     */
    fun clearWorkspaceById(workspaceId: String, isFromOwnClient: Boolean)

    /**
     * Sets the current application. Will throw an error if we've already set an application for
     * this MobileSessionManager. Use clearApplication to set a new application.
     *
     * Application models sometimes exist before they've been officially set as active, so this
     * is the method we call to manually tell MobileSessionManager that a particular application
     * should be considered the active application.
     */
    fun setActiveApplication(appId: String)

    /**
     * Sets the current application. Will throw an error if we've already set an application for
     * this MobileSessionManager. Use clearApplication to set a new application. If the
     * argument provided here has not yet been loaded into the MobileSessionManager cache, you also
     * need to call addApplication before calling this method.
     *
     * Application models sometimes exist before they've been officially set as active, so this
     * is the method we call to manually tell MobileSessionManager that a particular application
     * should be considered the active application.
     */
    fun setActiveApplication(application: Application)

    /**
     * Sets the current template. Will throw an error if we've already set a template for
     * this MobileSessionManager. Use clearApplication to set a new template.
     */
    fun setActiveTemplate(templateId: String?)

    /**
     * Retrieve a workspace by id from our cache.
     */
    fun getWorkspaceById(workspaceId: String?): Workspace?

    /** @return the active workspace */
    val activeWorkspace: Workspace?

    /**
     * @return The currently active workspace ID.
     */
    val activeWorkspaceId: String?

    /** Adds a new application to the map of applications that have been loaded. */
    fun addApplication(application: ModelBridgeApplication)

    /** Adds a basic user to the list of users for a session */
    fun addUsers(users: List<BasicUser>)

    /** Adds a user group to the list of user groups for a session */
    fun addUserGroups(userGroups: List<UserGroup>)
    /**
     * Adds a new application to the map of applications that have been loaded.
     * Additionally takes a workspaceId for which workspace to add the application to.
     */
    fun addApplicationToWorkspace(
        workspaceId: WorkspaceId,
        applicationId: ApplicationId,
        opts: AddApplicationFromServerOptions?
    )

    /** Adds multiple applications to the map of applications that have been loaded. */
    fun addApplications(modelBridgeApplicationMap: Map<String, ModelBridgeApplication>)

    /**
     * @param applicationId The application ID.
     * @return True if we've actually loaded the full application data from the server.
     */
    fun doesApplicationExist(applicationId: String?): Boolean

    /**
     * Null when no template has been set as active.
     */
    val activeTemplate: Template?

    /** Adds a new workspace to the map of workspaces that have been loaded. */
    fun addWorkspace(workspace: ModelBridgeWorkspace)

    /** Adds a new user to the map of users that have been loaded. */
    fun addUserById(userId: String?, userJson: String?)

    /** Adds a new user group to the map of user groups that have been loaded. */
    fun addUserGroupById(userGroupId: String?, groupJson: String?)

    /**
     * Renames the workspace with this id in the session's cached workspaces.
     */
    fun updateWorkspaceName(workspaceId: WorkspaceId, newName: String)

    /**
     * Removes the given collaborator from the application's sharing, as held in this session.
     */
    fun unshareApplicationFromUser(applicationId: ApplicationId, collaboratorId: String)

    /** Clears all active models that don't describe our client model collection. **/
    fun clearActiveTableModels()

    /** Logout flow calls this to clear user-specific data. **/
    fun clearSessionOnLogout()

    /**
     * Clears all active models.
     */
    fun clearAllActiveModels()

    /**
     * Adds the data for tables to memory.
     */
    fun addTableData(
        tableData: Table,
        views: List<AirtableView>,
        rows: List<Row>,
        columns: List<Column>,
        updateEvent: Event,
        applicationId: ApplicationId
    )

    /**
     * Returns null when no billing plan with this id is known to the session.
     */
    fun getBillingPlan(billingPlanId: BillingPlanId): BillingPlan?

    fun updateActiveViewForTable(table: Table)

    /**
     * Looks up a loaded table by id; unlike getBillingPlan it returns a non-null Table.
     */
    fun getTableById(tableId: String): Table?

    /**
     * Emits table-level events for observers of table changes.
     */
    val tableEventStream: Observable<TableEvent>

    /** See comment on [TableViewEvent] */
    val tableViewEventStream: Observable<TableViewEvent>

    /**
     * Makes viewId the active view.
     */
    fun updateActiveViewId(viewId: ViewId)

    /**
     * Resets which view is active.
     */
    fun resetActiveView()

    /**
     * Nullable; when null, no callback runs after a cell value is set.
     */
    var onCellValueSetCallback: OnCellValueSetCallback?
}
