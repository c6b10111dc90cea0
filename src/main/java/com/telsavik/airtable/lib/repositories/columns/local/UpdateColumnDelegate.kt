/*
 * Declares the write operations on locally held columns, each scoped by an ApplicationId:
 * replacing one column, marking one deleted along with whether the change came from this client,
 * changing its default value, and merging a batch.
 */
package com.telsavik.airtable.lib.repositories.columns.local

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.model.lib.api.Column
import kotlinx.serialization.json.JsonElement

interface UpdateColumnDelegate {
  fun updateColumn(applicationId: ApplicationId, columnId: ColumnId, column: Column)
  fun deleteColumn(applicationId: ApplicationId, columnId: ColumnId, isFromOwnClient: Boolean)
  fun updateColumnDefaultValue(
    applicationId: ApplicationId,
    columnId: ColumnId,
    newDefaultValue: JsonElement?,
  )

  fun addOrUpdateColumns(applicationId: ApplicationId, columns: Collection<Column>)
}
