/*
 * Pairs a table's id and name with its view sections, kept in list order.
 */
package com.telsavik.airtable.model.lib.applicationia

data class TableMetadata(
  val tableId: String,
  val name: String,
  val sections: List<ViewSectionMetadata>,
)
