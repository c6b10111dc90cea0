/*
 * Mirrors the API's page layout slot types as an app-side enum and converts them one value at a
 * time. The converter is a `when` used as a return value, which must cover every API case. Adding
 * an API value without a matching branch here therefore fails at compile time rather than at
 * runtime.
 */
package com.telsavik.airtable.model.lib.interfaces.constrainedlayout

import com.telsavik.http.models.interfaces.ApiPageLayoutSlotType

enum class PageLayoutSlotType {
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
  UNKNOWN,
}

/**
 * Maps each API slot type to the app constant of the same name. No two inputs share an output, so
 * the conversion loses no distinction and has no fallback branch.
 */
fun ApiPageLayoutSlotType.toAppModel(): PageLayoutSlotType {
  return when (this) {
    ApiPageLayoutSlotType.QUERY_CONTAINER_CALL_TO_ACTION -> PageLayoutSlotType.QUERY_CONTAINER_CALL_TO_ACTION
    ApiPageLayoutSlotType.TITLE -> PageLayoutSlotType.TITLE
    ApiPageLayoutSlotType.CALL_TO_ACTION -> PageLayoutSlotType.CALL_TO_ACTION
    ApiPageLayoutSlotType.CHILDREN -> PageLayoutSlotType.CHILDREN
    ApiPageLayoutSlotType.SECTION -> PageLayoutSlotType.SECTION
    ApiPageLayoutSlotType.SECTION_CHILDREN -> PageLayoutSlotType.SECTION_CHILDREN
    ApiPageLayoutSlotType.RECORD_CONTAINER_ROW_ACTIVITY_FEED -> PageLayoutSlotType.RECORD_CONTAINER_ROW_ACTIVITY_FEED
    ApiPageLayoutSlotType.DESCRIPTION -> PageLayoutSlotType.DESCRIPTION
    ApiPageLayoutSlotType.SECTION_GRID_ROWS -> PageLayoutSlotType.SECTION_GRID_ROWS
    ApiPageLayoutSlotType.SECTION_GRID_ROW_CHILDREN -> PageLayoutSlotType.SECTION_GRID_ROW_CHILDREN
    ApiPageLayoutSlotType.SIDEBAR_CHILDREN -> PageLayoutSlotType.SIDEBAR_CHILDREN
    ApiPageLayoutSlotType.NUMBERS_SECTION -> PageLayoutSlotType.NUMBERS_SECTION
    ApiPageLayoutSlotType.CHARTS_SECTION -> PageLayoutSlotType.CHARTS_SECTION
    ApiPageLayoutSlotType.VISUALIZATIONS_SECTION -> PageLayoutSlotType.VISUALIZATIONS_SECTION
    // UNKNOWN maps only to UNKNOWN; no other API value is folded into it here.
    ApiPageLayoutSlotType.UNKNOWN -> PageLayoutSlotType.UNKNOWN
  }
}
