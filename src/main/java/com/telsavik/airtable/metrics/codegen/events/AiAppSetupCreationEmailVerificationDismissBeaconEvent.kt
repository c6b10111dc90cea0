/*
 * Describes the email-verification dismiss event as a fixed name plus a property map, leaving out
 * optional entries that are null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiAppSetupCreationEmailVerificationDismissBeaconEvent(
  val rootSessionId: String?,
  val origin: String,
) : BeaconEventProperties {
  /**
   * Keys here must match toMap's keys exactly, or a null value stays in the map.
   */
  override val optionalFields: List<String> = listOf("rootSessionId")

  override val canonicalEventName: String =
    "ai.appSetup.creation.emailVerification.dismiss"

  override fun toMap(): Map<String, Any?> =
    mapOf(
      "rootSessionId" to rootSessionId,
      "origin" to origin,
    ).filterNot { (key, value) -> value == null && key in optionalFields }
}
