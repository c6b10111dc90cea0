/*
 * Builds the beacon payload for a link-selector remove click event, keyed by blockId, with a fixed
 * event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class DeveloperHubAppDistributionLinkSelectorRemoveClickBeaconEvent(
  val blockId: String,
) : BeaconEventProperties {
  override fun toMap(): Map<String, Any?> = mapOf(
    "blockId" to blockId,
  )

  /**
   * The name is a constant that is the same for every instance, whatever blockId holds.
   */
  override val canonicalEventName: String = "developerHub.appDistribution.linkSelector.remove.click"
}
