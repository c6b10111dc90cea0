/*
 * Pairs a table id with a sync status kept as a plain string, compared by value.
 */
package com.telsavik.airtable.event

data class TableActiveViewExternalSyncEvent(
  val tableId: String,
  val syncStatus: String,
)
