/*
 * Holds the four properties of the uib.page.element.setForeignRowConstraint beacon event and
 * converts them into a map keyed by property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class UibPageElementSetForeignRowConstraintBeaconEvent(
  val elementId: String,
  val elementType: String,
  val prevForeignRowSelectionConstraintType: String?,
  val newForeignRowSelectionConstraintType: String,
) : BeaconEventProperties {
  /**
   * When null, only the keys named here are removed. The other three properties are non-nullable,
   * so they always stay in the map.
   */
  override val optionalFields: List<String> = listOf("prevForeignRowSelectionConstraintType")

  override val canonicalEventName: String = "uib.page.element.setForeignRowConstraint"

  override fun toMap(): Map<String, Any?> {
    val rawMap: MutableMap<String, Any?> = buildMap {
      put("elementId", elementId)
      put("elementType", elementType)
      put("prevForeignRowSelectionConstraintType", prevForeignRowSelectionConstraintType)
      put("newForeignRowSelectionConstraintType", newForeignRowSelectionConstraintType)
    }.toMutableMap()

    // Omit null values for optional fields
    rawMap.entries.removeAll { (key, value) -> value == null && key in optionalFields }

    // For example, a null previous type gives a map with three entries, and a non-null one gives
    // four.
    return rawMap
  }
}
