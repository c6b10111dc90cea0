/*
 * Pairs a block id with an application id and exposes both as a two-entry map under a fixed event
 * name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Properties for developerHub.appSetup.startDevelopment.click
 */
public data class DeveloperHubAppSetupStartDevelopmentClickBeaconEvent(
  val blockId: String,
  val applicationId: String
) : BeaconEventProperties {
  override val canonicalEventName: String = "developerHub.appSetup.startDevelopment.click"

  /**
   * Keys are the property names exactly as written.
   */
  override fun toMap(): Map<String, Any> = mapOf(
      "blockId" to blockId,
      "applicationId" to applicationId
  )
}
