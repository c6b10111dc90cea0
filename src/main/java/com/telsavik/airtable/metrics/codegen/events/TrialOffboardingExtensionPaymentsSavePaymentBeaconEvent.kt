/*
 * Pairs a workspace id with a billing cadence string, which toMap exports as a two-entry map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TrialOffboardingExtensionPaymentsSavePaymentBeaconEvent(
  val workspaceId: String,
  val billingCadence: String,
) : BeaconEventProperties {
  /**
   * This is declared in the class body, so equals, hashCode and toString ignore it.
   */
  override val canonicalEventName: String = "trial.offboarding.extension.payments.savePayment"

  override fun toMap(): Map<String, Any?> = mapOf(
    "workspaceId" to workspaceId,
    "billingCadence" to billingCadence,
  )
}
