/*
 * Holds the one slackIntegrationId property of the growth.integration.slack.deleteSubscription
 * event, and toMap returns it as a one-entry map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthIntegrationSlackDeleteSubscriptionBeaconEvent(
    val slackIntegrationId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "growth.integration.slack.deleteSubscription"
    override fun toMap(): Map<String, Any?> {
        return mapOf("slackIntegrationId" to slackIntegrationId)
    }
}
