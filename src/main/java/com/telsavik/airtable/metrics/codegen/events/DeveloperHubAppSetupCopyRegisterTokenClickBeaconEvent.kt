/*
 * Pairs a block id with a target surface type and returns both as a map under one fixed event
 * name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Properties for developerHub.appSetup.copyRegisterToken.click
 */
public data class DeveloperHubAppSetupCopyRegisterTokenClickBeaconEvent(
  val blockId: String,
  val targetSurfaceType: String
) : BeaconEventProperties {
  /**
   * Because this is declared in the body, the data-class equals, hashCode and toString ignore it.
   */
  override val canonicalEventName: String = "developerHub.appSetup.copyRegisterToken.click"

  override fun toMap(): Map<String, Any> = mapOf(
      "blockId" to blockId,
      "targetSurfaceType" to targetSurfaceType
  )
}
