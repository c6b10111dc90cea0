/*
 * Describes a pricing FAQ accordion item being viewed open, carrying login state, an optional
 * workspace and the URL fragment.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class BillingPricingFaqAccordionViewOpenBeaconEvent(
  val loggedInState: String,
  val workspaceId: String?,
  val urlFragment: String,
) : BeaconEventProperties {
  override val optionalFields: List<String> = listOf(
    "workspaceId",
  )

  override val canonicalEventName: String = "billing.pricing.faqAccordion.view.open"

  override fun toMap(): Map<String, Any?> {
    val fieldMap = mapOf(
      "loggedInState" to loggedInState,
      "workspaceId" to workspaceId,
      "urlFragment" to urlFragment,
    )
    // With workspaceId = null the map holds only loggedInState and urlFragment, and a non-null
    // workspace id adds a third key.
    return fieldMap.filter { (key, value) -> value != null || key !in optionalFields }
  }
}
