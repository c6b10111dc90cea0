package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fired when the "Learn more" link inside the billing plan upsell dialog is clicked.
 *
 * Dimensions: workspaceId, dialogType, dialogVariant (optional), billingPlanId, ref
 */
public data class BillingBillingPlanUpsellDialogLearnMoreLinkClickBeaconEvent(
  public val workspaceId: String,
  public val dialogType: String,
  public val dialogVariant: String?,
  public val billingPlanId: String,
  public val ref: String,
) : BeaconEventProperties {
  /**
   * Only dialogVariant may be left out of the map; every other field is always sent.
   */
  override val optionalFields: List<String> = listOf(
    "dialogVariant",
  )

  override val canonicalEventName: String =
      "billing.billingPlanUpsellDialog.learnMoreLink.click"

  public override fun toMap(): Map<String, Any?> {
    val allFields = mapOf(
      "workspaceId" to workspaceId,
      "dialogType" to dialogType,
      "dialogVariant" to dialogVariant,
      "billingPlanId" to billingPlanId,
      "ref" to ref,
    )
    // Keeps a pair when the value is non-null or the key is required, so with dialogVariant null
    // the map has four keys.
    return allFields.filter { (key, value) -> value != null || key !in optionalFields }
  }
}
