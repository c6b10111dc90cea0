/*
 * Models page elements as a kotlinx.serialization sealed hierarchy whose subclasses are told apart
 * by their @SerialName discriminator.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.http.models.ApiColorConfig
import com.telsavik.http.models.ApiCoverFitType
import com.telsavik.http.models.interfaces.calendars.ApiCalendarViewDefaultPositionAndDisplayMode
import com.telsavik.http.models.query.ApiPageElementQuery
import com.telsavik.http.models.viewmetadata.ApiDateColumnRange
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding only accepts the subclasses declared here; an unknown discriminator fails.
 */
@Serializable
sealed class ApiPageElement {
  /**
   * Null-defaulted properties may be missing from input and decode as null; label, though
   * nullable, has no default and must be present.
   */
  @SerialName("calendar")
  @Serializable
  data class Calendar(
    val id: LayoutNodeId.PageElementId,
    val query: ApiPageElementQuery,
    val label: ApiPageElementLabel?,
    val isReadOnly: Boolean,
    val defaultPositionAndDisplayMode: ApiCalendarViewDefaultPositionAndDisplayMode,
    val dateColumnRanges: List<ApiDateColumnRange>,
    val visibleColumnIds: List<ColumnId>? = null,
    val miniDetailViewConfig: ApiMiniDetailViewConfig? = null,
    val colorConfig: ApiColorConfig? = null,
    val coverColumnId: ColumnId? = null,
    val coverFitType: ApiCoverFitType? = null,
    val expandedRow: ApiPageElementExpandedRow? = null,
  ): ApiPageElement()

  /**
   * With no properties it encodes as its discriminator alone; as a plain class it compares by
   * identity.
   */
  @SerialName("cellEditor")
  @Serializable
  class CellEditor(
  ): ApiPageElement()
}
