/*
 * Lists the slot types in a page layout; the annotation routes serialization through the companion
 * object, which is built from every entry.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.http.models.serializer.EnumUnknownFallbackSerializer

import kotlinx.serialization.Serializable

@Serializable(with = ApiPageLayoutSlotType.Companion::class)
enum class ApiPageLayoutSlotType {
  QUERY_CONTAINER_CALL_TO_ACTION,
  TITLE,
  CALL_TO_ACTION,
  CHILDREN,
  SECTION,
  SECTION_CHILDREN,
  RECORD_CONTAINER_ROW_ACTIVITY_FEED,
  DESCRIPTION,
  SECTION_GRID_ROWS,
  SECTION_GRID_ROW_CHILDREN,
  SIDEBAR_CHILDREN,

  NUMBERS_SECTION,
  CHARTS_SECTION,
  VISUALIZATIONS_SECTION,
  /**
   * The companion passes this entry as its fallback, so renaming or removing it means changing
   * that call too.
   */
  UNKNOWN;

  // Unrecognized values deserialize to UNKNOWN
  companion object : EnumUnknownFallbackSerializer<ApiPageLayoutSlotType>(entries, UNKNOWN)
}
