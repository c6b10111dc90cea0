/*
 * Immutable value holding a table's id and name, compared by both fields.
 */
package com.telsavik.airtable.event

data class ApplicationAutoCreatedTableDataLoadedEvent(
  val tableId: String,
  val tableName: String,
)
