package com.telsavik.airtable.model.lib.attachments

/**
 * Utility class to hold the values necessary for uniquely identifying a cell.
 */
public data class CellContext(
  val applicationId: String,
  val tableId: String,
  val rowId: String,
  val columnId: String
)
