/*
 * Holds the properties of a payment dialog close event and turns them into a map keyed by field
 * name, paired with its event name; toMap relies on optionalFields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fired when a user closes the add/update payment dialog
 */
data class GrowthPricingAddOrUpdatePaymentDialogCloseBeaconEvent(
  val workspaceId: String,
  val isUpdatingPayment: Boolean,
  val isShownOnOpen: Boolean,
  val totalUnpaidBalanceInCents: Long?
) : BeaconEventProperties {
  override fun toMap(): Map<String, Any?> {
    val allFields = mapOf("workspaceId" to this.workspaceId, "isUpdatingPayment" to this.isUpdatingPayment, "isShownOnOpen" to this.isShownOnOpen, "totalUnpaidBalanceInCents" to this.totalUnpaidBalanceInCents)
    // A null totalUnpaidBalanceInCents is dropped, so the map has three keys; a set balance such
    // as 1250 stays as a fourth.
    return allFields.filter { (k, v) -> v != null || k !in this.optionalFields }
  }

  override val optionalFields: List<String> = listOf("totalUnpaidBalanceInCents")

  override val canonicalEventName: String = "growth.pricing.addOrUpdatePaymentDialog.close"

}
