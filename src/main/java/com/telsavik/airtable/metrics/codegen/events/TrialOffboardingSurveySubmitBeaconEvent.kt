/*
 * Holds one workspace id; toMap produces a single-entry map, and equality depends only on that id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TrialOffboardingSurveySubmitBeaconEvent(
    val workspaceId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "trial.offboarding.survey.submit"

  override fun toMap(): Map<String, Any?> = mapOf(
    "workspaceId" to workspaceId,
  )
}
