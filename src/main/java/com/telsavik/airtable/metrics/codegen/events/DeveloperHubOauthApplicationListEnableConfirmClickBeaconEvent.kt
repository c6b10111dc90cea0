/*
 * Records a confirm click on enabling one listed OAuth application, carrying that application's
 * id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event: "developerHub.oauthApplication.list.enable.confirm.click"
 */
data class DeveloperHubOauthApplicationListEnableConfirmClickBeaconEvent(
  val oauthApplicationId: String,
) : BeaconEventProperties {
  /**
   * This name sits in the body, so equality and copy consider only oauthApplicationId.
   */
  override val canonicalEventName: String = "developerHub.oauthApplication.list.enable.confirm.click"

  override fun toMap(): Map<String, Any> = mapOf(
    "oauthApplicationId" to oauthApplicationId,
  )
}
