/*
 * Wraps a block id and returns it as a one-entry map under a constant event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Properties for developerHub.appSetup.pageView
 */
public data class DeveloperHubAppSetupPageViewBeaconEvent(
  val blockId: String
) : BeaconEventProperties {
  override val canonicalEventName: String = "developerHub.appSetup.pageView"

  /**
   * The value is a non-null String.
   */
  override fun toMap(): Map<String, Any> = mapOf(
      "blockId" to blockId
  )
}
