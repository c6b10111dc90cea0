package com.telsavik.airtable.model.lib.interfaces.constrainedlayout

/**
 * UNKNOWN is the catch-all value; the mapper sends the API UNKNOWN to it.
 */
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
