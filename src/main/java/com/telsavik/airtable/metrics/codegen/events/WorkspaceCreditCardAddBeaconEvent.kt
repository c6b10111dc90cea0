/*
 * Describes the event for adding a card and exposes its three identifiers as a property map keyed
 * by field name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Trigger: When a new card is added.
 */
data class WorkspaceCreditCardAddBeaconEvent(
  val stripeCustomerId: String,
  val stripeCardId: String,
  val source: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "workspace.creditCard.add"

  override fun toMap(): Map<String, Any> {
    // Each map key is spelled the same as the property it reads.
    return mapOf(
      "stripeCustomerId" to stripeCustomerId,
      "stripeCardId" to stripeCardId,
      "source" to source
    )
  }
}
