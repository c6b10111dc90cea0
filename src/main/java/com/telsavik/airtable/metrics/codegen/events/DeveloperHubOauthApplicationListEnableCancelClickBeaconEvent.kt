/*
 * Records a cancel click on enabling one listed OAuth application, carrying only its id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event: "developerHub.oauthApplication.list.enable.cancel.click"
 */
data class DeveloperHubOauthApplicationListEnableCancelClickBeaconEvent(
  val oauthApplicationId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "developerHub.oauthApplication.list.enable.cancel.click"

  /**
   * The id goes into the map as given, with no validation or trimming.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "oauthApplicationId" to oauthApplicationId,
  )
}
