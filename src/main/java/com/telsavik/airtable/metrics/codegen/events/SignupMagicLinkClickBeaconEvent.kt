/*
 * Declares the signup.magicLink.click beacon event, whose only property is an email address.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class SignupMagicLinkClickBeaconEvent(
  val email: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "signup.magicLink.click"
  /**
   * Builds a new one-entry map on each call, keyed by the literal "email", so renaming the field
   * does not change the key.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "email" to email,
  )
}
