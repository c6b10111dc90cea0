/*
 * Holds the element ID and type for the uib.page.element.stateChange beacon event and returns both
 * as a two-entry map keyed by property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class UibPageElementStateChangeBeaconEvent(
  val elementId: String,
  val elementType: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "uib.page.element.stateChange"

  override fun toMap(): Map<String, Any?> = mapOf(
    "elementId" to elementId,
    "elementType" to elementType,
  )
}
