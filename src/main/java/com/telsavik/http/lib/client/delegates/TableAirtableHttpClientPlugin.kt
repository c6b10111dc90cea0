/*
 * Turns table-level operations into HTTP calls through a shared core client. Every method sends a
 * POST to a path of the form "table/$tableId/<action>", marks it sequential, and attaches the
 * application ID header. Three methods also add the pages-context header. Request bodies are built
 * from a params object and encoded with the core client's own json instance. The two methods that
 * return something decode an ApiCrudResponseWrapper and hand back only its data, and the rest use
 * the response-less call.
 */
package com.telsavik.http.lib.client.delegates

import kotlinx.serialization.serializer
import kotlinx.serialization.encodeToString
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewSectionId
import com.telsavik.http.lib.client.CoreAirtableHttpClient
import com.telsavik.http.models.ApiCrudResponseWrapper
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
 * Holds no state of its own beyond the injected core client, so each call builds one independent
 * request and methods may be called in any order.
 */
internal class TableAirtableHttpClientPlugin(
  private val coreAirtableHttpClient: CoreAirtableHttpClient
) : TableAirtableHttpClientDelegate {

  /**
   * Sends no body: the path alone names the table. The response is decoded as a wrapper and only
   * its data field is returned, so callers never see the wrapper.
   */
  override suspend fun destroyTable(applicationId: ApplicationId, tableId: TableId): ApiDestroyTableResponse {
    return coreAirtableHttpClient.makeRequest(
      requestMethod = HttpMethod.Post,
      requestPath = "table/$tableId/destroy",
      isSequential = true,
      headers = applicationIdHeader(applicationId),
      deserializationStrategy = serializer<ApiCrudResponseWrapper<ApiDestroyTableResponse>>(),
  ).data
  }

  /**
   * The header maps are joined with plus, so both the application ID and pages-context headers
   * travel together. The whole column-to-rows map is wrapped in one params object and sent as a
   * single JSON body.
   */
  override suspend fun triggerAsyncColumnUpdateCells(
    applicationId: ApplicationId,
    tableId: TableId,
    rowIdsByColumnId: Map<ColumnId, List<RowId>>,
    pagesContext: ApiPagesContext?
  ) {
    coreAirtableHttpClient.makeRequestWithoutResponse(
      requestMethod = HttpMethod.Post,
      requestPath = "table/$tableId/triggerAsyncColumnUpdateCells",
      isSequential = true,
      headers = applicationIdHeader(applicationId) + pagesContextHeader(pagesContext),
      stringifiedObjectParamsJson = coreAirtableHttpClient.json.encodeToString(TriggerAsyncColumnUpdateCellsParams(rowIdsByColumnId)),
  )
  }

  /**
   * The target section arrives as a nullable raw String and is wrapped in ViewSectionId only when
   * present. A null stays null and is then passed to asApiOptional. The moved item's ID stays a
   * plain String because it may name either a view or a view section.
   */
  override suspend fun moveViewOrViewSection(
    applicationId: ApplicationId,
    tableId: TableId,
    viewOrViewSectionId: String,
    targetIndex: Int,
    targetViewSectionId: String?
  ) {
    coreAirtableHttpClient.makeRequestWithoutResponse(
      requestMethod = HttpMethod.Post,
      requestPath = "table/$tableId/moveViewOrViewSection",
      isSequential = true,
      headers = applicationIdHeader(applicationId),
      stringifiedObjectParamsJson = coreAirtableHttpClient.json.encodeToString(MoveViewOrViewSectionParams(
        targetIndex = targetIndex,
        viewIdOrViewSectionId = viewOrViewSectionId,
        targetViewSectionId = targetViewSectionId?.let { ViewSectionId(it) }.asApiOptional()
      )),
  )
  }

  /**
   * Shares the request shape of destroyTable, including unwrapping data from the CRUD wrapper, but
   * adds the pages-context header.
   */
  override suspend fun enqueueExternalDataSync(
    applicationId: ApplicationId,
    tableId: TableId,
    pagesContext: ApiPagesContext?
  ): ApiEnqueueExternalDataSyncResponse {
    return coreAirtableHttpClient.makeRequest(
      requestMethod = HttpMethod.Post,
      requestPath = "table/$tableId/enqueueExternalDataSync",
      isSequential = true,
      headers = applicationIdHeader(applicationId) + pagesContextHeader(pagesContext),
      deserializationStrategy = serializer<ApiCrudResponseWrapper<ApiEnqueueExternalDataSyncResponse>>(),
  ).data
  }

  /**
   * Only targetRowId is a plain String here, so it is wrapped in RowId before encoding, while
   * rowIds and columnId arrive already typed. The placement value is sent alongside targetRowId,
   * giving where the listed rows go relative to that row.
   */
  override suspend fun updateManualSort(
    applicationId: ApplicationId,
    tableId: TableId,
    columnId: ColumnId,
    placement: ApiManualSortPlacement,
    targetRowId: String,
    rowIds: List<RowId>,
    pagesContext: ApiPagesContext?
  ) {
    coreAirtableHttpClient.makeRequestWithoutResponse(
      requestMethod = HttpMethod.Post,
      requestPath = "table/$tableId/updateManualSort",
      isSequential = true,
      headers = applicationIdHeader(applicationId) + pagesContextHeader(pagesContext),
      stringifiedObjectParamsJson = coreAirtableHttpClient.json.encodeToString(ApiUpdateManualSortParams(
        columnId = columnId,
        placement = placement,
        targetRowId = RowId(targetRowId),
        rowIds = rowIds,
      )),
  )
  }

  /**
   * Uses the response-less call, so nothing about the new table is read back.
   */
  override suspend fun createEmptyTable(applicationId: ApplicationId, tableId: TableId, name: String) {
    // The table ID goes in the path while the application ID is also sent in the body, alongside
    // the name.
    coreAirtableHttpClient.makeRequestWithoutResponse(
      requestMethod = HttpMethod.Post,
      requestPath = "table/$tableId/create",
      isSequential = true,
      headers = applicationIdHeader(applicationId),
      stringifiedObjectParamsJson = coreAirtableHttpClient.json.encodeToString(ApiTableCreateParams(applicationId, name)),
  )
  }

  /**
   * Sends a body holding only the new name, while the table is named by the path.
   */
  override suspend fun updateTableName(applicationId: ApplicationId, tableId: TableId, name: String) {
    coreAirtableHttpClient.makeRequestWithoutResponse(
      requestMethod = HttpMethod.Post,
      requestPath = "table/$tableId/updateName",
      isSequential = true,
      headers = applicationIdHeader(applicationId),
      stringifiedObjectParamsJson = coreAirtableHttpClient.json.encodeToString(ApiTableUpdateNameParams(name)),
  )
  }

  /**
   * Mirrors updateTableName, except the single-field body carries the description.
   */
  override suspend fun updateTableDescription(applicationId: ApplicationId, tableId: TableId, description: String) {
    coreAirtableHttpClient.makeRequestWithoutResponse(
      requestMethod = HttpMethod.Post,
      requestPath = "table/$tableId/updateDescription",
      isSequential = true,
      headers = applicationIdHeader(applicationId),
      stringifiedObjectParamsJson = coreAirtableHttpClient.json.encodeToString(ApiTableUpdateDescriptionParams(description)),
  )
  }
}
