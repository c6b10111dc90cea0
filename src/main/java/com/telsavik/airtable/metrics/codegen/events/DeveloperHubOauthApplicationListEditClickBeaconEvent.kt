/*
 * Records an edit click for one OAuth application in the list, identified by its id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event: "developerHub.oauthApplication.list.edit.click"
 */
data class DeveloperHubOauthApplicationListEditClickBeaconEvent(
  val oauthApplicationId: String,
) : BeaconEventProperties {
  /**
   * This is a constant string, the same for every instance whatever the id.
   */
  override val canonicalEventName: String = "developerHub.oauthApplication.list.edit.click"

  override fun toMap(): Map<String, Any> = mapOf(
    "oauthApplicationId" to oauthApplicationId,
  )
}
