/*
 * Logs record-level events: attachment downloads and uploads, inline editor open and close, and
 * cell updates. Each event is stamped with workspace, application, table and view ids that
 * initialize stores in mutable fields of this singleton. Because the fields are shared, every
 * caller sees whichever context was set last, so initialize should run before logging. Events sent
 * earlier carry empty ids. Cell updates are throttled: a repeat of the last cell logged (same row
 * and column) within five minutes is dropped. Updating a different cell always logs.
 */
package com.telsavik.airtable.metrics.loggers

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.metrics.backends.beacon.AttachmentSource
import com.telsavik.airtable.metrics.backends.beacon.UploadResult
import com.telsavik.airtable.metrics.core.DefaultEventFactory
import com.telsavik.airtable.metrics.core.EventLogger
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.DisplayType
import com.telsavik.airtable.usersession.UserSessionRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RecordEventLogger @Inject constructor(
    private val userSessionRepository: UserSessionRepository,
    exceptionLogger: ExceptionLogger,
): EventLogger(exceptionLogger) {

    /**
     * The last cell whose update was posted, used by logCellUpdate for throttling. It is null
     * until the first cell update.
     */
    private var lastLoggedCell: LastLoggedCell? = null
    private var origin: CellContextType? = null
    /**
     * The context ids start empty, and isInitialized stays false until applicationId and tableId
     * are set.
     */
    private var workspaceId: String = ""
    private var applicationId: String = ""
    private var tableId: String = ""
    private var viewId = ""
    private val eventFactory = DefaultEventFactory()
    /**
     * Read from the repository on every access, so a session change shows up in the next event
     * without calling initialize again.
     */
    private val userId: String
        get() = userSessionRepository.getOriginatingUserRecordId()

    fun initialize(
        workspaceId: String,
        applicationId: String,
        tableId: String,
        viewId: String,
        origin: CellContextType?
    ) {
        this.workspaceId = workspaceId
        this.applicationId = applicationId
        this.tableId = tableId
        this.viewId = viewId
        this.origin = origin
    }

    /**
     * Sets only the application and table. Workspace, view and origin keep the values from any
     * earlier call.
     */
    fun initialize(
        applicationId: String,
        tableId: String,
    ) {
        this.applicationId = applicationId
        this.tableId = tableId
    }

    override fun isInitialized(): Boolean {
        // The workspace and view ids are not checked, so a logger set up through the two-argument
        // initialize counts as initialized.
        return userId.isNotEmpty() && applicationId.isNotEmpty() && tableId.isNotEmpty()
    }

    /**
     * A null mimeType is sent as an empty string.
     */
    fun logAttachmentDownload(rowId: String, columnId: String, mimeType: String?) {
        postEvent(
            eventFactory.createAttachmentDownloadEvent(
                userId = userId,
                applicationId = applicationId,
                tableId = tableId,
                viewId = viewId,
                rowId = rowId,
                columnId = columnId,
                mimeType = mimeType ?: "",
            )
        )
    }

    /**
     * Only this event and cell updates carry the stored origin.
     */
    fun logAttachmentUploadSelect(
        rowId: String,
        columnId: String,
        numberOfAttachments: Int,
        attachmentSource: AttachmentSource,
    ) {
        postEvent(
            eventFactory.createAttachmentUploadSelectEvent(
                userId = userId,
                applicationId = applicationId,
                tableId = tableId,
                viewId = viewId,
                rowId = rowId,
                columnId = columnId,
                numberOfAttachments = numberOfAttachments,
                attachmentSource = attachmentSource,
                origin = origin
            )
        )
    }

    fun logAttachmentUploadEnd(
        rowId: String,
        columnId: String,
        uploadResult: UploadResult,
        uploadDurationMs: Long,
        mimeType: String,
    ) {
        postEvent(
            eventFactory.createAttachmentUploadEndEvent(
                userId = userId,
                applicationId = applicationId,
                tableId = tableId,
                viewId = viewId,
                rowId = rowId,
                columnId = columnId,
                uploadResult = uploadResult,
                uploadDurationMs = uploadDurationMs,
                mimeType = mimeType,
            ),
        )
    }

    /**
     * Inline editor events include workspaceId, while the attachment events above do not.
     */
    fun logInlineEditorOpen(rowId: String, columnId: String) {
        postEvent(
            eventFactory.createInlineEditorOpenEvent(
                userId = userId,
                workspaceId = workspaceId,
                applicationId = applicationId,
                tableId = tableId,
                viewId = viewId,
                columnId = columnId,
                rowId = rowId,
            ),
        )
    }

    fun logInlineEditorClose(rowId: String, columnId: String) {
        postEvent(
            eventFactory.createInlineEditorCloseEvent(
                userId = userId,
                workspaceId = workspaceId,
                applicationId = applicationId,
                tableId = tableId,
                viewId = viewId,
                columnId = columnId,
                rowId = rowId,
            ),
        )
    }

    fun logCellUpdate(
        rowId: String,
        columnId: String,
        columnType: ColumnType,
        displayType: DisplayType,
        originOverride: CellContextType? = null,
    ) {
        // Example: cell (r1, c1) is logged at t=0. A second update at t=60,000 ms is for the same
        // cell and 60,000 is not greater than 300,000, so it is dropped. lastLoggedCell is not
        // replaced, so the window still counts from t=0. An update to (r2, c1) at t=1,000 logs and
        // becomes the new last cell, after which (r1, c1) logs again.
        if (lastLoggedCell != null) {
            val shouldLogLastEvent = lastLoggedCell?.canLogNewEvent(rowId, columnId) ?: false
            if (!shouldLogLastEvent) {
                return
            }
        }
        // The last cell is replaced before posting, so the throttle window restarts from this
        // update.
        lastLoggedCell = LastLoggedCell(rowId, columnId)
        postEvent(
            eventFactory.createCellUpdateEvent(
                userId = userId,
                workspaceId = workspaceId,
                applicationId = applicationId,
                tableId = tableId,
                viewId = viewId,
                columnId = columnId,
                rowId = rowId,
                columnType = columnType.serializedName,
                displayType = displayType.serializedName,
                origin = originOverride?.serializedValue ?: origin?.serializedValue
            )
        )
    }

    /**
     * lastLoggedTime defaults to the wall-clock time when the entry is created, which is when the
     * update is accepted.
     */
    private data class LastLoggedCell(
        val rowId: String,
        val columnId: String,
        val lastLoggedTime: Long = System.currentTimeMillis(),
    ) {
        fun canLogNewEvent(rowId: String, columnId: String): Boolean {
            val sameCell = this.rowId == rowId && this.columnId == columnId
            val timeDifferenceMs = System.currentTimeMillis() - lastLoggedTime
            // The comparison is strict, so a repeat exactly 300,000 ms later is still dropped. Any
            // different row or column passes regardless of time.
            return !sameCell || (timeDifferenceMs > CELL_UPDATE_THROTTLE_TIME_MS)
        }

        private companion object {
            /**
             * 300,000 ms is five minutes.
             */
            const val CELL_UPDATE_THROTTLE_TIME_MS = 300000L
        }
    }
}
