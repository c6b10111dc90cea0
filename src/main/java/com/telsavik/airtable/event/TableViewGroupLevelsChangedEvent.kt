/*
 * Names only the table and view; it carries no group level data itself.
 */
package com.telsavik.airtable.event

data class TableViewGroupLevelsChangedEvent(
  val tableId: String,
  val viewId: String,
)
