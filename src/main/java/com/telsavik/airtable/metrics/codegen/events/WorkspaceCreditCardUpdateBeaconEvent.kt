package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Trigger: When a card is used to update the payment method.
 */
data class WorkspaceCreditCardUpdateBeaconEvent(
  val stripeCustomerId: String,
  val stripeCardId: String,
  val source: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "workspace.creditCard.update"

  /**
   * This builds the same three keys as the card add event. Only canonicalEventName tells the two
   * apart.
   */
  override fun toMap(): Map<String, Any> {
    return mapOf(
      "stripeCustomerId" to stripeCustomerId,
      "stripeCardId" to stripeCardId,
      "source" to source,
    )
  }
}
