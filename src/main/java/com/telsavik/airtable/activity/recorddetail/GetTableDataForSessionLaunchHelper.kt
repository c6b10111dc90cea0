/*
 * Checks a record-detail launch request and makes sure its table is cached locally, loading it
 * through the sync API when needed. getTableData first lets SessionLaunchUtility prepare the
 * launch, then ensureTable validates the ids and consults TableRepository. On a cache miss or
 * forced reload, requestToLoadTable registers a request in RequestStore and suspends until it
 * finishes, after which ensureValidTableAndRow rechecks the table and the row. Invalid input ends
 * as a GetTableResult.Error, and launch-preparation failures are also reported to ExceptionLogger.
 */
package com.telsavik.airtable.activity.recorddetail

import com.telsavik.airtable.model.lib.api.response.BaseResponse
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.RequestStore
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.libcouroutine.MainDispatcher
import com.telsavik.airtable.model.lib.table.GetTableErrorType
import com.telsavik.airtable.model.lib.table.GetTableResult
import com.telsavik.airtable.model.session.LaunchData
import com.telsavik.airtable.model.session.SessionLaunchUtility
import com.telsavik.airtable.model.session.SessionLaunchUtility.ErrorType
import com.telsavik.airtable.sync.ModelSyncApiWrapper
import com.telsavik.airtable.usersession.MobileSessionManager

import javax.inject.Inject

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

internal class GetTableDataForSessionLaunchHelper @Inject constructor(
  private val sessionLaunchUtility: SessionLaunchUtility,
  private val sessionManager: MobileSessionManager,
  private val requestStore: RequestStore,
  private val modelSyncApi: ModelSyncApiWrapper,
  @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
  private val exceptionLogger: ExceptionLogger,
  private val tableRepository: TableRepository,
  private val rowRepository: RowRepository,
) {

  /**
   * Validates [launchData] and ensures that its table is loaded and ready to be displayed.
   */
  suspend fun getTableData(
    launchData: LaunchData, forceReloadTable: Boolean
  ): GetTableResult {
    // Only failures from prepareLaunch are caught here; an error while loading the table later
    // propagates to the caller.
    try {
      sessionLaunchUtility.prepareLaunch(launchData)
    } catch (throwable: SessionLaunchUtility.LaunchError) {
      // Launch errors carry a typed reason, which is turned into a descriptive exception before
      // reporting; both catch branches yield the same result.
      exceptionLogger.reportFatalException(throwable.errorType.toIllegalStateException(launchData))
      return GetTableResult.Error(GetTableErrorType.INVALID_LAUNCH_DATA)
    } catch (throwable: IllegalStateException) {
      exceptionLogger.reportFatalException(throwable)
      return GetTableResult.Error(GetTableErrorType.INVALID_LAUNCH_DATA)
    }
    return ensureTable(launchData, forceReloadTable = forceReloadTable)
  }

  private suspend fun ensureTable(
    launchData: LaunchData,
    forceReloadTable: Boolean
  ): GetTableResult {
    // The ids are checked in order, so the first missing one decides the error: a launch with a
    // table id but neither a row nor an application id yields INVALID_ROW.
    val tableId = launchData.tableId
      ?: return GetTableResult.Error(GetTableErrorType.INVALID_TABLE)

    val rowId = launchData.rowId
      ?: return GetTableResult.Error(GetTableErrorType.INVALID_ROW)

    // An application id that is present but empty is treated like a missing one.
    val applicationId = launchData.applicationId
      ?.assertModelIdType(ApplicationId::class.java)
      ?.takeIf { it.isNotEmpty }
      ?: return GetTableResult.Error(GetTableErrorType.INVALID_APPLICATION)

    val table = tableRepository.getTable(applicationId, tableId.assertModelIdType(TableId::class.java))
    val activeWorkspaceId = sessionManager.activeWorkspaceId
    // With a cached table and no forced reload, the method returns Success without checking the
    // row or the workspace.
    if (!forceReloadTable && table != null) {
      return GetTableResult.Success
    }

    // A workspace is needed only for a network load, so this check comes after the cache shortcut.
    if (activeWorkspaceId.isNullOrEmpty()) {
      val errorMessage = "Cannot load detail view data without a workspace"
      val exception = IllegalStateException(errorMessage)
      exceptionLogger.reportFatalException(exception)
      return GetTableResult.Error(GetTableErrorType.INVALID_WORKSPACE)
    }

    // The table is read again instead of reusing the earlier lookup; when a reload is forced, the
    // table is requested even if it is already cached.
    if (forceReloadTable || tableRepository.getTable(applicationId, tableId.assertModelIdType(TableId::class.java)) == null) {
      requestToLoadTable(
        activeWorkspaceId,
        applicationId.value,
        tableId,
        viewId = launchData.viewId
      )
      return ensureValidTableAndRow(applicationId, tableId, rowId)
    }

    // Reached only when no reload is forced and the second lookup finds the table.
    return ensureValidTableAndRow(applicationId, tableId, rowId)
  }

  private suspend fun requestToLoadTable(
    activeWorkSpaceId: String,
    applicationId: String,
    tableId: String,
    viewId: ViewId?
  ) {
    // The scope reuses the caller's context, including its Job, so the sync call runs on the main
    // dispatcher as a child of the current coroutine and is cancelled with it.
    val scope = CoroutineScope(coroutineContext + mainDispatcher)
    // RequestStore hands a request id to the lambda, which passes it to the sync call;
    // ignoreElement drops the response value, so await only suspends until the request completes
    // or throws its error.
    requestStore.addRequest<BaseResponse> { requestId ->
      scope.launch {
        modelSyncApi.getTableData(
          workspaceId = activeWorkSpaceId.assertModelIdType(WorkspaceId::class.java),
          applicationId = applicationId.assertModelIdType(ApplicationId::class.java),
          tableId = tableId.assertModelIdType(TableId::class.java),
          viewId = viewId,
          requestId = requestId
        )
      }
    }.ignoreElement().await()
  }

  private fun ensureValidTableAndRow(
    applicationId: ApplicationId,
    tableId: String,
    rowId: String
  ): GetTableResult {
    // The table is checked before the row, so a missing table yields INVALID_TABLE even when the
    // row is also absent; the row is looked up by application id value and row id.
    return if (tableRepository.getTable(applicationId, tableId.assertModelIdType(TableId::class.java)) == null) {
      GetTableResult.Error(GetTableErrorType.INVALID_TABLE)
    } else if (!rowRepository.containsRow(
        applicationId.value,
        rowId,
      )
    ) {
      GetTableResult.Error(GetTableErrorType.INVALID_ROW)
    } else {
      GetTableResult.Success
    }
  }

  private fun ErrorType.toIllegalStateException(launchData: LaunchData): IllegalStateException {
    // This when has no else branch, so adding an ErrorType variant requires a new message here.
    return when (this) {
      ErrorType.ApplicationNotFound -> IllegalStateException(
        IllegalStateException(
          "RecordDetailV2Activity attempted to open with an invalid application given $launchData"
        )
      )

      ErrorType.RequiredIdsNotPresent -> IllegalStateException(
        "RecordDetailV2Activity attempted to open without proper ids given $launchData"
      )

      is ErrorType.ApplicationScaffoldingError -> IllegalStateException(
        "RecordDetailV2Activity cannot open due to scaffold error $errorMessage $launchData"
      )
    }
  }
}
