/*
 * Takes no arguments and overrides only canonicalEventName, leaving toMap to the interface
 * default.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class HomescreenApplicationEmptyCreateClickBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "homescreen.application.empty.create.click"
}
