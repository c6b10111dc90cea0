/*
 * Declares a beacon event for the already-logged-in desktop login case of a short desktop
 * transition link; it reports the token it was built with.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class SignupShortDesktopTransitionLinkDesktopLoginAlreadyLoggedInBeaconEvent(
  val shortDesktopTransitionToken: String,
) : BeaconEventProperties {
  override val canonicalEventName: String =
    "signup.shortDesktopTransitionLink.desktopLogin.alreadyLoggedIn"

  /**
   * The key is the same literal as the property name, so renaming the property leaves the reported
   * key unchanged.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "shortDesktopTransitionToken" to shortDesktopTransitionToken,
  )
}
