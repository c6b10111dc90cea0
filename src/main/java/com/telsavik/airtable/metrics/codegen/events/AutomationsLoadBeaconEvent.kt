/*
 * Represents an automations load event with no fields beyond its fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class AutomationsLoadBeaconEvent() : BeaconEventProperties {
  override val canonicalEventName: String = "automations.load"
}
