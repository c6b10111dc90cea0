package com.telsavik.airtable.lib.repositories.columns.local

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.ColumnKey
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.DeletedColumn
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonElement

class UpdateColumnPlugin(
  private val coreColumnRepository: CoreColumnRepository,
) : UpdateColumnDelegate {

  /**
   * Inserts or replaces unconditionally, so this also revives a column that was deleted.
   */
  override fun updateColumn(applicationId: ApplicationId, columnId: ColumnId, column: Column) {
    val columnKey = ColumnKey(applicationId, columnId)
    // update retries the lambda on contention, so the lambda must stay free of side effects.
    coreColumnRepository.columnsById.update { existingColumnsById ->
      existingColumnsById + (columnKey to column)
    }
  }

  override fun addOrUpdateColumns(
    applicationId: ApplicationId,
    columns: Collection<Column>,
  ) {
    coreColumnRepository.columnsById.update { existingColumnsById ->
      existingColumnsById + columns.associateBy {
        // Every column id must be a ColumnId; assertModelIdType is used to check each id before
        // any entry is added.
        ColumnKey(applicationId, assertModelIdType(it.id, ColumnId::class.java))
      }
    }
  }

  /**
   * The key stays in the map as a DeletedColumn, keeping the name so deleted columns can still be
   * shown.
   */
  override fun deleteColumn(
    applicationId: ApplicationId,
    columnId: ColumnId,
    isFromOwnClient: Boolean,
  ) {
    val columnKey = ColumnKey(applicationId, columnId)
    coreColumnRepository.updateExistingColumn(
      columnKey = columnKey
    ) { existingColumn ->
      DeletedColumn(
        name = existingColumn.name ?: "",
        isFromOwnClient = isFromOwnClient,
      )
    }
  }

  /**
   * Only defaultValue changes; the rest of the column is copied as is, and a null value is stored
   * as null.
   */
  override fun updateColumnDefaultValue(
    applicationId: ApplicationId,
    columnId: ColumnId,
    newDefaultValue: JsonElement?,
  ) {
    val columnKey = ColumnKey(applicationId, columnId)
    // updateExistingColumn is called instead of update, so this edit works from the current stored
    // column rather than adding a new entry.
    coreColumnRepository.updateExistingColumn(
      columnKey = columnKey
    ) { oldColumn ->
      oldColumn.copy(defaultValue = newDefaultValue)
    }
  }
}
