package com.telsavik.http.models.realtime

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.OtDocumentId
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray

/**
 * [ApiRowUpdateRichTextCellByApplyingOperation] update rich text cell by applying an operation to its OT document.
 * @param columnId the column id of the cell to be updated
 * @param otDocumentId the id of the OT document the operation is applied to
 * @param revision the revision number of the operation
 * @param otOperation the serialized operation
 */
@Serializable
data class ApiRowUpdateRichTextCellByApplyingOperation(
  val columnId: ColumnId,
  val otDocumentId: OtDocumentId,
  val revision: Long,
  val otOperation: JsonArray
)
