/*
 * Serializable model holding one required, ordered list of ColumnId values; it has no default.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import kotlinx.serialization.Serializable

@Serializable
public data class ApiMiniDetailViewConfig(
  val orderedVisibleColumnIds: List<ColumnId>,
)
