/*
 * Models page elements as a sealed, serializable hierarchy, so kotlinx.serialization picks the
 * subclass from the serial name of each variant when decoding polymorphically.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.http.models.ApiColorConfig
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.query.ApiPageElementQuery
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class ApiPageElement {
  /**
   * Every variant must supply its own id, which lets callers read it without knowing the concrete
   * subclass.
   */
  abstract val id: LayoutNodeId.PageElementId

  /**
   * Fields set to ApiOptional.None are left out by default, while visibleColumnIds defaults to an
   * empty list and visibleColumnIdsPossiblyWithoutPrimary defaults to null.
   */
  @SerialName("grid")
  @Serializable
  data class Grid(
    override val id: LayoutNodeId.PageElementId,
    val query: ApiPageElementQuery,
    @ExplicitNull
    val expandedRow: ApiOptional<ApiPageElementExpandedRow> = ApiOptional.None,
    val visibleColumnIds: List<ColumnId>? = emptyList(),
    @ExplicitNull
    val editability: ApiOptional<ApiPageElementEditability?> = ApiOptional.None,
    @ExplicitNull
    val colorConfig: ApiOptional<ApiColorConfig> = ApiOptional.None,
    val visibleColumnIdsPossiblyWithoutPrimary: List<ColumnId>? = null,
    @ExplicitNull
    val columnColorConfigByColumnId: ApiOptional<Map<ColumnId, ApiColorConfig.Definition>> =
      ApiOptional.None,
  ) : ApiPageElement()
}
