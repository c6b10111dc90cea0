/*
 * Records a shown prompt with three required identifiers and three nullable Slack details,
 * building a map in which unset details are dropped rather than sent as null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class GrowthIntegrationSlackInviteLinkCreationShowPromptBeaconEvent(
  val userId: String,
  val externalAccountId: String,
  val sharedUrl: String,
  val unfurlId: String?,
  val messageTs: String?,
  val channel: String?,
) : BeaconEventProperties {
  /**
   * Names must equal the toMap keys; a missing or misspelled name keeps that key with a null
   * value.
   */
  override val optionalFields: List<String> = listOf("unfurlId", "messageTs", "channel")

  override val canonicalEventName: String = "growth.integration.slack.inviteLinkCreation.showPrompt"

  // Optional fields without a value are left out of the map.
  override fun toMap(): Map<String, Any?> = mapOf(
    "userId" to userId,
    "externalAccountId" to externalAccountId,
    "sharedUrl" to sharedUrl,
    "unfurlId" to unfurlId,
    "messageTs" to messageTs,
    "channel" to channel,
  ).filterNot { (key, value) -> value == null && key in optionalFields }
}
