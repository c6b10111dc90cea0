/*
 * Reports the downgrade choice on the trial extension offer and carries only the workspace id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TrialOffboardingExtensionOfferDowngradeBeaconEvent(
  val workspaceId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "trial.offboarding.extension.offer.downgrade"

  /**
   * Yields a single-entry map.
   */
  override fun toMap(): Map<String, Any> =
    mapOf("workspaceId" to workspaceId)
}
