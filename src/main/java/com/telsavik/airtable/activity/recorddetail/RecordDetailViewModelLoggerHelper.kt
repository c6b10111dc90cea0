/*
 * Turns one record detail screen's lifecycle into table and record event logs, keeping the app,
 * table and view ids and the last visited row and column between calls. onInitialTableLoaded
 * stores the ids, marks init complete, initializes both loggers through onActivityResume and logs
 * the first open. Until then, onActivityResume, onActivityFinish and onRecordChange return without
 * logging. onRecordChange pairs a close of the previous row with an open of the new one, and
 * onActivityFinish logs a close of the last visited row.
 */
package com.telsavik.airtable.activity.recorddetail

import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.UserId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.basevalues.isNotNullOrEmpty
import com.telsavik.airtable.metrics.loggers.CellContextType
import com.telsavik.airtable.metrics.loggers.RecordEventLogger
import com.telsavik.airtable.metrics.loggers.TableEventLogger
import com.telsavik.airtable.usersession.MobileSessionManager
import com.telsavik.airtable.usersession.UserSessionRepository
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class RecordDetailViewModelLoggerHelper @Inject constructor(
    private val userSessionRepository: UserSessionRepository,
    private val sessionManager: MobileSessionManager,
    private val recordEventLogger: RecordEventLogger,
    private val tableEventLogger: TableEventLogger
) {
    /**
     * Read from the repository on each access; an empty originating user id falls back to an id
     * made by AirtableModelId.create.
     */
    private val userId: UserId
        get() = userSessionRepository
            .getOriginatingUserRecordId().takeIf { it.isNotEmpty() }
            ?.assertModelIdType(UserId::class.java)
            ?: AirtableModelId.create(UserId::class.java)

    /**
     * A null or empty active workspace id falls back to an id made by AirtableModelId.create, so
     * the loggers always get a WorkspaceId.
     */
    private val workspaceId: WorkspaceId
        get() = sessionManager.activeWorkspaceId
            ?.takeIf { it.isNotEmpty() }
            ?.assertModelIdType(WorkspaceId::class.java)
            ?: AirtableModelId.create(WorkspaceId::class.java)

    private var applicationId: ApplicationId = ApplicationId.Empty
    private var tableId: TableId = TableId.Empty
    private var viewId: ViewId = ViewId.Empty
    private var lastVisitedRowId: RowId? = null
    private var lastVisitedColumnId: ColumnId? = null
    /**
     * Gates every public method except onInitialTableLoaded, so no event is logged before the
     * table ids are stored.
     */
    private var isInitCompleted = AtomicBoolean(false)

    /**
     * True when the session's active table differs from the table shown here. It is recomputed on
     * every log call, so it follows later changes to the session.
     */
    private val isForeignRecordDetailView: Boolean
        get() = sessionManager.activeTableId != tableId.value

    fun onInitialTableLoaded(
        applicationId: ApplicationId,
        tableId: TableId,
        viewId: ViewId,
        initialRowId: RowId,
        initialColumnId: ColumnId?,
    ) {
        isInitCompleted.get()
        this.applicationId = applicationId
        this.tableId = tableId
        this.viewId = viewId
        // Set before onActivityResume, which would otherwise return early and leave the loggers
        // uninitialized.
        this.isInitCompleted.set(true)
        onActivityResume()
        onInitialRecordOpen(
            initialRowId,
            initialColumnId
        )
    }

    fun onActivityResume() {
        if (!isInitCompleted.get()) {
            return
        }

        recordEventLogger.initialize(
            workspaceId = workspaceId.value,
            applicationId = applicationId.value,
            tableId = tableId.value,
            viewId = viewId.value,
            origin = CellContextType.DETAIL_VIEW
        )

        tableEventLogger.initialize(
            userId = userId.value,
            workspaceId = workspaceId.value,
            applicationId = applicationId.value,
            tableId = tableId.value
        )
    }

    fun onActivityFinish() {
        if (!isInitCompleted.get()) {
            return
        }

        // Unlike the close in onRecordChange, this close passes no column id.
        tableEventLogger.logDetailViewClose(
            viewId = viewId.value,
            rowId = lastVisitedRowId?.value ?: "",
            isForeignRecordDetailView = isForeignRecordDetailView
        )
    }

    private fun onInitialRecordOpen(rowId: RowId, columnId: ColumnId?) {
        isInitCompleted.get()

        // Remembered so that the next row change or finish can log a close for this row.
        lastVisitedRowId = rowId
        lastVisitedColumnId = columnId

        tableEventLogger.logDetailViewOpen(
            viewId = viewId.value,
            rowId = rowId.value,
            isForeignRecordDetailView = isForeignRecordDetailView,
            columnId = columnId?.value
        )
    }

    fun onRecordChange(rowId: RowId) {
        if (!isInitCompleted.get()) {
            return
        }

        // Revisiting the current row logs nothing. Example: on row A, onRecordChange(A) does
        // nothing, while onRecordChange(B) logs a close for A with its column and then an open for
        // B.
        if (lastVisitedRowId == null || lastVisitedRowId != rowId) {
            // close
            if (lastVisitedRowId.isNotNullOrEmpty()) {
                tableEventLogger.logDetailViewClose(
                    viewId = viewId.value,
                    rowId = lastVisitedRowId?.value ?: "",
                    isForeignRecordDetailView = isForeignRecordDetailView,
                    columnId = lastVisitedColumnId?.value
                )
            }

            lastVisitedRowId = rowId
            // The new row opens with no column, so a later close for it carries no column id.
            lastVisitedColumnId = null

            // open
            tableEventLogger.logDetailViewOpen(
                viewId = viewId.value,
                rowId = rowId.value,
                isForeignRecordDetailView = isForeignRecordDetailView,
                columnId = null
            )
        }
    }
}
