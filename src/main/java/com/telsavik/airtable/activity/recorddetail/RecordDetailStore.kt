/*
 * Builds the record detail screen's state by combining repository flows into a deletion signal,
 * table permission flags and per-column display configurations. Column configurations join the
 * ordered columns, the user's application permission level and the table, then turn each column
 * into a configuration through permission and sync checks. Row duplication registers a request
 * with the request store, launches the sync API call on the main dispatcher and suspends until the
 * store delivers the response. The class holds no mutable state of its own, so the methods can be
 * called in any order.
 */
package com.telsavik.airtable.activity.recorddetail

import com.telsavik.airtable.activity.recorddetail.state.TablePermissionConfiguration
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.core.lib.columntypes.DetailColumnDisplayConfiguration
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager
import com.telsavik.airtable.core.lib.columntypes.utils.shouldShowLockState
import com.telsavik.airtable.lib.RequestStore
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.columns.local.ColumnsWithHiddenLast
import com.telsavik.airtable.lib.repositories.tables.isColumnExternallySynced
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.libcouroutine.MainDispatcher
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.api.Table
import com.telsavik.airtable.model.lib.api.response.DuplicateRowFromUserResponse
import com.telsavik.airtable.model.utils.getStringResReasonIfSyncedColumnIsNonEditable
import com.telsavik.airtable.sync.ModelSyncApiWrapper
import com.telsavik.airtable.usersession.MobileSessionManager
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.await

/**
 * Streams the data shown on the record detail screen from the repositories
 * and sends record duplication requests to the server.
 */
class RecordDetailStore @Inject constructor(
    private val applicationRepository: ApplicationRepository,
    private val tableRepository: TableRepository,
    private val viewRepository: ViewRepository,
    private val columnRepository: ColumnRepository,
    private val sessionManager: MobileSessionManager,
    private val permissionsManager: PermissionsManager,
    private val columnTypeProviderFactory: ColumnTypeProviderFactory,
    private val modelSyncApi: ModelSyncApiWrapper,
    private val requestStore: RequestStore,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
) {

    /**
     * Emits true when the view, or any of its ancestors (table, application), is deleted.
     */
    fun streamViewingAirtableViewDeletedEvent(
        applicationId: ApplicationId,
        tableId: TableId,
        viewId: ViewId,
    ): Flow<Boolean> =
        combine(
            applicationRepository.streamIsApplicationDeleted(applicationId),
            tableRepository.streamIsTableDeleted(applicationId, tableId),
            viewRepository.streamIsViewDeleted(viewId),
        ) { isApplicationDeleted, isTableDeleted, isTableViewDeleted ->
            isApplicationDeleted || isTableDeleted || isTableViewDeleted
        }

    /**
     * Emits again on every table lock emission, but the emitted lock value itself is ignored, and
     * both permission flags come from the table as read at that moment.
     */
    fun streamTablePermissionConfigurations(
        applicationId: ApplicationId,
        tableId: TableId,
    ): Flow<TablePermissionConfiguration> = tableRepository.streamTableLock(applicationId, tableId)
        .map {
            // The table is fetched again on each emission, so the permission checks see the table
            // as it is after the lock change rather than a captured copy.
            with(tableRepository.getTable(applicationId, tableId)) {
                TablePermissionConfiguration(
                    doesTableAllowRecordDelete = permissionsManager.doesTableAllowRecordDelete(this),
                    canSessionUserCreateRowInTable = permissionsManager.canSessionUserCreateRowInTable(this)
                )
            }
        }

    /**
     * Returns the display configurations paired with the index of the first hidden column, so the
     * caller can split visible from hidden fields; for example, four columns with
     * firstHiddenColumnIndex 2 give four configurations and 2.
     */
    fun streamColumConfigurationsWithHiddenLast(
        applicationId: ApplicationId,
        tableDataManager: TableDataManager,
        tableId: TableId,
        viewId: ViewId?,
    ): Flow<Pair<List<DetailColumnDisplayConfiguration>, Int>> {
        // Nothing is emitted until all three sources have emitted at least once, and because null
        // tables are filtered out, nothing is emitted while the table is absent.
        return combine(
            streamColumnsWithHiddenLast(applicationId, tableId, viewId),
            permissionsManager.streamApplicationPermissionLevelForCurrentUser(applicationId),
            tableRepository.streamTable(applicationId, tableId).filterNotNull()
        ) { columnsWithHiddenLast, applicationPermissionLevelForCurrentUser, table ->
            columnsWithHiddenLast.columns.filterNotNull().mapIndexed { index, column ->
                getDetailColumnDisplayConfiguration(
                    applicationId, table, tableDataManager, index, column, applicationPermissionLevelForCurrentUser
                )
            } to columnsWithHiddenLast.firstHiddenColumnIndex
        }
    }

    /**
     * Produces the configuration for one column, using its position in the ordered list to decide
     * whether it is the primary column.
     */
    private fun getDetailColumnDisplayConfiguration(
        applicationId: ApplicationId,
        table: Table,
        tableDataManager: TableDataManager,
        columnIndex: Int,
        column: Column,
        permissionLevel: PermissionLevel
    ): DetailColumnDisplayConfiguration {
        // Edit permission is checked for an ordinary cell editor, not for a view filter token
        // editor.
        val canEdit = tableDataManager.canCurrentUserUpdateCellsInColumn(
            applicationId,
            table,
            column.id.assertModelIdType<ColumnId>(),
            isViewFilterTokenEditor = false
        )
        // The column type provider is chosen from the column's type alone.
        val columnTypeProvider = columnTypeProviderFactory.provideColumnType(column.type)
        // This sync flag feeds both the lock state and the configuration's isExternallySynced
        // field.
        val isColumnExternallySynced = table.isColumnExternallySynced(columnId = column.id)
        // Whether a lock is shown depends on three inputs: whether the user's application level
        // allows at least EDIT, whether this column can be edited, and whether the column is
        // externally synced.
        val showLockState = column.shouldShowLockState(
            userIsEditorAndAbove = permissionLevel.can(PermissionLevel.EDIT),
            canUserEditColumn = canEdit,
            isExternallySynced = isColumnExternallySynced
        )
        // Only the column at index 0 is marked primary; the error string resource comes from the
        // permissions manager and depends on the table, the column and the user's permission
        // level.
        return DetailColumnDisplayConfiguration(
            applicationId = applicationId,
            column = column,
            canUserEditColumn = canEdit,
            shouldShowLockState = showLockState,
            isPrimaryColumn = columnIndex == 0,
            columnTypeProvider = columnTypeProvider,
            externallySyncedEditErrorStringRes = permissionsManager.getStringResReasonIfSyncedColumnIsNonEditable(
                applicationId = applicationId,
                table = table,
                column = column,
                currentUserPermissionLevel = permissionLevel
            ),
            isExternallySynced = isColumnExternallySynced,
        )
    }


    /**
     * Passes the nullable view id straight to the column repository, which decides the column
     * order and which columns count as hidden.
     */
    private fun streamColumnsWithHiddenLast(
        applicationId: ApplicationId,
        tableId: TableId,
        viewId: ViewId?,
    ): Flow<ColumnsWithHiddenLast> = columnRepository.streamColumnsWithHiddenLast(
        applicationId = applicationId,
        tableId = tableId,
        viewId = viewId
    )

    /**
     * Suspends until the server's duplication response arrives and returns the id it reports for
     * the new row.
     */
    suspend fun duplicateRowFromUser(
        applicationId: ApplicationId,
        tableId: TableId,
        viewId: ViewId?,
        rowId: RowId
    ): RowId {
        // Adding the caller's context keeps the caller's Job, so the launched API call is a child
        // of the caller and is cancelled with it, while the main dispatcher decides where it runs.
        val scope = CoroutineScope(coroutineContext + mainDispatcher)
        // The request store hands out the request id that ties the API call to its response; the
        // rx2 await suspends until that response arrives and rethrows any error it reports.
        val response = requestStore.addRequest<DuplicateRowFromUserResponse> { requestId ->
            scope.launch {
                modelSyncApi.duplicateRowWithResult(
                    applicationId = applicationId,
                    tableId = tableId,
                    // Falls back to the session's active view when no view is given
                    viewId = viewId ?: sessionManager.activeViewId,
                    rowId = rowId,
                    requestId = requestId
                )
            }
        }.await()
        // The row id is taken from the response, not from the row that was copied.
        return response.rowId
    }

}
