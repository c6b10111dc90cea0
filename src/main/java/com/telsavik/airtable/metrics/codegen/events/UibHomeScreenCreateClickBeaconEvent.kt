package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * The event logged when the user click "create" on an app in the first section of the home screen.
 */
public class UibHomeScreenCreateClickBeaconEvent : BeaconEventProperties {
  /**
   * No properties are declared here, so this name alone marks the create click.
   */
  override val canonicalEventName: String = "uib.homeScreen.create.click"
}
