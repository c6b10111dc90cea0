/*
 * Records a disable click for one listed OAuth application, so two events are equal exactly when
 * their oauthApplicationId values match.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event: "developerHub.oauthApplication.list.disable.click"
 */
data class DeveloperHubOauthApplicationListDisableClickBeaconEvent(
  val oauthApplicationId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "developerHub.oauthApplication.list.disable.click"

  /**
   * Returns a single entry whose key is the property's name.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "oauthApplicationId" to oauthApplicationId,
  )
}
