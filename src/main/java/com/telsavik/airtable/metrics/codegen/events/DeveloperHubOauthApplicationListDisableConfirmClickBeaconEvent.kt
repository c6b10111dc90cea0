/*
 * Records a confirm click on disabling one listed OAuth application, carrying only that
 * application's id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event: "developerHub.oauthApplication.list.disable.confirm.click"
 */
data class DeveloperHubOauthApplicationListDisableConfirmClickBeaconEvent(
  val oauthApplicationId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "developerHub.oauthApplication.list.disable.confirm.click"

  /**
   * Renaming the Kotlin property leaves this key string unchanged, so the two can drift apart.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "oauthApplicationId" to oauthApplicationId,
  )
}
