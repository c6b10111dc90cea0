package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * The user was blocked from making a new Slack subscription for an enterprise account.
 *
 *
 * Generated from: growth.integration.slack.blockCreationForEnterpriseAccount
 */
public data class GrowthIntegrationSlackBlockCreationForEnterpriseAccountBeaconEvent(
  /**
   * The ID of the SlackIntegration record.
   *
   */
  public val slackIntegrationId: String,
) : BeaconEventProperties {
  /**
   * The canonical event name for this event.
   */
  override val canonicalEventName: String = "growth.integration.slack.blockCreationForEnterpriseAccount"

  /**
   * Converts this event properties to a map for storage.
   */
  override fun toMap(): Map<String, Any> =
      mapOf(
        "slackIntegrationId" to slackIntegrationId,
      )
}
