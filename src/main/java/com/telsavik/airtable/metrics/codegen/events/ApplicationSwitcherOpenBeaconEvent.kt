/*
 * Defines a beacon event with a fixed name and no fields of its own.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event `applicationSwitcher.open`
 */
public class ApplicationSwitcherOpenBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "applicationSwitcher.open"
}
