/*
 * Describes the card deletion event, reporting the customer and card identifiers under keys named
 * after the fields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Trigger: When a card is deleted.
 */
data class WorkspaceCreditCardDeleteBeaconEvent(
  val stripeCustomerId: String,
  val stripeCardId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "workspace.creditCard.delete"

  override fun toMap(): Map<String, Any> {
    // Unlike the add event, this map has no source key.
    return mapOf(
      "stripeCustomerId" to stripeCustomerId,
      "stripeCardId" to stripeCardId,
    )
  }
}
