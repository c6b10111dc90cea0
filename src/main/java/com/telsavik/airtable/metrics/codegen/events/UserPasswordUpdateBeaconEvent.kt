/*
 * A password update event with no fields of its own, overriding only the canonical event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class UserPasswordUpdateBeaconEvent() : BeaconEventProperties {
  override val canonicalEventName: String = "user.password.update"
}
