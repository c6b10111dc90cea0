package com.telsavik.airtable.lib.repositories.columns.local

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.model.lib.api.AbstractColumn
import com.telsavik.airtable.model.lib.api.AirtableView
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnLock
import com.telsavik.airtable.model.lib.api.DeletedColumn
import kotlinx.coroutines.flow.Flow

/**
 * Read-side streams over the column map, keyed by application and column id; some can surface
 * DeletedColumn entries.
 */
interface StreamColumnDelegate {
  // Returns either deleted column or non-deleted column depending on what's in the Repository.
  fun streamAbstractColumnById(applicationId: ApplicationId, columnId: ColumnId): Flow<AbstractColumn>

  /* Each streamColumn command returns an empty column, rather than null, when the column is not found.
   */
  fun streamColumnById(applicationId: ApplicationId, columnId: ColumnId): Flow<Column>

  /**
   * Keys in the emitted map are column ids only, scoped to the given application.
   */
  fun streamAllColumnsById(applicationId: ApplicationId): Flow<Map<ColumnId, Column>>


  /**
   * Gets columns stream without waiting for them to exist
   *
   * This may return deleted columns
   */
  fun streamColumnsWithHiddenLast(
    applicationId: ApplicationId,
    viewStream: Flow<AirtableView?>,
    defaultColumnOrderStream: Flow<List<String>>
  ): Flow<ColumnsWithHiddenLast>

  /**
   * Visibility and order come from each emitted view.
   */
  fun streamVisibleColumns(
    applicationId: ApplicationId,
    viewStream: Flow<AirtableView>
  ): Flow<List<Column>>

  /**
   * Returns all columns for the given ordered list of column ids. This does not filter based on
   * view.
   */
  fun streamIdToColumns(
    applicationId: ApplicationId,
    columnIds: List<ColumnId>
  ): Flow<Map<ColumnId, Column?>>

  // Lock stream is always non-null, flow emits null if previously non-null in repo is now null.
  fun streamColumnLockById(applicationId: ApplicationId, columnId: ColumnId): Flow<ColumnLock?>

  /**
   * The caller's id list decides the order instead of a view.
   */
  fun streamVisibleColumns(
    applicationId: ApplicationId,
    columnIds: List<ColumnId>,
  ): Flow<List<Column>>

  /**
   * Kept for existing callers; results may be wrong when some ids point at deleted columns.
   */
  @Deprecated(
    message = "Use streamIdToColumns instead. This function may be messed up for deleted columns.",
    replaceWith = ReplaceWith("streamIdToColumns")
  )
  fun streamColumnsByIds(
    applicationId: ApplicationId,
    columnIds: Collection<ColumnId>,
  ): Flow<List<Column>>

  @Deprecated(
    message = "Use streamIdToColumns instead. This function may be messed up for deleted columns.",
    replaceWith = ReplaceWith("streamIdToColumns")
  )
  fun streamColumnsByIds(
    applicationId: ApplicationId,
    columnIdsStream: Flow<Collection<ColumnId>>,
  ): Flow<List<Column>>

  // Returns a stream that emits null if columnId is already in the repository, but the stored value is a [DeletedColumn].
  // A null value will not be emitted at all if the column is not in the repository.
  fun streamNullableColumnById(applicationId: ApplicationId, columnId: ColumnId): Flow<Column?>

  /**
   * Pairs with deleteColumn, which replaces a column with a DeletedColumn rather than removing the
   * key.
   */
  fun streamDeletedColumn(applicationId: ApplicationId, columnId: ColumnId): Flow<DeletedColumn>
}
