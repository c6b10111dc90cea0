/*
 * Pairs a fixed event name with the selected page's identifier for reporting.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibCreatorPageSelectBeaconEvent(
  val pageId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "uib.creator.page.select"

  /**
   * The map key matches the property name exactly.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "pageId" to pageId,
  )
}
