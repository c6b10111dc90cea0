/*
 * Builds the beacon event for the filter-and-sort update under the table's schema configuration,
 * carrying counts, positions, sort direction and sorted column. Every property is nullable and
 * listed as optional, so toMap reports only the values that are actually set.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TableSchemaConfigurationFilterAndSortUpdateBeaconEvent(
  val numSelectedItems: Long?,
  val numVisibleItems: Long?,
  val nonSensitiveSearchDescription: String?,
  val selectedItemPositionsInVisibleItems: List<Long>?,
  val sortDirection: String?,
  val sortedColumnId: String?,
) : BeaconEventProperties {
  /**
   * The filter keeps a key when its value is non-null or the key is not optional; since all six
   * keys are optional, each null is dropped. For example, only sortDirection "asc" and
   * sortedColumnId "c1" yield a two-entry map.
   */
  override fun toMap(): Map<String, Any?> {
    return mapOf(
      "numSelectedItems" to numSelectedItems,
      "numVisibleItems" to numVisibleItems,
      "nonSensitiveSearchDescription" to nonSensitiveSearchDescription,
      "selectedItemPositionsInVisibleItems" to selectedItemPositionsInVisibleItems,
      "sortDirection" to sortDirection,
      "sortedColumnId" to sortedColumnId,
    ).filter { (key, value) -> value != null || key !in optionalFields }
  }
  override val canonicalEventName: String =
    "table.schemaConfiguration.filterAndSort.update"
  override val optionalFields: List<String> =
    listOf("numSelectedItems", "numVisibleItems", "nonSensitiveSearchDescription", "selectedItemPositionsInVisibleItems", "sortDirection", "sortedColumnId")
}
