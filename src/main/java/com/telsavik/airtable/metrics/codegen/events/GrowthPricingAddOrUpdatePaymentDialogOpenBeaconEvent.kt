/*
 * Holds the properties of a payment dialog open event and renders them as a field-name map; its
 * fields match the close and contact-support events, and only the event name differs.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fired when the user opens the dialog to add or update their payment method
 */
data class GrowthPricingAddOrUpdatePaymentDialogOpenBeaconEvent(
  val workspaceId: String,
  val isUpdatingPayment: Boolean,
  val isShownOnOpen: Boolean,
  val totalUnpaidBalanceInCents: Long?
) : BeaconEventProperties {
  override fun toMap(): Map<String, Any?> {
    val allFields = mapOf("workspaceId" to this.workspaceId, "isUpdatingPayment" to this.isUpdatingPayment, "isShownOnOpen" to this.isShownOnOpen, "totalUnpaidBalanceInCents" to this.totalUnpaidBalanceInCents)
    // With totalUnpaidBalanceInCents null, the result holds workspaceId and the two flags only.
    return allFields.filter { (k, v) -> v != null || k !in this.optionalFields }
  }

  override val optionalFields: List<String> = listOf("totalUnpaidBalanceInCents")

  override val canonicalEventName: String = "growth.pricing.addOrUpdatePaymentDialog.open"

}
