/*
 * Wraps a workspace id as event data, pairing the fixed event name with the one-entry map that
 * toMap builds.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TrialOffboardingExtensionOfferExtendBeaconEvent(
  val workspaceId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "trial.offboarding.extension.offer.extend"

  override fun toMap(): Map<String, Any?> = mapOf(
    "workspaceId" to workspaceId,
  )
}
