/*
 * Carries customer and payment method ids plus a source for a payment method update event.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class WorkspacePaymentMethodUpdateBeaconEvent(
  val stripeCustomerId: String,
  val stripePaymentMethodId: String,
  val source: String,
) : BeaconEventProperties {
  /**
   * Unlike the events with optional fields, this map is returned unfiltered and always has exactly
   * three entries.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "stripeCustomerId" to stripeCustomerId,
    "stripePaymentMethodId" to stripePaymentMethodId,
    "source" to source,
  )

  override val canonicalEventName: String = "workspace.paymentMethod.update"
}
