package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Sort change event for an end user control; columnId is null when no column applies.
 */
data class UibEndUserControlsSortChangeBeaconEvent(
  /** Element id of the element that the control is on */
  val elementId: String,
  val visualizationElementType: String,
  val columnId: String?,
  val pageContext: String,
) : BeaconEventProperties {
  /**
   * Only keys listed here are dropped when null; a null value under any other key would stay in
   * the map.
   */
  override val optionalFields: List<String> = listOf("columnId")

  override val canonicalEventName: String = "uib.endUserControls.sortChange"

  // Optional fields are left out when they have no value
  override fun toMap(): Map<String, Any?> = mapOf(
    "elementId" to elementId,
    "visualizationElementType" to visualizationElementType,
    "columnId" to columnId,
    "pageContext" to pageContext,
  ).filterNot { (key, value) -> value == null && optionalFields.contains(key) }
}
