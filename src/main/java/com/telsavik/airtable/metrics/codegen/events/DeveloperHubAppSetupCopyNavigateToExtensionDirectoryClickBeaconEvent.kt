/*
 * Holds a block id and a target surface type, and exposes them as a map under a fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Properties for developerHub.appSetup.copyNavigateToExtensionDirectory.click
 */
public data class DeveloperHubAppSetupCopyNavigateToExtensionDirectoryClickBeaconEvent(
  val blockId: String,
  val targetSurfaceType: String
) : BeaconEventProperties {
  override val canonicalEventName: String = "developerHub.appSetup.copyNavigateToExtensionDirectory.click"

  /**
   * Keys match the property names, and a new map is built on each call.
   */
  override fun toMap(): Map<String, Any> = mapOf(
      "blockId" to blockId,
      "targetSurfaceType" to targetSurfaceType
  )
}
