/*
 * Holds the properties of a contact-support click in the payment dialog and renders them as a
 * field-name map for the event named below.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fired when a user clicks the contact support button
 */
data class GrowthPricingAddOrUpdatePaymentDialogContactSupportClickBeaconEvent(
  val workspaceId: String,
  val isUpdatingPayment: Boolean,
  val isShownOnOpen: Boolean,
  val totalUnpaidBalanceInCents: Long?
) : BeaconEventProperties {
  override fun toMap(): Map<String, Any?> {
    val allFields = mapOf("workspaceId" to this.workspaceId, "isUpdatingPayment" to this.isUpdatingPayment, "isShownOnOpen" to this.isShownOnOpen, "totalUnpaidBalanceInCents" to this.totalUnpaidBalanceInCents)
    // Only null values of listed optional names are removed; the required fields are non-null
    // types, so they all pass.
    return allFields.filter { (k, v) -> v != null || k !in this.optionalFields }
  }

  override val optionalFields: List<String> = listOf("totalUnpaidBalanceInCents")

  override val canonicalEventName: String = "growth.pricing.addOrUpdatePaymentDialog.contactSupport.click"

}
