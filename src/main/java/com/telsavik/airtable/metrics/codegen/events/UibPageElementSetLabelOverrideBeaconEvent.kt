/*
 * Holds the three properties of the uib.page.element.setLabelOverride beacon event and returns
 * them as a map keyed by property name, with every key always present.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class UibPageElementSetLabelOverrideBeaconEvent(
  val elementId: String,
  val elementType: String,
  val source: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "uib.page.element.setLabelOverride"

  override fun toMap(): Map<String, Any?> = mapOf(
    "elementId" to elementId,
    "elementType" to elementType,
    "source" to source,
  )
}
