/*
 * Bundles three identifiers for a no-thanks answer and maps them to keys named after the
 * properties, under a fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class GrowthIntegrationSlackInviteLinkCreationNoThanksBeaconEvent(
  val userId: String,
  val externalAccountId: String,
  val sharedUrl: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "growth.integration.slack.inviteLinkCreation.noThanks"

  /**
   * Renaming a property does not rename its key here.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "userId" to userId,
    "externalAccountId" to externalAccountId,
    "sharedUrl" to sharedUrl,
  )
}
