/*
 * Marks an automations click as a beacon event that carries only its fixed name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class AutomationsClickBeaconEvent() : BeaconEventProperties {
  override val canonicalEventName: String = "automations.click"
}
