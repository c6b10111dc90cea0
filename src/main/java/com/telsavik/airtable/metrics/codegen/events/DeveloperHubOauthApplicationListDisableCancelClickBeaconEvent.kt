/*
 * Records a cancel click on disabling one OAuth application in the list, identified by its id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event: "developerHub.oauthApplication.list.disable.cancel.click"
 */
data class DeveloperHubOauthApplicationListDisableCancelClickBeaconEvent(
  val oauthApplicationId: String,
) : BeaconEventProperties {
  /**
   * This name is declared in the body, so it is left out of the data class's equals, hashCode and
   * copy.
   */
  override val canonicalEventName: String = "developerHub.oauthApplication.list.disable.cancel.click"

  override fun toMap(): Map<String, Any> = mapOf(
    "oauthApplicationId" to oauthApplicationId,
  )
}
