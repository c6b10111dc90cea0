/*
 * Carries table id, view id, a SortConfig and the isFromSelf flag; value equality includes the
 * flag.
 */
package com.telsavik.airtable.event

import com.telsavik.airtable.model.api.SortConfig

data class TableViewConfigSortChangedEvent(
  val tableId: String,
  val viewId: String,
  val sortConfig: SortConfig,
  val isFromSelf: Boolean,
)
