package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Triggered when the AI app setup application banner is dismissed
 */
class AiAppSetupApplicationBannerDismissBeaconEvent : BeaconEventProperties {
  /**
   * This event has no fields of its own, so only this canonical name identifies it.
   */
  override val canonicalEventName = "ai.appSetup.application.banner.dismiss"

}
