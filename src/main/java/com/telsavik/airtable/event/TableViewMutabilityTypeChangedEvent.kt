/*
 * Names only the table and view; the mutability type itself is not carried.
 */
package com.telsavik.airtable.event

data class TableViewMutabilityTypeChangedEvent(
  val tableId: String,
  val viewId: String,
)
