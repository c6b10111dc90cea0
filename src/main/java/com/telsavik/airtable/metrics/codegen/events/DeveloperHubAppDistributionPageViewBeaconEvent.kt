/*
 * Builds the beacon payload for an app distribution page view event: one blockId entry and a fixed
 * name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class DeveloperHubAppDistributionPageViewBeaconEvent(
  val blockId: String,
) : BeaconEventProperties {
  /**
   * A non-null blockId always gives exactly one entry here.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "blockId" to blockId,
  )

  override val canonicalEventName: String = "developerHub.appDistribution.pageView"
}
