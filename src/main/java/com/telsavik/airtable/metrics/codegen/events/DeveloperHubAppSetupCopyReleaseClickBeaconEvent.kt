/*
 * Wraps a single block id and returns it as a one-entry map under a constant event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Properties for developerHub.appSetup.copyRelease.click
 */
public data class DeveloperHubAppSetupCopyReleaseClickBeaconEvent(
  val blockId: String
) : BeaconEventProperties {
  override val canonicalEventName: String = "developerHub.appSetup.copyRelease.click"

  /**
   * Always holds exactly one entry, keyed "blockId".
   */
  override fun toMap(): Map<String, Any> = mapOf(
      "blockId" to blockId
  )
}
