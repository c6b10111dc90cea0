/*
 * Records one beacon event with two Boolean flags and a nullable color mode. Its property map
 * leaves out a null color mode instead of sending a null value.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/** block_installation_matrix_load */
data class BlockInstallationMatrixLoadBeaconEvent(
  val excludeEmptyRows: Boolean,
  val excludeEmptyColumns: Boolean,
  val recordColorMode: String?,
): BeaconEventProperties {
  /**
   * Only recordColorMode can be dropped. For example, a null color mode yields a map holding just
   * the two flags, while the non-null Booleans are always sent.
   */
  override val optionalFields: List<String> = listOf("recordColorMode")
  override val canonicalEventName = "blockInstallation.matrix.load"

  // Optional fields without a value are left out of the map
  override fun toMap(): Map<String, Any?> = mapOf(
      "excludeEmptyRows" to excludeEmptyRows,
    "excludeEmptyColumns" to excludeEmptyColumns,
    "recordColorMode" to recordColorMode,
    ).filterNot { (key, value) -> value == null && optionalFields.contains(key) }
}
