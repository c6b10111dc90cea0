/*
 * Describes a confirmed destroy click on one OAuth application in the list, carrying that
 * application's id as its only property.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event: "developerHub.oauthApplication.list.destroy.confirm.click"
 */
data class DeveloperHubOauthApplicationListDestroyConfirmClickBeaconEvent(
  val oauthApplicationId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "developerHub.oauthApplication.list.destroy.confirm.click"

  /**
   * Builds a one-entry map on each call, keyed by the property's name.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "oauthApplicationId" to oauthApplicationId,
  )
}
