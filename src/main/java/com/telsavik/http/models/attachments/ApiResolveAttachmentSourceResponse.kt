/*
 * Serializable response that locates a resolved attachment source by its table, row and column
 * ids.
 */
package com.telsavik.http.models.attachments

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import kotlinx.serialization.Serializable

/**
 * This only compiles if TableId, RowId and ColumnId each have a kotlinx serializer.
 */
@Serializable
data class ApiResolveAttachmentSourceResponse(
  val tableId: TableId,
  val rowId: RowId,
  val columnId: ColumnId,
)
