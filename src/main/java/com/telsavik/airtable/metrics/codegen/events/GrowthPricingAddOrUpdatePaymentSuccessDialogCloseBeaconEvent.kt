/*
 * Holds the properties for closing the payment success dialog and exposes them under one fixed
 * canonical name through the BeaconEventProperties contract.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthPricingAddOrUpdatePaymentSuccessDialogCloseBeaconEvent(
  public val workspaceId: String,
  public val isUpdatingPayment: Boolean,
) : BeaconEventProperties {
  public override val canonicalEventName: String = "growth.pricing.addOrUpdatePaymentSuccessDialog.close"

  /**
   * Both values are non-nullable, so the map always holds exactly two entries.
   */
  public override fun toMap(): Map<String, Any?> = mapOf(
    "workspaceId" to workspaceId,
    "isUpdatingPayment" to isUpdatingPayment,
  )

}
