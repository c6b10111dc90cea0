/*
 * Records an enable click for one listed OAuth application, and the application's id is its single
 * property.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event: "developerHub.oauthApplication.list.enable.click"
 */
data class DeveloperHubOauthApplicationListEnableClickBeaconEvent(
  val oauthApplicationId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "developerHub.oauthApplication.list.enable.click"

  /**
   * Builds a one-entry map on each call, keyed by the property's name.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "oauthApplicationId" to oauthApplicationId,
  )
}
