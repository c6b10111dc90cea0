package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fired when a user successfully signs in.
 *
 * - Columns: loginType (required)
 *
 */
data class SigninSuccessBeaconEvent(
  val loginType: String,
) : BeaconEventProperties {
  /**
   * loginType is required, so toMap always carries exactly one entry.
   */
  override val canonicalEventName: String = "signin.success"

  override fun toMap(): Map<String, Any> = mapOf(
    "loginType" to loginType,
  )
}
