/*
 * Wraps another OnCellValueSetCallback so that each cell value set also logs a cell-update event
 * through RecordEventLogger. Every query method forwards unchanged to the wrapped callback.
 */
package com.telsavik.airtable.metrics.loggers

import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.DisplayType
import com.telsavik.airtable.usersession.OnCellValueSetCallback

class LoggingValueSetCallback(
    private val baseCallback: OnCellValueSetCallback,
    val recordEventLogger: RecordEventLogger,
    val rowId: String,
    val columnId: String,
    val columnType: ColumnType,
    val displayType: DisplayType?,
): OnCellValueSetCallback() {

    override fun isNoOp(): Boolean {
        return baseCallback.isNoOp()
    }

    override fun isColumnConfigEditable(): Boolean {
        return baseCallback.isColumnConfigEditable()
    }

    override fun isCellEditable(): Boolean {
        return baseCallback.isCellEditable()
    }

    override fun getModelIdInfo(): ModelIdInfo? {
        return baseCallback.getModelIdInfo()
    }

    /**
     * The update is logged before the wrapped callback runs. If the wrapped callback throws, the
     * event has already been handed to the logger.
     */
    override fun onCellValueSet(metadata: Metadata) {
        logValueChanged()
        baseCallback.onCellValueSet(metadata)
    }

    /**
     * A null displayType is logged as TEXT.
     */
    private fun logValueChanged() {
        recordEventLogger.logCellUpdate(
            rowId = rowId,
            columnId = columnId,
            columnType = columnType,
            displayType = displayType ?: DisplayType.TEXT
        )
    }
}
