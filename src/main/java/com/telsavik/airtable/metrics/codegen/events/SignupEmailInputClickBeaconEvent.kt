package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fired when a user clicks on the email input field during signup.
 *
 * - Columns: source (required)
 *
 */
data class SignupEmailInputClickBeaconEvent(
  val source: String,
) : BeaconEventProperties {
  /**
   * source is required and non-null, so toMap always sends it.
   */
  override val canonicalEventName: String = "signup.emailInput.click"

  override fun toMap(): Map<String, Any> = mapOf(
    "source" to source,
  )
}
