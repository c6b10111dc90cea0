/*
 * Holds a beacon event with a Stripe customer id and a source string, under a fixed dotted event
 * name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class EnterpriseCreditCardAddBeaconEvent(
  public val stripeCustomerId: String,
  public val source: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "enterprise.creditCard.add"

  /**
   * Both entries are always present.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "stripeCustomerId" to stripeCustomerId,
    "source" to source,
  )
}
