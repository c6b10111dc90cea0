package com.telsavik.http.models.realtime

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import kotlinx.serialization.Serializable

/** The row ids and column ids of a slice. */
@Serializable
public data class ApiSlice(
  val rowIds: List<RowId>,
  val columnIds: List<ColumnId>,
)
