/*
 * Wraps the single block slug of a block.publisher.supportWebsite.open event and reports it as a
 * one-entry map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class BlockPublisherSupportWebsiteOpenBeaconEvent(
  public val blockSlug: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "block.publisher.supportWebsite.open"

  override fun toMap(): Map<String, Any> = mapOf(
    "blockSlug" to blockSlug,
  )
}
