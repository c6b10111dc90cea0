/*
 * Records a click on one feature line of the billing plan upsell dialog. Its fields are flattened
 * into a map sent under a fixed event name, and dialogVariant is left out when it is null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fired when a feature line inside the billing plan upsell dialog is clicked.
 *
 * Dimensions: workspaceId, dialogType, dialogVariant (optional), billingPlanId, featureGroup, featureKey, featureName, ref
 */
public data class BillingBillingPlanUpsellDialogFeatureLineClickBeaconEvent(
  public val workspaceId: String,
  public val dialogType: String,
  public val dialogVariant: String?,
  public val billingPlanId: String,
  public val featureGroup: String,
  public val featureKey: String,
  public val featureName: String,
  public val ref: String,
) : BeaconEventProperties {
  /**
   * These strings must match the keys used in toMap exactly, because the filter compares keys by
   * name.
   */
  override val optionalFields: List<String> = listOf(
    "dialogVariant",
  )

  override val canonicalEventName: String =
      "billing.billingPlanUpsellDialog.featureLine.click"

  public override fun toMap(): Map<String, Any?> {
    val allFields = mapOf(
      "workspaceId" to workspaceId,
      "dialogType" to dialogType,
      "dialogVariant" to dialogVariant,
      "billingPlanId" to billingPlanId,
      "featureGroup" to featureGroup,
      "featureKey" to featureKey,
      "featureName" to featureName,
      "ref" to ref,
    )
    // An entry is kept when its value is non-null or its key is not optional, so required keys are
    // never dropped. With dialogVariant null the map has seven entries, and with it set it has
    // eight.
    return allFields.filter { (key, value) -> value != null || key !in optionalFields }
  }
}
