/*
 * Declares the signup.magicLink.sent beacon event, which reports the email passed to the
 * constructor.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class SignupMagicLinkSentBeaconEvent(
  val email: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "signup.magicLink.sent"
  /**
   * Returns exactly one entry, so any field added to the constructor is only reported once it is
   * also listed here.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "email" to email,
  )
}
