/*
 * Records one block-installation creation event as immutable data, exposing a fixed event name and
 * a map of its four string properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthEngagementEmailsEventsCreateBlockInstallationBeaconEvent(
        val workspaceId: String,
        val blockId: String,
        val blockInstallationType: String,
        val blockInstallationId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String =
          "growth.engagementEmails.events.createBlockInstallation"

  /**
   * blockInstallationType goes into the map as given, with no check on its value.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
          "workspaceId" to workspaceId,
          "blockId" to blockId,
          "blockInstallationType" to blockInstallationType,
          "blockInstallationId" to blockInstallationId,
          )
}
