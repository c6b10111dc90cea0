package com.telsavik.airtable.model.lib.events

import com.telsavik.airtable.core.lib.basevalues.ApplicationId

/**
 * Sealed, so a when over TableEvent must cover every subclass below, and adding one makes such
 * non-else matches fail to compile. Every event carries a tableId.
 */
sealed class TableEvent : HasTableId, Event {

    /**
     * This event is broadcast when a row in a table has updated a cell value.
     */
    data class CellValueChanged(
        override val tableId: String,
        override val rowId: String,
        override val columnId: String,
        val shouldNotifyToUpdate: Boolean,
        /**
         * True when the change originated from this client.
         */
        val isFromOwnClient: Boolean
    ) : TableEvent(), HasSpecificRowId, HasSpecificColumnId

    /**
     * Column config has changed for a particular column.
     */
    data class ColumnConfigChanged(override val tableId: String, override val columnId: String) : TableEvent(), HasSpecificColumnId

    /**
     * A column is locked (permissions) or unlocked - this only fires when the column lock status
     * has changed which is a boolean: a column is either locked or unlocked.
     */
    data class ColumnLockChanged(override val tableId: String, override val columnId: String) : TableEvent(), HasSpecificColumnId

    /**
     * Carries the table name along with its id.
     */
    data class TableDataLoaded(override val tableId: String, val tableName: String) : TableEvent()
    /**
     * Unlike the other events, this one also carries the ApplicationId of the renamed column.
     */
    data class ColumnNameChanged(val applicationId: ApplicationId, override val tableId: String, override val columnId: String) : TableEvent(), HasSpecificColumnId
    data class RowCommentCountChanged(override val tableId: String, override val rowId: String) : TableEvent(), HasSpecificRowId
    /**
     * rowId is a plain property here and the class does not implement HasSpecificRowId, so code
     * that filters events by HasSpecificRowId will not match a destroyed row.
     */
    data class TableRowDestroyed(override val tableId: String, val rowId: String) : TableEvent(), HasTableId

    /**
     * Fired each time a batch of rows is loaded for the table.
     */
    data class TableRowsLoaded(override val tableId: String) : TableEvent()
}
