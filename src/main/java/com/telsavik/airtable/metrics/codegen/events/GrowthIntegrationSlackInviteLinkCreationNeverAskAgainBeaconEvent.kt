/*
 * Holds the user, account and shared URL for one event and exposes them as a map under a fixed
 * name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class GrowthIntegrationSlackInviteLinkCreationNeverAskAgainBeaconEvent(
  val userId: String,
  val externalAccountId: String,
  val sharedUrl: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "growth.integration.slack.inviteLinkCreation.neverAskAgain"

  /**
   * Every property is non-null, so the map always holds these three keys.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "userId" to userId,
    "externalAccountId" to externalAccountId,
    "sharedUrl" to sharedUrl,
  )
}
