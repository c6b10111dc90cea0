/*
 * Bundles identifiers, optional async metadata and the generation origin for an async cell detail
 * view, with no behaviour of its own.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.asynccell

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.metrics.core.EventData.AiFieldGenerateAttemptEventData.AiFieldGenerateAttemptOrigin
import com.telsavik.airtable.model.lib.api.AsyncCellMetaData
import com.telsavik.http.models.interfaces.ApiPagesContext

/**
 * Not a data class, so equality is by identity and there is no copy(); pagesContext is the only
 * parameter with a default.
 */
class AsyncCellDetailConfig(
  val applicationId: ApplicationId,
  val asyncCellMetaData: AsyncCellMetaData?,
  val columnId: ColumnId,
  val origin: AiFieldGenerateAttemptOrigin,
  val pagesContext: ApiPagesContext? = null,
  val rowId: RowId,
  val tableId: TableId,
)
