/*
 * Records that a user edited an existing question, carrying only the root session id under a fixed
 * event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Tracks the user EDITING an existing question
 */
public data class AiAppSetupDocExtractionQuestionsListEditBeaconEvent(
  val rootSessionId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "ai.appSetup.docExtraction.questionsList.edit"

  override fun toMap(): Map<String, Any> = mapOf(
    "rootSessionId" to rootSessionId,
  )
}
