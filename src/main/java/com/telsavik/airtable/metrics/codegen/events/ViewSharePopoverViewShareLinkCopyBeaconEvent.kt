/*
 * Describes the beacon event for copying the view share link, carrying only the view type.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User copies the view share link
 */
public data class ViewSharePopoverViewShareLinkCopyBeaconEvent(
  public val viewType: String,
) : BeaconEventProperties {
  public override val canonicalEventName: String = "view.share.popover.viewShareLink.copy"

  /**
   * The single field is non-null, so nothing is filtered out of the map.
   */
  public override fun toMap(): Map<String, Any> = mapOf(
    "viewType" to viewType,
  )
}
