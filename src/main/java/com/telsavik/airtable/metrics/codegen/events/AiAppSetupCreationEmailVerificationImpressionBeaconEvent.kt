/*
 * Describes the email-verification impression event, with the same two properties and null
 * handling as the dismiss event.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiAppSetupCreationEmailVerificationImpressionBeaconEvent(
  val rootSessionId: String?,
  val origin: String,
) : BeaconEventProperties {
  override val optionalFields: List<String> = listOf("rootSessionId")

  override val canonicalEventName: String =
    "ai.appSetup.creation.emailVerification.impression"

  /**
   * Example: rootSessionId = null and origin = "web" give {origin=web}, while a non-null
   * rootSessionId is kept.
   */
  override fun toMap(): Map<String, Any?> =
    mapOf(
      "rootSessionId" to rootSessionId,
      "origin" to origin,
    ).filterNot { (key, value) -> value == null && key in optionalFields }
}
