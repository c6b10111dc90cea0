/*
 * Holds a beacon event with an enterprise account id plus Stripe customer and card ids, under a
 * fixed dotted event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class EnterpriseCreditCardDeleteBeaconEvent(
  public val enterpriseAccountId: String,
  public val stripeCustomerId: String,
  public val stripeCardId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String =
    "enterprise.creditCard.delete"

  /**
   * No field is optional, so the map always has three entries.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "enterpriseAccountId" to enterpriseAccountId,
    "stripeCustomerId" to stripeCustomerId,
    "stripeCardId" to stripeCardId,
  )
}
