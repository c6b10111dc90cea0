package com.telsavik.airtable.metrics.loggers

/**
 * The origin of a column configuration change.
 */
enum class ColumnConfigOrigin(val serializedValue: String) {
  /**
   * serializedValue is the string sent in events, so renaming a constant does not change logged
   * data.
   */
  TABLE("table"),
  TABLE_SCHEMA_PANEL_CONFIGURATION("tableSchemaPanelConfiguration"),
  DETAIL_VIEW("detailView"),
  FORM_DESIGNER("formDesigner"),
}
