package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fired when a user clicks on Get started button, opening the modal with the list of apps for getting started.
 */
public class UibHomeScreenBannerGetStartedClickBeaconEvent : BeaconEventProperties {
  /**
   * No properties are declared here, so only this name marks the Get started button click.
   */
  override val canonicalEventName: String = "uib.homeScreenBanner.getStarted.click"
}
