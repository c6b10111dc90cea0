/*
 * Holds the properties of the uib.page.element.update beacon event and returns each one in a map
 * under its property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class UibPageElementUpdateBeaconEvent(
  val elementType: String,
  val elementId: String,
  val updatedProperties: List<String>,
) : BeaconEventProperties {
  override val canonicalEventName: String = "uib.page.element.update"

  /**
   * updatedProperties is put into the map as the list object, not joined into a single string.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "elementType" to elementType,
    "elementId" to elementId,
    "updatedProperties" to updatedProperties,
  )
}
