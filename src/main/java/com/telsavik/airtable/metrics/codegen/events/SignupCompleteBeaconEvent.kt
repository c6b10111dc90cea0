/*
 * Defines the sign-up completion event, whose optional method toMap includes only when it is set.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fired when a user successfully signs up.
 *
 * - Columns: method (optional)
 *
 */
data class SignupCompleteBeaconEvent(
  val method: String?,
) : BeaconEventProperties {
  override val optionalFields: List<String> = listOf("method")
  override val canonicalEventName: String = "signup.complete"

  /**
   * Because method is listed in optionalFields, null gives an empty map and "email" gives
   * {method=email}.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "method" to method,
  ).filterValues { it != null || "method" !in optionalFields }
}
