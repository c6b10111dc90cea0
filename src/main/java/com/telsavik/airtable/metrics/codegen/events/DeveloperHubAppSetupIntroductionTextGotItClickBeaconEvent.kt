/*
 * Holds only a block id, which it returns as a one-entry map next to a fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Properties for developerHub.appSetup.introductionText.gotIt.click
 */
public data class DeveloperHubAppSetupIntroductionTextGotItClickBeaconEvent(
  val blockId: String
) : BeaconEventProperties {
  override val canonicalEventName: String = "developerHub.appSetup.introductionText.gotIt.click"

  /**
   * Two instances with equal blockId compare equal and give equal maps.
   */
  override fun toMap(): Map<String, Any> = mapOf(
      "blockId" to blockId
  )
}
