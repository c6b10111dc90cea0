/*
 * Holds a beacon event with an enterprise account id and an originating user id, under a fixed
 * dotted event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class EnterpriseAiRestrictionPolicyUpdateBeaconEvent(
  public val enterpriseAccountId: String,
  public val originatingUserId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String =
    "enterprise.aiRestrictionPolicy.update"

  /**
   * The map always has exactly these two entries.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "enterpriseAccountId" to enterpriseAccountId,
    "originatingUserId" to originatingUserId,
  )
}
