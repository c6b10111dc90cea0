/*
 * Declares a field-less beacon event with the fixed name signup.namePassword.click; it inherits
 * toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class SignupNamePasswordClickBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "signup.namePassword.click"
}
