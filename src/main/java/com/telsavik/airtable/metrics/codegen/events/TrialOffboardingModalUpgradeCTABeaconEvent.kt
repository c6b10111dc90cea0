/*
 * Wraps only a workspace id; toMap yields a one-entry map, and the event name is kept separately.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TrialOffboardingModalUpgradeCTABeaconEvent(
    val workspaceId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "trial.offboarding.modal.upgradeCTA"

  override fun toMap(): Map<String, Any?> = mapOf(
    "workspaceId" to workspaceId,
  )
}
