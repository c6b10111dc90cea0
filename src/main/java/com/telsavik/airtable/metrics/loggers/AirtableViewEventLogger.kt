/*
 * Logs view-level UI events, such as calendar navigation, menu open and close, find bar use and
 * button field clicks. Each event carries the user, workspace, application, table and view context
 * stored by initialize. Because the class is a @Singleton, the context from the latest initialize
 * call applies to every later log call. Button click events differ: they read the user id from
 * userSessionRepository and pass true as the second argument of postEvent.
 */
package com.telsavik.airtable.metrics.loggers

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.metrics.core.DefaultEventFactory
import com.telsavik.airtable.metrics.core.EventLogger
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.api.ViewType
import com.telsavik.airtable.usersession.UserSessionRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AirtableViewEventLogger @Inject constructor(
    exceptionLogger: ExceptionLogger,
    private val userSessionRepository: UserSessionRepository,
) : EventLogger(exceptionLogger) {
    /**
     * workspaceId is not checked, since initialize turns a null workspace into an empty string
     * that is allowed to stay.
     */
    override fun isInitialized(): Boolean {
        return !userId.isEmpty() &&
                !applicationId.isEmpty() &&
                !tableId.isEmpty() &&
                !viewId.isEmpty() &&
                viewType != ViewType.UNKNOWN
    }

    /**
     * These fields start as empty strings and UNKNOWN, so isInitialized returns false until
     * initialize supplies real values.
     */
    private var userId: String = ""
    private var applicationId: String = ""
    private var workspaceId: String = ""
    private var tableId: String = ""
    private var viewId: String = ""
    private var viewType: ViewType = ViewType.UNKNOWN

    private val eventFactory = DefaultEventFactory()

    /**
     * Overwrites every context field without validation. Passing an empty id or UNKNOWN therefore
     * keeps isInitialized false.
     */
    fun initialize(
        userId: String,
        workspaceId: String?,
        applicationId: String,
        tableId: String,
        viewId: String,
        viewType: ViewType,
    ) {
        this.userId = userId
        this.applicationId = applicationId
        this.workspaceId = workspaceId ?: ""
        this.tableId = tableId
        this.viewId = viewId
        this.viewType = viewType
    }

    fun logCalendarDateColumnChooserOpen(elligibleColumns: Long, wasOpenedManually: Boolean) {
        postEvent(
            eventFactory.createCalendarDateColumnChooserOpenEvent(
                elligibleColumns, wasOpenedManually,
                userId, workspaceId, applicationId, tableId, viewId
            )
        )
    }

    fun logCalendarDisplayModeUpdate(oldDisplayMode: String, newDisplayMode: String) {
        postEvent(
            eventFactory.createCalendarDisplayModeUpdateEvent(
                oldDisplayMode, newDisplayMode,
                userId, workspaceId, applicationId, tableId, viewId
            )
        )
    }

    /**
     * The same displayMode fills both mode arguments that come before numUnits in the factory
     * call. logCalendarPrevious does the same.
     */
    fun logCalendarNext(displayMode: String, numUnits: Long) {
        postEvent(
            eventFactory.createCalendarNextEvent(
                displayMode, displayMode, numUnits,
                userId, workspaceId, applicationId, tableId, viewId
            )
        )
    }

    fun logCalendarPrevious(displayMode: String, numUnits: Long) {
        postEvent(
            eventFactory.createCalendarPreviousEvent(
                displayMode, displayMode, numUnits,
                userId, workspaceId, applicationId, tableId, viewId
            )
        )
    }

    fun logCalendarToday(displayMode: String) {
        postEvent(
            eventFactory.createCalendarTodayEvent(
                displayMode, userId, workspaceId, applicationId, tableId, viewId
            )
        )
    }

    /**
     * All the menu open and close loggers pass the same five stored context values and add no
     * event-specific data.
     */
    fun logFiltersMenuOpened() {
        postEvent(
            eventFactory.createFiltersMenuOpenedEvent(userId, workspaceId, applicationId, tableId, viewId)
        )
    }

    fun logFiltersMenuClosed() {
        postEvent(
            eventFactory.createFiltersMenuClosedEvent(userId, workspaceId, applicationId, tableId, viewId)
        )
    }

    fun logGroupsMenuOpened() {
        postEvent(eventFactory.createGroupsMenuOpenedEvent(userId, workspaceId, applicationId, tableId, viewId))
    }

    fun logGroupsMenuClosed() {
        postEvent(eventFactory.createGroupsMenuClosedEvent(userId, workspaceId, applicationId, tableId, viewId))
    }

    fun logHideFieldsMenuOpened() {
        postEvent(eventFactory.createHideFieldsMenuOpenedEvent(userId, workspaceId, applicationId, tableId, viewId))
    }

    fun logHideFieldsMenuClosed() {
        postEvent(eventFactory.createHideFieldsMenuClosedEvent(userId, workspaceId, applicationId, tableId, viewId))
    }

    fun logSortsMenuOpened() {
        postEvent(eventFactory.createSortsMenuOpenedEvent(userId, workspaceId, applicationId, tableId, viewId))
    }

    fun logSortsMenuClosed() {
        postEvent(eventFactory.createSortsMenuClosedEvent(userId, workspaceId, applicationId, tableId, viewId))
    }

    /**
     * The view name is the stored viewType's name when that is known, and the viewType argument's
     * name otherwise. For example, after initialize sets a known type, the argument is ignored.
     * The user id here comes from the session repository, not from the stored userId.
     */
    fun logButtonFieldClicked(
        columnId: ColumnId,
        rowId: RowId,
        actionType: String,
        permissionLevel: PermissionLevel,
        contextTypeType: CellContextType,
        isInSameApplication: Boolean,
        viewType: ViewType = ViewType.UNKNOWN,
    ) {
        postEvent(
            eventFactory.createButtonFieldClickEvent(
                userSessionRepository.getOriginatingUserRecordId(),
                columnId,
                rowId,
                actionType,
                if (this.viewType != ViewType.UNKNOWN) this.viewType.viewName else viewType.viewName,
                permissionLevel.name,
                contextTypeType.serializedValue,
                isInSameApplication,
            ), true
        )
    }

    /**
     * An empty id string becomes a newly created model id of the matching type. A non-empty string
     * is asserted to be a ColumnId or RowId. The result is then passed to the typed overload.
     */
    fun logButtonFieldClicked(
        columnId: String,
        rowId: String,
        actionType: String,
        permissionLevel: PermissionLevel,
        contextTypeType: CellContextType,
        isInSameApplication: Boolean,
        viewType: ViewType = ViewType.UNKNOWN,
    ) {
        val columnModelId =
            if (columnId.isEmpty()) AirtableModelId.create(ColumnId::class.java) else columnId.assertModelIdType<ColumnId>()
        val rowModelId = if (rowId.isEmpty()) AirtableModelId.create(RowId::class.java) else rowId.assertModelIdType<RowId>()
        logButtonFieldClicked(
            columnModelId,
            rowModelId,
            actionType,
            permissionLevel,
            contextTypeType,
            isInSameApplication,
            viewType
        )
    }

    /**
     * The origin is always "buttonClick". The view name comes from the stored viewType, so before
     * initialize it is the name of UNKNOWN.
     */
    fun logFindBarOpened() {
        postEvent(
            eventFactory.createFindBarOpenEvent(
                userId, workspaceId, applicationId, tableId, viewId,
                "buttonClick", viewType.viewName
            )
        )
    }

    fun logFindBarType() {
        postEvent(
            eventFactory.createFindBarTypeEvent(
                userId, workspaceId, applicationId, tableId, viewId,
                viewType.viewName
            )
        )
    }
}
