package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fired when a user clicks on a card for application in the "Get started" modal.
 *
 * @param applicationId Id of the application that the user clicked on.
 */
public data class UibHomeScreenBannerGetStartedApplicationOpenBeaconEvent(
  val applicationId: String,
) : BeaconEventProperties {
  /**
   * Dotted event name that the applicationId property below is attached to.
   */
  override val canonicalEventName: String = "uib.homeScreenBanner.getStarted.application.open"

  /**
   * Carries the clicked application's id so opens can be grouped by application.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "applicationId" to applicationId,
  )
}
