/*
 * Collects table-level analytics events. initialize stores the user, workspace, application and
 * table ids, and most log methods build events from those stored ids through DefaultEventFactory
 * and send them with EventLogger.postEvent. The opened and loaded events go out at most once per
 * initialize call, using flags that initialize clears. Deserialization timing is logged in two
 * steps: the start call only holds an event, and the complete call posts it with the table id
 * filled in, then posts a completion event. Calls made before initialize send empty id strings,
 * and isInitialized stays false until the user, application and table ids are set.
 */
package com.telsavik.airtable.metrics.loggers

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.metrics.core.AndroidEvent
import com.telsavik.airtable.metrics.core.DefaultEventFactory
import com.telsavik.airtable.metrics.core.EventLogger
import com.telsavik.airtable.model.lib.api.ColumnType

class TableEventLogger(
    exceptionLogger: ExceptionLogger
): EventLogger(exceptionLogger) {
    /**
     * These context ids are stamped on most events and stay empty until initialize sets them.
     */
    private var userId: String = ""
    private var applicationId: String = ""
    private var workspaceId: String = ""
    private var tableId: String = ""

    /**
     * These flags make the opened and loaded events fire only once per initialize call.
     */
    private var hasLoggedTableLoaded: Boolean = false
    private var hasLoggedTableOpened: Boolean = false
    /**
     * The start event is held here without being posted until the matching complete call, because
     * the start call has no table id to attach.
     */
    private var deserializationStartEvent: AndroidEvent? = null

    private val eventFactory: DefaultEventFactory = DefaultEventFactory()

    /**
     * Call this before the methods that read stored ids. A null workspaceId is stored as an empty
     * string.
     */
    fun initialize(userId: String, workspaceId: String?, applicationId: String, tableId: String) {
        this.userId = userId
        this.applicationId = applicationId
        this.workspaceId = workspaceId ?: ""
        this.tableId = tableId

        // Clearing the flags lets a later initialize, for example for another table, post opened
        // and loaded again. The held deserialization start event is not cleared here.
        this.hasLoggedTableLoaded = false
        this.hasLoggedTableOpened = false
    }

    override fun isInitialized(): Boolean {
        // workspaceId is left out of this check because initialize accepts null for it and stores
        // it as empty.
        return this.userId.isNotEmpty() && this.applicationId.isNotEmpty() && this.tableId.isNotEmpty()
    }

    fun logTableOpened() {
        // Log just once after initialization.
        if (!hasLoggedTableOpened) {
            postEvent(eventFactory.createTableOpenedEvent(userId, workspaceId, applicationId, tableId))
            // The flag is set only after postEvent returns. If postEvent throws, the flag stays
            // false and the next call tries again.
            hasLoggedTableOpened = true
        }
    }

    fun logTableLoaded() {
        // Log just once after initialization.
        if (!hasLoggedTableLoaded) {
            postEvent(eventFactory.createTableLoadedEvent(userId, workspaceId, applicationId, tableId))
            hasLoggedTableLoaded = true
        }
    }

    /**
     * This uses its own arguments rather than the stored ids, so it can run before initialize.
     * Calling it twice replaces the first held event.
     */
    fun logTableDataDeserializationStart(userId: String, workspaceId: String?, applicationId: String) {
        deserializationStartEvent = eventFactory.createTableDeserializationStartEvent(userId, workspaceId ?: "", applicationId)
    }

    fun logTableDataDeserializationComplete(userId: String, workspaceId: String?, applicationId: String, tableId: String) {
        // This branch runs only when a start event is held. A copy is posted whose model context
        // gains the table id; if tableId is empty, an id from AirtableModelId.create is used
        // instead.
        deserializationStartEvent?.let {
            postEvent(eventFactory.copyEvent(
                event = it,
                modelContext = it.airtableModelContext.copy(
                    tableId = if (tableId.isEmpty()) AirtableModelId.create(TableId::class.java) else tableId.assertModelIdType(TableId::class.java)
                )
            ), true)
            // Clearing the held event stops a second complete call from posting the start event
            // again.
            deserializationStartEvent = null
        }
        // The completion event is posted on every call, even when no start event was held.
        postEvent(eventFactory.createTableDeserializationCompleteEvent(userId, workspaceId ?: "", applicationId, tableId), true)
    }

    fun logViewOpen(
        viewId: ViewId,
        viewType: String,
    ) {
        // This and the later view, column and detail methods read the stored ids, so before
        // initialize those ids go out empty.
        postEvent(
            event = eventFactory.createViewOpenEvent(
                userId = userId,
                workspaceId = workspaceId,
                applicationId = applicationId,
                tableId = tableId,
                viewId = viewId,
                viewType = viewType
            )
        )
    }

    fun logViewOpenUnsupported(
        viewId: String,
        viewType: String,
    ) {
        postEvent(
            event = eventFactory.createViewOpenUnsupportedEvent(
                userId = userId,
                workspaceId = workspaceId,
                applicationId = applicationId,
                tableId = tableId,
                viewId = viewId,
                viewType = viewType
            )
        )
    }

    @JvmOverloads
    fun logColumnConfigSave(
        columnType: ColumnType,
        columnId: String,
        viewId: ViewId?,
        hasConfigChanged: Boolean,
        hasNameChanged: Boolean,
        eligibleForeignKeyColumnsForLookupAndRollupCount: Long,
        origin: ColumnConfigOrigin = ColumnConfigOrigin.TABLE,
        hasDefaultValue: Boolean,
        oldHasDefaultValue: Boolean,
        oldColumnType: String
    ) {
        // columnId is checked as a ColumnId with assertModelIdType. A null viewId is replaced by
        // AirtableModelId.create for ViewId, and origin is sent as its serializedValue.
        postEvent(
            event = eventFactory.createColumnConfigSaveEvent(
                userId = userId,
                workspaceId = workspaceId,
                applicationId = applicationId,
                tableId = tableId,
                columnId = columnId.assertModelIdType(ColumnId::class.java),
                viewId = viewId ?: AirtableModelId.create(ViewId::class.java),
                selectedColumnType = columnType.serializedName,
                hasConfigChanged = hasConfigChanged,
                hasNameChanged = hasNameChanged,
                eligibleForeignKeyColumnsForLookupAndRollupCount = eligibleForeignKeyColumnsForLookupAndRollupCount,
                origin = origin.serializedValue,
                hasDefaultValue = hasDefaultValue,
                oldHasDefaultValue = oldHasDefaultValue,
                oldColumnType = oldColumnType
            )
        )
    }

    fun logColumnCreateCancelClick(
        columnType: ColumnType,
        viewId: String?,
        eligibleForeignKeyColumnsForLookupAndRollupCount: Long,
        columnConfigOrigin: ColumnConfigOrigin
    ) {
        // Unlike the save event, a null viewId becomes an empty string here, and hasDefaultValue
        // is always reported as false.
        postEvent(
            event = eventFactory.createColumnCreateCancelEvent(
                userId = userId,
                workspaceId = workspaceId,
                applicationId = applicationId,
                tableId = tableId,
                viewId = viewId ?: "",
                selectedColumnType = columnType.serializedName,
                eligibleForeignKeyColumnsForLookupAndRollupCount = eligibleForeignKeyColumnsForLookupAndRollupCount,
                columnConfigOrigin = columnConfigOrigin,
                hasDefaultValue = false
            )
        )
    }

    fun logDetailViewOpen(
        viewId: String?,
        rowId: String,
        isForeignRecordDetailView: Boolean,
        // This will be the columnId of the cell that was expanded, or The foreign link column
        // if we're opening a record detail from the link row modal
        columnId: String? = null
    ) {
        // viewId and columnId are passed through still nullable. columnId is null when the caller
        // omits it.
        postEvent(
            eventFactory.createDetailViewOpenEvent(
                userId = userId,
                workspaceId = workspaceId,
                applicationId = applicationId,
                tableId = tableId,
                viewId = viewId,
                columnId = columnId,
                rowId = rowId,
                isForeignRecordDetailView = isForeignRecordDetailView
            )
        )
    }

    fun logDetailViewClose(
        viewId: String?,
        rowId: String,
        isForeignRecordDetailView: Boolean,
        // This will be the columnId of the cell that was expanded, or The foreign link column
        // if we're opening a record detail from the link row modal
        columnId: String? = null
    ) {
        // The close event takes the same arguments as the open event, including the nullable
        // viewId and columnId.
        postEvent(
            eventFactory.createDetailViewCloseEvent(
                userId = userId,
                workspaceId = workspaceId,
                applicationId = applicationId,
                tableId = tableId,
                viewId = viewId,
                columnId = columnId,
                rowId = rowId,
                isForeignRecordDetailView = isForeignRecordDetailView
            )
        )
    }
}
