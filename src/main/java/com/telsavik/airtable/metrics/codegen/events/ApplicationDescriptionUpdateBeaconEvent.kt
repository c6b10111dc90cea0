/*
 * Beacon event for an application description update; it takes no properties, so only its
 * canonical name identifies it.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Update the application description
 *
 */
public class ApplicationDescriptionUpdateBeaconEvent() : BeaconEventProperties {
  override val canonicalEventName: String = "application.description.update"
}
