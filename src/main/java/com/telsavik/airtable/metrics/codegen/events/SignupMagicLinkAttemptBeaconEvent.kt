/*
 * Declares a beacon event with the fixed name signup.magicLink.attempt; it carries no fields and
 * keeps the inherited toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class SignupMagicLinkAttemptBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "signup.magicLink.attempt"
}
