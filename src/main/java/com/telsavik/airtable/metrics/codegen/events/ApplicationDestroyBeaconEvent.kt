/*
 * Beacon event for destroying an application; it has no constructor parameters, so only its
 * canonical name distinguishes it.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Destroy an Application.
 *
 */
public class ApplicationDestroyBeaconEvent() : BeaconEventProperties {
  override val canonicalEventName: String = "application.destroy"
}
