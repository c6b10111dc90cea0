/*
 * Holds the block slug for one blocksGallery.detail.clickUpgrade event; equality and copy cover
 * only blockSlug, because canonicalEventName is declared in the class body.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class BlocksGalleryDetailClickUpgradeBeaconEvent(
  public val blockSlug: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "blocksGallery.detail.clickUpgrade"

  override fun toMap(): Map<String, Any> = mapOf(
    "blockSlug" to blockSlug,
  )
}
