package com.telsavik.http.lib.client.delegates

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewSectionId
import com.telsavik.http.lib.client.CoreAirtableHttpClient
import com.telsavik.http.lib.client.applicationIdHeader
import com.telsavik.http.lib.client.pagesContextHeader
import com.telsavik.http.lib.client.params.ApiTableCreateParams
import com.telsavik.http.lib.client.params.ApiTableUpdateDescriptionParams
import com.telsavik.http.lib.client.params.ApiTableUpdateNameParams
import com.telsavik.http.lib.client.params.ApiUpdateManualSortParams
import com.telsavik.http.lib.client.params.MoveViewOrViewSectionParams
import com.telsavik.http.lib.client.params.TriggerAsyncColumnUpdateCellsParams
import com.telsavik.http.models.common.asApiOptional
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.table.ApiDestroyTableResponse
import com.telsavik.http.models.table.ApiEnqueueExternalDataSyncResponse
import com.telsavik.http.models.table.ApiManualSortPlacement
import io.ktor.http.HttpMethod

/**
 * Each call maps one table operation onto a POST to "table/<tableId>/<action>", always sending the
 * application ID as a header so the request is scoped to its base.
 */
internal class TableAirtableHttpClientPlugin(
  private val coreAirtableHttpClient: CoreAirtableHttpClient
) : TableAirtableHttpClientDelegate {

  /**
   * Unlike the other mutations here, destroy and enqueueExternalDataSync send no body and return
   * the unwrapped response data.
   */
  override suspend fun destroyTable(applicationId: ApplicationId, tableId: TableId): ApiDestroyTableResponse {
    return coreAirtableHttpClient.makeRequest<ApiDestroyTableResponse>(
      method = HttpMethod.Post,
      endpoint = "table/$tableId/destroy",
      data = null,
      headers = applicationIdHeader(applicationId)
    ).data
  }

  /**
   * Only this call, enqueueExternalDataSync and updateManualSort add the pages-context header on
   * top of the application ID header.
   */
  override suspend fun triggerAsyncColumnUpdateCells(
    applicationId: ApplicationId,
    tableId: TableId,
    rowIdsByColumnId: Map<ColumnId, List<RowId>>,
    pagesContext: ApiPagesContext
  ) {
    // Fire-and-forget: the cell updates run asynchronously and no response body is read, so
    // callers learn only whether the request itself failed.
    coreAirtableHttpClient.makeRequestWithoutResponse(
      method = HttpMethod.Post,
      endpoint = "table/$tableId/triggerAsyncColumnUpdateCells",
      data = TriggerAsyncColumnUpdateCellsParams(rowIdsByColumnId),
      headers = applicationIdHeader(applicationId) + pagesContextHeader(pagesContext)
    )
  }

  override suspend fun moveViewOrViewSection(
    applicationId: ApplicationId,
    tableId: TableId,
    viewOrViewSectionId: String,
    targetIndex: Int,
    targetViewSectionId: ViewSectionId?
  ) {
    // A null targetViewSectionId is wrapped by asApiOptional rather than sent raw, so the request
    // can tell "no target section" apart from a field that was left out.
    coreAirtableHttpClient.makeRequestWithoutResponse(
      method = HttpMethod.Post,
      endpoint = "table/$tableId/moveViewOrViewSection",
      data = MoveViewOrViewSectionParams(
        targetIndex = targetIndex,
        viewOrViewSectionId = viewOrViewSectionId,
        targetViewSectionId = targetViewSectionId.asApiOptional()
      ),
      headers = applicationIdHeader(applicationId)
    )
  }

  override suspend fun enqueueExternalDataSync(
    applicationId: ApplicationId,
    tableId: TableId,
    pagesContext: ApiPagesContext
  ): ApiEnqueueExternalDataSyncResponse {
    return coreAirtableHttpClient.makeRequest<ApiEnqueueExternalDataSyncResponse>(
      method = HttpMethod.Post,
      endpoint = "table/$tableId/enqueueExternalDataSync",
      data = null,
      headers = applicationIdHeader(applicationId) + pagesContextHeader(pagesContext)
    ).data
  }

  override suspend fun updateManualSort(
    applicationId: ApplicationId,
    tableId: TableId,
    columnId: String,
    placement: ApiManualSortPlacement,
    targetRowId: String,
    rowIds: List<RowId>,
    pagesContext: ApiPagesContext
  ) {
    // The unnamed trailing null fills the fifth constructor parameter of
    // ApiUpdateManualSortParams; it is positional, so reordering that class's parameters would
    // silently shift what this null means.
    coreAirtableHttpClient.makeRequestWithoutResponse(
      method = HttpMethod.Post,
      endpoint = "table/$tableId/updateManualSort",
      data = ApiUpdateManualSortParams(
        columnId = columnId,
        placement = placement,
        targetRowId = targetRowId,
        rowIds = rowIds,
        null,
      ),
      headers = applicationIdHeader(applicationId) + pagesContextHeader(pagesContext),
    )
  }

  override suspend fun createEmptyTable(applicationId: ApplicationId, tableId: TableId, name: String) {
    // The table ID goes in the path while the application ID is also sent in the body, alongside
    // the name and a null third field.
    coreAirtableHttpClient.makeRequestWithoutResponse(
      method = HttpMethod.Post,
      endpoint = "table/$tableId/create",
      data = ApiTableCreateParams(applicationId, name, null),
      headers = applicationIdHeader(applicationId)
    )
  }

  override suspend fun updateTableName(applicationId: ApplicationId, tableId: TableId, name: String) {
    coreAirtableHttpClient.makeRequestWithoutResponse(
      method = HttpMethod.Post,
      endpoint = "table/$tableId/updateName",
      data = ApiTableUpdateNameParams(name),
      headers = applicationIdHeader(applicationId)
    )
  }

  override suspend fun updateTableDescription(applicationId: ApplicationId, tableId: TableId, description: String) {
    coreAirtableHttpClient.makeRequestWithoutResponse(
      method = HttpMethod.Post,
      endpoint = "table/$tableId/updateDescription",
      data = ApiTableUpdateDescriptionParams(description),
      headers = applicationIdHeader(applicationId)
    )
  }
}
