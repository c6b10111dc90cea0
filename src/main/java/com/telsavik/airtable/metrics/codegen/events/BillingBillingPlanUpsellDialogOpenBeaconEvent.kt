/*
 * Records the upsell dialog opening as a map of its fields under a fixed event name, leaving out
 * dialogVariant when it is null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fired when the billing plan upsell dialog opens.
 *
 * Dimensions: workspaceId, dialogType, dialogVariant (optional), ref, isShowingContactSalesFooter
 */
public data class BillingBillingPlanUpsellDialogOpenBeaconEvent(
  public val workspaceId: String,
  public val dialogType: String,
  public val dialogVariant: String?,
  public val ref: String,
  public val isShowingContactSalesFooter: Boolean,
) : BeaconEventProperties {
  override val optionalFields: List<String> = listOf(
    "dialogVariant",
  )

  override val canonicalEventName: String = "billing.billingPlanUpsellDialog.open"

  public override fun toMap(): Map<String, Any?> {
    val allFields = mapOf(
      "workspaceId" to workspaceId,
      "dialogType" to dialogType,
      "dialogVariant" to dialogVariant,
      "ref" to ref,
      "isShowingContactSalesFooter" to isShowingContactSalesFooter,
    )
    // Only null values are dropped, so isShowingContactSalesFooter stays even when false. With
    // dialogVariant null the result has four entries.
    return allFields.filter { (key, value) -> value != null || key !in optionalFields }
  }
}
