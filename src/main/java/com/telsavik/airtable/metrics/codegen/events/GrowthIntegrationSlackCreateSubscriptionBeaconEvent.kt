package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * A new Slack subscription was created.
 *
 *
 * Generated from: growth.integration.slack.createSubscription
 */
public data class GrowthIntegrationSlackCreateSubscriptionBeaconEvent(
  /**
   * The ID of the SlackIntegration record.
   *
   */
  public val slackIntegrationId: String,
) : BeaconEventProperties {
  /**
   * The canonical event name for this event.
   */
  override val canonicalEventName: String = "growth.integration.slack.createSubscription"

  /**
   * Converts this event properties to a map for storage.
   */
  override fun toMap(): Map<String, Any> =
      mapOf(
        "slackIntegrationId" to slackIntegrationId,
      )
}
