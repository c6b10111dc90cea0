/*
 * Wraps one required string, viewType, as beacon event properties under a fixed event name, and
 * toMap turns it into a one-entry map keyed viewType.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * generated beacon wrapper for view.share.popover.createFormView
 */
public data class ViewSharePopoverCreateFormViewBeaconEvent(
  val viewType: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "view.share.popover.createFormView"

  override fun toMap(): Map<String, Any?> =
    mapOf("viewType" to viewType)
}
