/*
 * Describes page elements sent over HTTP as a closed set of serializable variants, gallery and
 * grid, each with an element id and a query; the serializer tags each variant by its SerialName.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.http.models.ApiColorConfig
import com.telsavik.http.models.ApiCoverFitType
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.query.ApiPageElementQuery
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class ApiPageElement {
  /**
   * Decoding fails if titleColumnId or nonTitleColumnIds is absent; the ApiOptional fields default
   * to None and are written only when the format is set to encode defaults.
   */
  @Serializable
  @SerialName("gallery")
  data class Gallery(
    val id: LayoutNodeId.PageElementId,
    val query: ApiPageElementQuery,
    val titleColumnId: ColumnId,
    val colorConfig: ApiOptional<ApiColorConfig> = ApiOptional.None,
    val coverColumnId: ApiOptional<ColumnId> = ApiOptional.None,
    val coverFitType: ApiOptional<ApiCoverFitType> = ApiOptional.None,
    val editability: ApiOptional<ApiPageElementEditability> = ApiOptional.None,
    val expandedRow: ApiOptional<ApiPageElementExpandedRow> = ApiOptional.None,
    val shouldDisplayNonTitleColumnNames: ApiOptional<Boolean> = ApiOptional.None,
    val nonTitleColumnIds: List<ColumnId>,
  ) : ApiPageElement()

  /**
   * Both column-id lists are nullable but have different defaults: visibleColumnIds starts as an
   * empty list and visibleColumnIdsPossiblyWithoutPrimary starts as null, so missing input gives
   * different values.
   */
  @OptIn(ExperimentalSerializationApi::class)
  @Serializable
  @SerialName("grid")
  data class Grid(
    val id: LayoutNodeId.PageElementId,
    val query: ApiPageElementQuery,
    // Optional fields left as None are never written out
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val expandedRow: ApiOptional<ApiPageElementExpandedRow> = ApiOptional.None,
    val visibleColumnIds: List<ColumnId>? = emptyList(),
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val editability: ApiOptional<ApiPageElementEditability> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val colorConfig: ApiOptional<ApiColorConfig> = ApiOptional.None,

    val visibleColumnIdsPossiblyWithoutPrimary: List<ColumnId>? = null,

    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val columnColorConfigByColumnId: ApiOptional<Map<ColumnId, ApiColorConfig.Definition>> = ApiOptional.None,
  ) : ApiPageElement()
}
