/*
 * Keeps one RecordDetailTableState for the table that a record detail screen shows, and builds it
 * from several independent streams. onTableLoaded stores the ids and session flags, fills the
 * ordered row ids from the session's active view, and then starts one parent job. That job runs
 * six child coroutines, and each one collects a single source and copies its values into the
 * shared state: row units, table view events, column configurations, the app blanket, delete
 * permission and view deletion. Each collector changes only its own fields through applyMutation
 * on the same MutableStateFlow. The scope must be set before onTableLoaded runs, because
 * listenToChanges launches in it.
 */
package com.telsavik.airtable.activity.recorddetail

import com.telsavik.airtable.activity.recorddetail.state.RecordDetailTableState
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager
import com.telsavik.airtable.lib.repositories.RowUnitRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.libcouroutine.DefaultDispatcher
import com.telsavik.airtable.libcouroutine.applyMutation
import com.telsavik.airtable.libcouroutine.cancelIfNecessary
import com.telsavik.airtable.model.lib.events.TableViewEvent
import com.telsavik.airtable.usersession.MobileSessionManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import javax.inject.Inject

internal class RecordDetailViewTableStateDelegateImpl @Inject constructor(
    private val rowUnitRepository: RowUnitRepository,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    private val sessionManager: MobileSessionManager,
    private val exceptionLogger: ExceptionLogger,
    private val recordDetailStore: RecordDetailStore,
    private val applicationRepository: ApplicationRepository,
    internal val tableDataManager: TableDataManager,
) : RecordDetailViewTableChangeDelegate {

    /**
     * Parent of all listeners for the loaded table; it is replaced on each onTableLoaded, so the
     * streams for a previous table stop.
     */
    private var listenersJob: Job? = null
    /**
     * Being lateinit, reading it before it is assigned throws
     * UninitializedPropertyAccessException, so it must be assigned before onTableLoaded.
     */
    override lateinit var scope: CoroutineScope

    /**
     * Holds a default RecordDetailTableState until onTableLoaded and the streams fill it in.
     */
    private val _tableStateFlow = MutableStateFlow(RecordDetailTableState())
    val tableStateFlow: StateFlow<RecordDetailTableState> = _tableStateFlow

    override fun onTableLoaded(
        applicationId: ApplicationId,
        tableId: TableId,
        viewId: ViewId,
    ) {
        // isActiveTable compares the table id's string with the session's active table id, and
        // isTemplate is true whenever the session has an active template.
        _tableStateFlow.applyMutation { it.run {
            copy(
                isActiveTable = tableId.stringValue == sessionManager.activeTableId,
                isTemplate = sessionManager.activeTemplate != null,
                applicationId = applicationId,
                tableId = tableId,
                viewId = viewId
            )
        } }
        // Row ids are read once here; after that, only the row-related table view events handled
        // below refresh them.
        refreshRowIds()

        listenToChanges(
            applicationId = applicationId,
            tableId = tableId,
            viewId = viewId
        )
    }

    private fun listenToChanges(
        applicationId: ApplicationId,
        tableId: TableId,
        viewId: ViewId
    ) {
        // Cancels the previous table's listeners first, so collectors for two tables never write
        // into the shared state at the same time.
        listenersJob?.cancelIfNecessary()
        // All children run under one parent on the default dispatcher, so cancelling listenersJob
        // stops all six together. Each is launched separately because every collect suspends for
        // as long as its stream runs.
        listenersJob = scope.launch(defaultDispatcher) {
            launch {
                listenToRowUnitChange(applicationId)
            }
            launch {
                listenToTableViewEvent(
                    tableDataManager,
                    viewId,
                )
            }
            launch {
                streamColumnConfigurations(applicationId, tableDataManager, tableId, viewId)
            }
            launch {
                streamAppBlanket()
            }
            launch {
                streamDoesTableAllowRecordDelete(applicationId, tableId)
            }
            launch {
                listenToDeletion(applicationId, tableId, viewId)
            }
        }
    }

    private suspend fun listenToDeletion(applicationId: ApplicationId, tableId: TableId, viewId: ViewId) {
        recordDetailStore.streamViewingAirtableViewDeletedEvent(applicationId, tableId, viewId)
            .collect { isDeleted ->
                _tableStateFlow.applyMutation { it.run {
                    copy(isDeleted = isDeleted)
                } }
            }
    }

    private suspend fun listenToRowUnitChange(applicationId: ApplicationId) {
        rowUnitRepository.streamTableIdToRowUnit(applicationId).collect { rowUnitsById ->
            _tableStateFlow.applyMutation { it.run {
                copy(tableIdToRowUnit = rowUnitsById)
            } }
        }
    }

    private suspend fun streamColumnConfigurations(
        applicationId: ApplicationId,
        tableDataManager: TableDataManager,
        tableId: TableId,
        viewId: ViewId
    ) {
        recordDetailStore.streamColumConfigurationsWithHiddenLast(
            applicationId,
            tableDataManager,
            tableId,
            viewId
        ).collect { (fieldStates, visibleColumns) ->
            _tableStateFlow.applyMutation { it.run {
                // The pair's second value is stored as firstHiddenColumnIndex, next to the ordered
                // column states.
                copy(
                    orderedColumnsWithHiddenLast = fieldStates,
                    firstHiddenColumnIndex = visibleColumns,
                )
            } }
        }
    }

    private suspend fun streamDoesTableAllowRecordDelete(
        applicationId: ApplicationId,
        tableId: TableId,
    ) {
        recordDetailStore.streamTablePermissionConfigurations(applicationId, tableId)
            .collect { configuration ->
                _tableStateFlow.applyMutation { it.run {
                    copy(tablePermissionConfiguration = configuration)
                } }
            }
    }

    private suspend fun listenToTableViewEvent(
        tableDataManager: TableDataManager,
        viewId: ViewId,
    ) {
        // Turns the Rx observable into a Flow and drops events that are not valid for this view
        // id.
        tableDataManager.tableViewEventObservable
            .asFlow()
            .filter { it.isValidForViewId(viewId = viewId) }
            .catch { exceptionLogger.reportFatalException(it) }
            .collect {
                handleTableViewEvent(it)
            }
    }

    private fun handleTableViewEvent(tableViewEvent: TableViewEvent) {
        // Only events that can change which rows are shown, or their order, rebuild the row id
        // list; every other event is ignored.
        when (tableViewEvent) {
            is TableViewEvent.GroupLevelsChanged,
            is TableViewEvent.RowAdded,
            is TableViewEvent.RowDestroyed,
            is TableViewEvent.RowOrderChanged,
            -> refreshRowIds()

            else -> return
        }
    }

    /**
     * It is internal, not private, so other code in the module can call it; it suspends while the
     * active app blanket stream keeps emitting.
     */
    internal suspend fun streamAppBlanket() {
        applicationRepository.streamActiveAppBlanket().collect { blanket ->
            _tableStateFlow.applyMutation { it.run {
                copy(appBlanket = blanket)
            } }
        }
    }

    private fun refreshRowIds() {
        // With no active view in the session, it returns and leaves the previous orderedRowIds
        // unchanged.
        val tableView = sessionManager.activeView ?: return
        _tableStateFlow.applyMutation { it.run {
            copy(
                orderedRowIds = tableView.visibleRowIds?.map { it.assertModelIdType<RowId>() } ?: listOf(
                ),
            )
        } }
    }
}
