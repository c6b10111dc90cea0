/*
 * Describes the beacon event for previewing the view share link; its property map holds one entry,
 * the view type.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User previews the view share link
 */
public data class ViewSharePopoverViewShareLinkPreviewBeaconEvent(
  public val viewType: String,
) : BeaconEventProperties {
  /**
   * This name is the only difference from the copy event.
   */
  public override val canonicalEventName: String = "view.share.popover.viewShareLink.preview"

  public override fun toMap(): Map<String, Any> = mapOf(
    "viewType" to viewType,
  )
}
