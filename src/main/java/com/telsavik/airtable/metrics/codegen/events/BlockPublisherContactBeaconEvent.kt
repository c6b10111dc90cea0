/*
 * Records the block slug and origin for one block.publisher.contact event.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class BlockPublisherContactBeaconEvent(
  public val blockSlug: String,
  public val origin: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "block.publisher.contact"

  /**
   * mapOf keeps insertion order, so the keys come out as blockSlug then origin.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "blockSlug" to blockSlug,
    "origin" to origin,
  )
}
