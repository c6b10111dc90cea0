/*
 * Holds a required viewType as beacon properties for a fixed event name; toMap returns a one-entry
 * map with that value.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * generated beacon wrapper for view.share.popover.open
 */
public data class ViewSharePopoverOpenBeaconEvent(
  val viewType: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "view.share.popover.open"

  override fun toMap(): Map<String, Any?> =
    mapOf("viewType" to viewType)
}
