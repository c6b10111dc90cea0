/*
 * Declares a beacon event for a desktop login through a short desktop transition link that failed
 * because it was attempted on mobile.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class SignupShortDesktopTransitionLinkDesktopLoginFailureAttemptedOnMobileBeaconEvent(
  val shortDesktopTransitionToken: String,
) : BeaconEventProperties {
  override val canonicalEventName: String =
    "signup.shortDesktopTransitionLink.desktopLogin.failure.attemptedOnMobile"

  /**
   * Builds a new single-entry map on each call and reports the token unchanged, exactly as it was
   * passed in.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "shortDesktopTransitionToken" to shortDesktopTransitionToken,
  )
}
