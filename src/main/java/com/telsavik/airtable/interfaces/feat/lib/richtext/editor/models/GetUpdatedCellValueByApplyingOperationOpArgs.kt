package com.telsavik.airtable.interfaces.feat.lib.richtext.editor.models

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement

/**
 * These are the arguments that we need to apply an OT operation to a cell value.
 *
 * The arguments also include flags telling whether the operation originated from
 * this client and whether it originated from an OT action.
 */

@Serializable
data class GetUpdatedCellValueByApplyingOperationOpArgs(
  val applicationId: ApplicationId,
  val rowId: RowId,
  val columnId: ColumnId,
  val currentCellValue: JsonElement?,
  val operation: JsonArray,
  val revision: Long,
  val didOriginateFromOwnClient: Boolean,
  val didOriginateFromOtAction: Boolean,
)
