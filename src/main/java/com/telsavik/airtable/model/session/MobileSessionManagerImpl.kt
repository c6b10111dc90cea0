/*
 * Holds the mobile client's session-scoped model state: the active template, application, table
 * and view, plus cached users, groups, workspaces, applications and billing plans. Most state
 * lives in the injected repositories. This class turns string ids into typed ids with
 * assertModelIdType, writes through to the repositories, and re-initializes the application, table
 * and view event loggers when the active selection changes. The active ids are derived on every
 * read: application from the application repository, workspace and application ids from that
 * application, and table id from the table repository keyed by the active application. Because
 * each level is looked up by the one above, the application must be set before the table, and the
 * table before the view.
 */
package com.telsavik.airtable.model.session

import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.BillingPlanId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.basevalues.isNullOrEmpty
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.lib.repositories.sessions.SessionRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository
import com.telsavik.airtable.metrics.loggers.AirtableViewEventLogger
import com.telsavik.airtable.metrics.loggers.ApplicationEventLogger
import com.telsavik.airtable.metrics.loggers.TableEventLogger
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
import com.telsavik.airtable.model.lib.api.ViewType
import com.telsavik.airtable.model.lib.api.Workspace
import com.telsavik.airtable.model.lib.api.modelbridge.ModelBridgeApplication
import com.telsavik.airtable.model.lib.api.modelbridge.ModelBridgeWorkspace
import com.telsavik.airtable.model.lib.events.Event
import com.telsavik.airtable.model.lib.events.TableEvent
import com.telsavik.airtable.model.lib.events.TableViewEvent
import com.telsavik.airtable.model.utils.ModelUtils
import com.telsavik.airtable.usersession.MobileSessionManager
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import com.telsavik.airtable.usersession.UserSessionRepository
import com.telsavik.airtable.util.AirtableExceptionLogger
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.json.Json

/**
 * One instance per injection graph, so the in-memory fields below are shared by every caller of
 * the session manager.
 */
@Singleton
class MobileSessionManagerImpl @Inject constructor(
        private val tableDataManager: TableDataManager,
        private val userSessionRepository: UserSessionRepository,
        private val applicationLogger: ApplicationEventLogger,
        private val tableLogger: TableEventLogger,
        private val viewLogger: AirtableViewEventLogger,
        private val exceptionLogger: AirtableExceptionLogger,
        private val json: Json,
        private val sessionRepository: SessionRepository,
        private val workspaceRepository: WorkspaceRepository,
        private val applicationRepository: ApplicationRepository,
        private val tableRepository: TableRepository,
        private val viewRepository: ViewRepository,
        private val rowRepository: RowRepository,
        private val columnRepository: ColumnRepository,
) : MobileSessionManager {


    /**
     * Kept only in memory and cleared by clearAllActiveModels; addTableData reads it to decide
     * whether a table without an id is worth reporting.
     */
    override var activeTemplate: Template? = null

    /**
     * Fetched from the user session repository on every access rather than cached here.
     */
    override val session: MobileSession
        get() = userSessionRepository.getCurrentUserSession()

    // region User Session-Scoped Model Data

    override var onCellValueSetCallback: OnCellValueSetCallback? = null

    /**
     * View to load for the active table instead of its last used view; consumed once it is applied.
     */
    override var viewToAutomaticallyLoadIfNotActiveView: ViewId? = null

    /**
     * Yields an empty string when no application is active; setActiveTableId, addTableData and the
     * view-id helpers compare raw string ids against this value.
     */
    override val activeTableId: String
        get() = activeApplicationId?.let { tableRepository.getActiveTableId(applicationId = assertModelIdType<ApplicationId>(it)).value } ?: ""

    override val activeViewId: ViewId
        get() = viewRepository.getActiveViewId()

    /**
     * In-memory models are cleared first, then the repository session is replaced with
     * EmptySession.
     */
    override fun clearSessionOnLogout() {
        clearAllActiveModels()
        userSessionRepository.setActiveSession(MobileSession.EmptySession)
    }

    /**
     * Resets only the two in-memory fields; active application, table and view ids held in
     * repositories are left untouched.
     */
    override fun clearAllActiveModels() {
        activeTemplate = null
        viewToAutomaticallyLoadIfNotActiveView = null
    }

    /**
     * Besides dropping the stored active view id, this discards any pending view so it cannot be
     * applied to the next table.
     */
    override fun clearActiveTableModels() {
        // An active view only belongs to the active table.
        viewToAutomaticallyLoadIfNotActiveView = null
        viewRepository.clearActiveViewId()
    }

    /**
     * One-shot read: the inline let captures the current value, nulls the field and returns the
     * captured value. If a pending view v2 is set, the first call returns v2 and a second call
     * returns null.
     */
    override fun getAndClearViewToAutomaticallyLoadIfNotActiveView(): ViewId? {
        viewToAutomaticallyLoadIfNotActiveView.let {
            viewToAutomaticallyLoadIfNotActiveView = null
            return it
        }
    }


    // region Users

    override fun addUserById(userId: String?, userJson: String?) {
        // Either argument being null makes the call a no-op.
        if (userId == null || userJson == null) { return }

        // Blank JSON yields null, and so does a decoding failure, since kotlinx serialization
        // errors extend IllegalArgumentException. Malformed users are therefore dropped silently.
        val user = try { if (!userJson.isBlank()) json.decodeFromString<BasicUser>(userJson) else null } catch (e: IllegalArgumentException) { null }

        if (user != null)
            addUsers(listOf(user))
    }

    /**
     * Merges into the current session's map. A user whose id is already present is replaced, and
     * if the list repeats an id, associateBy keeps the last occurrence.
     */
    override fun addUsers(users: List<BasicUser>) {
        (userSessionRepository.getCurrentUserSession().usersById as MutableMap<String, BasicUser>) += users.associateBy { it.id }
    }

    /**
     * Same null, blank and decode-failure handling as addUserById, applied to user groups.
     */
    override fun addUserGroupById(userGroupId: String?, groupJson: String?) {
        if (userGroupId == null || groupJson == null) { return }

        val group = try { if (!groupJson.isBlank()) json.decodeFromString<UserGroup>(groupJson) else null } catch (e: IllegalArgumentException) { null }

        if (group != null)
            addUserGroups(listOf(group))
    }

    /**
     * Same merge rule as addUsers: entries with an existing id overwrite the earlier group.
     */
    override fun addUserGroups(userGroups: List<UserGroup>) {
        (userSessionRepository.getCurrentUserSession().groupsById as MutableMap<String, UserGroup>) += userGroups.associateBy { it.id }
    }

    // endregion

    // region Application Session-Scoped Data

    override fun doesApplicationExist(applicationId: String?): Boolean = if (applicationId == null) false else
        applicationRepository.getApplication(assertModelIdType<ApplicationId>(applicationId).value) != null

    /**
     * A null id clears the active template; otherwise the active template becomes whatever
     * metadata the repository returns for that id.
     */
    override fun setActiveTemplate(templateId: String?) {
        activeTemplate = templateId?.let { userSessionRepository.getTemplateDataMetadataById(it) }
    }

    override fun setActiveApplication(appId: String) {
        // Compared before the repository update, because afterwards activeApplicationId would
        // already equal appId.
        val didAppIdChange = appId != activeApplicationId

        applicationRepository.updateActiveApplicationId(applicationId = assertModelIdType<ApplicationId>(appId))
        // Falls back to an empty workspace id when the application is not in the repository cache.
        val workspaceId: String? = activeApplication?.workspaceId ?: ""
        // The logger is re-initialized when the app changes, or when it has never been
        // initialized, even if the id stayed the same.
        if (didAppIdChange || !applicationLogger.isInitialized()) {
            initializeApplicationLogger(workspaceId = workspaceId, appId = appId)
        }
    }

    /**
     * Unlike the string overload, this stores the application object first, so activeApplication
     * and its workspace id resolve as soon as the active id is updated.
     */
    override fun setActiveApplication(application: Application) {
        val didAppIdChange = application.id != activeApplicationId

        val applicationId = assertModelIdType<ApplicationId>(application.id)

        applicationRepository.updateApplications(applicationsById = mapOf(applicationId to application))
        applicationRepository.updateActiveApplicationId(applicationId = applicationId)

        if (didAppIdChange || !applicationLogger.isInitialized()) {
            initializeApplicationLogger(workspaceId = application.workspaceId, appId = application.id)
        }
    }

    /**
     * When the active application has no workspace id, the lookup uses an id from
     * AirtableModelId.create in place of the missing one.
     */
    override val activeWorkspace: Workspace? get() {
        val workspaceId = activeWorkspaceId

        return workspaceRepository.getWorkspace(
            workspaceId = (if (workspaceId.isNullOrEmpty()) AirtableModelId.create(WorkspaceId::class.java) else assertModelIdType<WorkspaceId>(workspaceId)).value
        )
    }

    override val activeApplication: Application? get() = applicationRepository.activeApplication

    override val activeWorkspaceId: String? get() = this.activeApplication?.workspaceId

    override val activeApplicationId: String? get() = this.activeApplication?.id

    override val activeTable: Table? get() {
        // Uses the OrNull lookup so that having no active application returns null instead of a
        // table.
        val applicationId = applicationRepository.getActiveApplicationIdOrNull() ?: return null
        return tableRepository.getActiveTable(applicationId = applicationId)
    }

    override val activeView: AirtableView? get() = viewRepository.getActiveView()

    // endregion

    // region Table Session-Scoped Data

    override fun setActiveTableId(tableId: String?) {
        // Uses the non-null variant, so this method expects an application to be active already.
        val appId = applicationRepository.getActiveApplicationId()
        val didIdChange = tableId != activeTableId
        // A null or empty table id is replaced by an id from AirtableModelId.create before it is
        // stored.
        val assertedTableId: TableId = when {
            (tableId.isNullOrEmpty()) -> AirtableModelId.create(TableId::class.java)
            else -> assertModelIdType<TableId>(tableId)
        }

        tableRepository.updateActiveTableId(
            applicationId = appId,
            tableId = assertedTableId,
        )

        val isIdEmpty = tableId.isNullOrEmpty()
        // The table logger is initialized only for a non-empty id that differs from the previous
        // one. Clearing the table, or setting the same table again, leaves the logger as it was.
        if (!isIdEmpty && didIdChange) {
            tableLogger.initialize(
                    userId = userSessionRepository.getOriginatingUserRecordId(),
                    workspaceId = activeWorkspaceId,
                    applicationId = appId.value,
                    tableId = tableId.orEmpty()
            )
        }
    }

    /**
     * Both streams are forwarded unchanged from the table data manager.
     */
    override val tableViewEventStream: Observable<TableViewEvent>
        get () = tableDataManager.tableViewEventObservable

    override val tableEventStream: Observable<TableEvent>
        get () = tableDataManager.tableEventObservable


    // endregion

    // region View Session-Scoped Data



    override fun resetActiveView() {
        // Only clears the stored id; unlike clearActiveTableModels, any pending view to load is
        // kept.
        viewRepository.clearActiveViewId()
    }

    // endregion

    // region Airtable Model Data

    override fun addTableData(tableData: Table, views: List<AirtableView>, rows: List<Row>, columns: List<Column>, updateEvent: Event, applicationId: ApplicationId) {
        // Views, rows and columns are stored before the id check, so they are kept even when the
        // table itself is skipped. Columns are copied with the given application id.
        viewRepository.addOrUpdateViews(newViews = views)
        rowRepository.addOrUpdateRows(rows = rows, updateEvent = updateEvent, applicationId = applicationId)
        columnRepository.addOrUpdateColumns(
            columns = columns.map { it.copy(applicationId = applicationId) },
            applicationId = applicationId
        )

        var updatedTableData = tableData
        // A table with an empty id is never stored. The info message is sent only when no template
        // is active.
        if (tableData.id.isEmpty()) {
            if (activeTemplate == null) {
                exceptionLogger.reportInfoMessage(message = "No active template but loaded table without an id")
            }
            return
        }

        val tableId = assertModelIdType<TableId>(tableData.id).value
        // If the table is already cached, updatedTableData becomes the merge of the cached and
        // incoming tables. Otherwise the incoming table is stored as it is.
        tableRepository.getTable(applicationId = applicationId, tableId = TableId(tableId))?.let {
            updatedTableData = ModelUtils.refreshTableData(oldTable = it, newTable = tableData)
        } ?: run {
            tableRepository.updateTables(
                applicationId = applicationId,
                tables = mapOf(TableId(tableId) to tableData)
            )
        }

        // The active view is recomputed only when the loaded table is the active one.
        if (activeTableId == tableId) {
            updateActiveViewForTable(table = updatedTableData)
        }
    }

    override fun updateActiveViewForTable(table: Table) {
        val tableId = assertModelIdType<TableId>(table.id)
        // The table must be the active one and have at least one view; otherwise control falls
        // through to the non-fatal report below.
        if (tableId.value == activeTableId && table.viewIds.isNotEmpty()) {
            // Without a last used view and without a pending view to load, fall back to the first mobile-friendly view.
            val lastViewUsedId: ViewId? = table.lastViewIdUsed
            // Example: lastViewIdUsed is empty and nothing is pending, so the table's first
            // mobile-friendly view becomes active.
            if (lastViewUsedId.isNullOrEmpty() && viewToAutomaticallyLoadIfNotActiveView == null) {
                val viewId = viewRepository.getFirstMobileFriendlyViewId(tableId = tableId)
                updateActiveViewId(viewId)
                return
            }

            // A pending view takes precedence over the last used view and is consumed here. With
            // pending v2 and last used v1, v2 is loaded and the pending field becomes null.
            val viewIdToLoad = getAndClearViewToAutomaticallyLoadIfNotActiveView() ?: table.lastViewIdUsed
            if (viewIdToLoad != null) {
                updateActiveViewId(viewIdToLoad)
            }
            return
        }

        val exception = IllegalStateException(
            "The active view cannot belong to an inactive table, or a table without any views. activeTableId: $activeTableId, tableId: $tableId, viewIds: ${table.viewIds}"
        )
        // The state is left unchanged; the mismatch is only reported as a non-fatal exception.
        exceptionLogger.reportNonFatalException(exception, exception.message, true)
    }

    // region Workspace Scoped Data

    /**
     * Adds a workspace to the cache, storing its billing plan if it has one.
     */
    override fun addWorkspace(workspace: ModelBridgeWorkspace) {
        // The billing plan is stored before the workspace, separately from it in the session
        // repository.
        workspace.billingPlan?.let { sessionRepository.addOrUpdateBillingPlan(it) }

        workspaceRepository.addOrUpdateWorkspaces(
            mapOf(
                assertModelIdType<WorkspaceId>(workspace.id) to workspace.toWorkspace(),
            )
        )
    }

    /**
     * Empty or null ids get the same AirtableModelId.create fallback as activeWorkspace.
     */
    override fun getWorkspaceById(workspaceId: String?): Workspace? =
        workspaceRepository.getWorkspace(
            workspaceId = (if (workspaceId.isNullOrEmpty()) AirtableModelId.create(WorkspaceId::class.java) else assertModelIdType<WorkspaceId>(workspaceId)).value
        )

    override fun clearWorkspaceById(workspaceId: String, isFromOwnClient: Boolean) {
        workspaceRepository.deleteWorkspace(
            workspaceId = assertModelIdType<WorkspaceId>(workspaceId),
            isFromOwnClient,
        )
    }

    override fun updateWorkspaceName(workspaceId: WorkspaceId, newName: String) {
        workspaceRepository.updateWorkspaceName(
            workspaceId = workspaceId.value,
            newName = newName,
        )
    }

    override fun addApplicationToWorkspace(workspaceId: WorkspaceId, applicationId: ApplicationId, opts: AddApplicationFromServerOptions?) {
        workspaceRepository.addApplicationToWorkspace(
            workspaceId = workspaceId.value,
            applicationId = applicationId.value,
            opts,
        )
    }

    /**
     * Delegates to addApplications with a one-entry map keyed by the application's id.
     */
    override fun addApplication(application: ModelBridgeApplication) {
        this.addApplications(modelBridgeApplicationMap = mapOf(application.id to application))
    }

    override fun addApplications(modelBridgeApplicationMap: Map<String, ModelBridgeApplication>) {
        applicationRepository.updateApplications(
            modelBridgeApplicationMap.map { (applicationId, modelBridgeApplication) ->
                if (applicationId == activeApplicationId) {
                    // Only the currently active application gets its app blanket pushed into the
                    // repository's active-app state.
                    applicationRepository.updateActiveAppBlanket(modelBridgeApplication.appBlanket)
                }

                // Each application's billing plan, when it has one, is cached alongside the
                // application.
                modelBridgeApplication.billingPlan?.let { sessionRepository.addOrUpdateBillingPlan(it) }

                assertModelIdType<ApplicationId>(applicationId) to modelBridgeApplication.toApplication()
            }.toMap()
        )
    }

    override fun clearApplicationById(applicationId: ApplicationId, isFromOwnClient: Boolean) {
        // The workspace id is read before the application is deleted, because afterwards it could
        // no longer be looked up.
        val workspaceId = applicationRepository.getApplication(applicationId.value)?.workspaceId

        workspaceRepository.removeApplicationFromWorkspace(
            workspaceId = (if (workspaceId.isNullOrEmpty()) AirtableModelId.create(WorkspaceId::class.java) else assertModelIdType<WorkspaceId>(workspaceId)).value,
            applicationId = applicationId.value,
        )

        applicationRepository.deleteApplicationById(applicationId, isFromOwnClient)
    }

    override fun unshareApplicationFromUser(applicationId: ApplicationId, collaboratorId: String) {
        applicationRepository.unshareWithApplicationCollaborator(
            applicationId = applicationId,
            collaboratorId = collaboratorId,
        )
    }

    // endregion

    override fun getTableById(tableId: String): Table? =
        tableRepository.getTable(
            applicationId = applicationRepository.getActiveApplicationId(),
            tableId = assertModelIdType<TableId>(tableId),
        )

    /**
     * Returns the active view for the active table; for any other table it returns that table's
     * first mobile-friendly view.
     */
    override fun getActiveViewIdIfTableIdIsActiveTableOtherwiseFirstGridViewId(tableId: String): ViewId {
        return if (tableId == activeTableId) {
            activeViewId
        } else {
            viewRepository.getFirstMobileFriendlyViewId(tableId = assertModelIdType<TableId>(tableId))
        }
    }

    /**
     * Same body and result as the method above.
     */
    override fun getActiveViewIdIfTableIdIsActiveTableOtherwiseFirstNonFormViewId(tableId: String): ViewId {
        return if (tableId == activeTableId) {
            activeViewId
        } else {
            viewRepository.getFirstMobileFriendlyViewId(tableId = assertModelIdType<TableId>(tableId))
        }
    }
    // endregion

    override fun updateActiveViewId(viewId: ViewId) {
        // With no active application, an empty string is passed to assertModelIdType.
        val appId = activeApplicationId.orEmpty()
        val assertedAppId = assertModelIdType<ApplicationId>(appId)
        // The view type is read before the active id changes; it may be null if the view is not
        // cached.
        val viewType = viewRepository.getView(viewId)?.type
        viewRepository.updateActiveViewId(viewId = viewId)
        // Recording the view as the active table's last used view lets updateActiveViewForTable
        // restore it when the table is loaded again.
        tableRepository.updateTableLastViewIdUsed(
            applicationId = assertedAppId,
            tableId = tableRepository.getActiveTableId(applicationId = assertedAppId),
            newLastViewIdUsed = viewId,
        )
        // Unlike the table logger, the view logger is re-initialized on every call, even when the
        // view id is unchanged.
        viewLogger.initialize(
            userId = userSessionRepository.getOriginatingUserRecordId(),
            workspaceId = activeWorkspaceId,
            applicationId = appId,
            tableId = activeTableId,
            viewId = viewId.value,
            viewType = ViewType.typeFromString(viewType),
        )
    }

    override fun getBillingPlan(billingPlanId: BillingPlanId): BillingPlan? =
        sessionRepository.getBillingPlan(billingPlanId)

    /**
     * Shared by both setActiveApplication overloads so they initialize the logger with the same
     * originating user id.
     */
    private fun initializeApplicationLogger(workspaceId: String?, appId: String) {
        applicationLogger.initialize(
            userId = userSessionRepository.getOriginatingUserRecordId(),
            workspaceId = workspaceId,
            applicationId = appId,
        )
    }
}
