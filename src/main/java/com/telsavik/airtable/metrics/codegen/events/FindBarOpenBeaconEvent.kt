/*
 * Records a find bar opening with its origin and view; toMap keys reuse the property names,
 * including originOfFindBarOpen.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class FindBarOpenBeaconEvent(
  val originOfFindBarOpen: String,
  val view: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "findBar.open"

  override fun toMap(): Map<String, Any?> = mapOf(
    "originOfFindBarOpen" to originOfFindBarOpen,
    "view" to view,
  )
}
