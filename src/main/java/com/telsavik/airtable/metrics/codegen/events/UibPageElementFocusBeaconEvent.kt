/*
 * Holds the element id and type for the uib.page.element.focus beacon event; toMap returns both
 * under their property names and drops nothing.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

internal data class UibPageElementFocusBeaconEvent(
  val elementId: String,
  val elementType: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "uib.page.element.focus"

  override fun toMap(): Map<String, Any> {
    val allFields = mapOf(
      "elementId" to elementId,
      "elementType" to elementType,
    )
    return allFields
  }
}
