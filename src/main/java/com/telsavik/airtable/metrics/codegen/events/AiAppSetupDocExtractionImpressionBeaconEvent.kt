/*
 * Describes one doc extraction impression as beacon event properties, pairing a fixed event name
 * with a map of its three constructor values.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Tracks a doc extraction impression
 */
public data class AiAppSetupDocExtractionImpressionBeaconEvent(
  val rootSessionId: String,
  val workspaceBillingPlanGrouping: String,
  val isTrial: Boolean,
) : BeaconEventProperties {
  override val canonicalEventName: String = "ai.appSetup.docExtraction.impression"

  /**
   * Keys repeat the property names, and mapOf keeps this insertion order.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "rootSessionId" to rootSessionId,
    "workspaceBillingPlanGrouping" to workspaceBillingPlanGrouping,
    "isTrial" to isTrial,
  )
}
