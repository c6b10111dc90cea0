/*
 * Carries the customer and payment method ids for a payment method removal event.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class WorkspacePaymentMethodRemoveBeaconEvent(
  val stripeCustomerId: String,
  val stripePaymentMethodId: String,
) : BeaconEventProperties {
  /**
   * Both properties are non-nullable and this class declares no optionalFields, so nothing is
   * filtered.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "stripeCustomerId" to stripeCustomerId,
    "stripePaymentMethodId" to stripePaymentMethodId,
  )

  override val canonicalEventName: String = "workspace.paymentMethod.remove"
}
