/*
 * Builds the beacon payload for a link-selector click event: a single blockId entry plus a fixed
 * canonical event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class DeveloperHubAppDistributionLinkSelectorClickBeaconEvent(
  val blockId: String,
) : BeaconEventProperties {
  /**
   * blockId is non-null, so this map always holds exactly one entry.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "blockId" to blockId,
  )

  override val canonicalEventName: String = "developerHub.appDistribution.linkSelector.click"
}
