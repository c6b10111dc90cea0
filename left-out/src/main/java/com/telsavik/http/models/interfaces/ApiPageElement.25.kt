/*
 * Defines the serializable wire shapes for page elements as a closed set of two variants, which
 * kotlinx.serialization tells apart by their SerialName values "kanban" and "levels". Each variant
 * carries the shared id plus its own query data, and any property with a default may be missing
 * from input and then decodes to that default.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.http.models.ApiColorConfig
import com.telsavik.http.models.ApiCoverFitType
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.interfaces.kanban.ApiKanbanStackConfig
import com.telsavik.http.models.interfaces.levels.ApiLevelsConfig
import com.telsavik.http.models.query.ApiPageElementQuery
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Being sealed lets the serializer know every subclass, so it can decode polymorphically without
 * registering them.
 */
@Serializable
sealed class ApiPageElement {
  /**
   * Every variant must supply this id.
   */
  abstract val id: LayoutNodeId.PageElementId

  /**
   * Only id, isReadOnly, query and visibleColumnIds are required, and every other property
   * defaults to ApiOptional.None.
   */
  @Suppress("LongParameterList")
  @Serializable
  @SerialName("kanban")
  data class Kanban(
      override val id: LayoutNodeId.PageElementId,
      val isReadOnly: Boolean,
      val query: ApiPageElementQuery,
      val visibleColumnIds: List<ColumnId>,
      val colorConfig: ApiOptional<ApiColorConfig> = ApiOptional.None,
      val coverColumnId: ApiOptional<ColumnId> = ApiOptional.None,
      val coverFitType: ApiOptional<ApiCoverFitType> = ApiOptional.None,
      val manualSortColumnId: ApiOptional<ColumnId> = ApiOptional.None,
      val editability: ApiOptional<ApiPageElementEditability> = ApiOptional.None,
      val expandedRow: ApiOptional<ApiPageElementExpandedRow> = ApiOptional.None,
      val groupingColumnId: ApiOptional<ColumnId> = ApiOptional.None,
      val shouldWrapCellValues: ApiOptional<Boolean> = ApiOptional.None,
      val stackConfig: ApiOptional<ApiKanbanStackConfig> = ApiOptional.None,
  ) : ApiPageElement()

  /**
   * Required properties come after a defaulted one, so positional calls must still pass
   * editability.
   */
  @Serializable
  @SerialName("levels")
  data class Levels(
      override val id: LayoutNodeId.PageElementId,
      val queryByLevel: Map<Int, ApiPageElementQuery>,
      val editability: ApiOptional<ApiPageElementEditability> = ApiOptional.None,
      val leafTableId: TableId,
      val sourceLevel: Int,
      val levelsConfig: ApiLevelsConfig,
      val expandedRowByTableId: ApiOptional<Map<TableId, ApiPageElementExpandedRow>> =
          ApiOptional.None,
      val isReadOnly: Boolean,
  ) : ApiPageElement()
}
