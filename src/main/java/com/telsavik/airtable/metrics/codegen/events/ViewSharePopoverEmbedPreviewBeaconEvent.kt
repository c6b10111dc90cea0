/*
 * Exposes a single required viewType as beacon properties under a fixed event name; toMap returns
 * it as the only map entry, which is always present.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * generated beacon wrapper for view.share.popover.embed.preview
 */
public data class ViewSharePopoverEmbedPreviewBeaconEvent(
  val viewType: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "view.share.popover.embed.preview"

  override fun toMap(): Map<String, Any?> =
    mapOf("viewType" to viewType)
}
