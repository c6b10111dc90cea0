/*
 * Defines the sign-in page open event, with three nullable columns. toMap turns them into a map
 * that leaves out absent values.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fired when a user opens the sign in (login) page.
 *
 * - Columns: isReauthenticatingForHighSecurityMode (optional), wasEmailJustVerified (optional), authErrorMessages (optional)
 *
 */
data class SigninOpenBeaconEvent(
  val isReauthenticatingForHighSecurityMode: Boolean?,
  val wasEmailJustVerified: Boolean?,
  val authErrorMessages: String?,
) : BeaconEventProperties {
  override val optionalFields: List<String> = listOf("isReauthenticatingForHighSecurityMode", "wasEmailJustVerified", "authErrorMessages")
  override val canonicalEventName: String = "signin.open"

  /**
   * The filter tests only the first column name. That name is listed in optionalFields, so every
   * null value is dropped. For example, (true, null, null) gives
   * {isReauthenticatingForHighSecurityMode=true}.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "isReauthenticatingForHighSecurityMode" to isReauthenticatingForHighSecurityMode,
    "wasEmailJustVerified" to wasEmailJustVerified,
    "authErrorMessages" to authErrorMessages,
  ).filterValues { it != null || "isReauthenticatingForHighSecurityMode" !in optionalFields }
}
