/*
 * Carries just a workspace id, which toMap exposes as a single entry alongside a fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TrialOffboardingSurveySkipBeaconEvent(
    val workspaceId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "trial.offboarding.survey.skip"

  override fun toMap(): Map<String, Any?> = mapOf(
    "workspaceId" to workspaceId,
  )
}
