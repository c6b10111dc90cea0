/*
 * Defines a beacon event that carries only its fixed canonical name and declares no properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event `application.undestroy`
 */
public class ApplicationUndestroyBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "application.undestroy"
}
