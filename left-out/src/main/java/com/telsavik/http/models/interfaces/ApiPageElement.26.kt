package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.interfaces.levels.ApiLevelsConfig
import com.telsavik.http.models.interfaces.pivottable.ApiPivotTablePageElementDimension
import com.telsavik.http.models.interfaces.pivottable.ApiPivotTablePageElementRowPreviewList
import com.telsavik.http.models.interfaces.pivottable.ApiPivotTablePageElementSummary
import com.telsavik.http.models.query.ApiPageElementQuery
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class ApiPageElement {
  abstract val id: LayoutNodeId.PageElementId

  @Serializable
  @SerialName("levels")
  data class Levels(
    override val id: LayoutNodeId.PageElementId,
    val queryByLevel: Map<Int, ApiPageElementQuery?>,
    val editability: ApiOptional<ApiPageElementEditability> = ApiOptional.None,
    val leafTableId: TableId,
    val sourceLevel: Int,
    val levelsConfig: ApiLevelsConfig,
    val expandedRowByTableId: ApiOptional<Map<TableId, ApiPageElementExpandedRow?>> = ApiOptional.None,
    val isReadOnly: Boolean,
  ) : ApiPageElement()

  @Serializable
  @SerialName("pivotTable")
  data class PivotTable(
    override val id: LayoutNodeId.PageElementId,
    val label: ApiOptional<ApiPageElementLabel> = ApiOptional.None,
    val sublabel: ApiOptional<String> = ApiOptional.None,
    val query: ApiPageElementQuery,
    val columnDimensions: List<ApiPivotTablePageElementDimension>?,
    val rowDimensions: List<ApiPivotTablePageElementDimension>?,
    val summaries: List<ApiPivotTablePageElementSummary>?,
    val rowPreviewList: ApiOptional<ApiPivotTablePageElementRowPreviewList> = ApiOptional.None,
  ) : ApiPageElement()
}
