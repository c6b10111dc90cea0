/*
 * Records three string properties of one event as a constant name and a map, through
 * BeaconEventProperties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationStepPremiumUpsellBannerRenderBeaconEvent(
  val workflowId: String,
  val nodeType: String,
  val nodeTypeId: String
) : BeaconEventProperties {
  override val canonicalEventName: String = "automations.automation.step.premiumUpsellBanner.render"

  /**
   * Map keys equal the field names, and mapOf keeps this order.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "workflowId" to workflowId,
    "nodeType" to nodeType,
    "nodeTypeId" to nodeTypeId,
  )
}
