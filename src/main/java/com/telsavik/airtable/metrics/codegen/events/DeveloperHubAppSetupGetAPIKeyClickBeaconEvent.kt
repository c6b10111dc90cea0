/*
 * Carries one block id and returns it as a single-entry map, labelled by a constant event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Properties for developerHub.appSetup.getAPIKey.click
 */
public data class DeveloperHubAppSetupGetAPIKeyClickBeaconEvent(
  val blockId: String
) : BeaconEventProperties {
  /**
   * Same value for every instance, whatever blockId holds.
   */
  override val canonicalEventName: String = "developerHub.appSetup.getAPIKey.click"

  override fun toMap(): Map<String, Any> = mapOf(
      "blockId" to blockId
  )
}
