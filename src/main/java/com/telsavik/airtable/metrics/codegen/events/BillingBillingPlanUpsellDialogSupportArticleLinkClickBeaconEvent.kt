/*
 * Holds the fields of one support-article link click in the billing plan upsell dialog, under a
 * fixed canonical event name, and turns them into a map keyed by field name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BillingBillingPlanUpsellDialogSupportArticleLinkClickBeaconEvent(
  val workspaceId: String,
  val dialogType: String,
  val dialogVariant: String?,
  val billingPlanId: String,
  val ref: String,
) : BeaconEventProperties {
  override val optionalFields = listOf(
    "dialogVariant"
  )

  override val canonicalEventName = "billing.billingPlanUpsellDialog.supportArticleLink.click"

  /**
   * An entry is dropped only when its value is null and its key is in optionalFields, so a null
   * dialogVariant gives a four-key map and a set one gives five.
   */
  override fun toMap() = mapOf(
    "workspaceId" to workspaceId,
    "dialogType" to dialogType,
    "dialogVariant" to dialogVariant,
    "billingPlanId" to billingPlanId,
    "ref" to ref,
  ).filter { (key, value) -> value != null || key !in optionalFields }
}
