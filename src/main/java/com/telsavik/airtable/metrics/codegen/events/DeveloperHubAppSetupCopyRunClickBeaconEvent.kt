/*
 * Holds a block id and a target surface type, and returns both as a two-entry map with a constant
 * event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Properties for developerHub.appSetup.copyRun.click
 */
public data class DeveloperHubAppSetupCopyRunClickBeaconEvent(
  val blockId: String,
  val targetSurfaceType: String
) : BeaconEventProperties {
  override val canonicalEventName: String = "developerHub.appSetup.copyRun.click"

  /**
   * Map order follows the listing, blockId first and then targetSurfaceType.
   */
  override fun toMap(): Map<String, Any> = mapOf(
      "blockId" to blockId,
      "targetSurfaceType" to targetSurfaceType
  )
}
