/*
 * Describes a pricing FAQ accordion click, with isOpening telling whether the item was opened or
 * closed, alongside login state, an optional workspace and the URL fragment.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class BillingPricingFaqAccordionClickBeaconEvent(
  val loggedInState: String,
  val workspaceId: String?,
  val urlFragment: String,
  val isOpening: Boolean,
) : BeaconEventProperties {
  override val optionalFields: List<String> = listOf(
    "workspaceId",
  )

  override val canonicalEventName: String = "billing.pricing.faqAccordion.click"

  override fun toMap(): Map<String, Any?> {
    val fieldMap = mapOf(
      "loggedInState" to loggedInState,
      "workspaceId" to workspaceId,
      "urlFragment" to urlFragment,
      "isOpening" to isOpening,
    )
    // Only workspaceId can be dropped, so the map has three keys when it is null and four
    // otherwise.
    return fieldMap.filter { (key, value) -> value != null || key !in optionalFields }
  }
}
