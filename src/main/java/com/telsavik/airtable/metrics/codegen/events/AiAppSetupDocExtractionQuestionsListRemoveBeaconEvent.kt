/*
 * Records that a user removed an existing question, carrying only the root session id under a
 * fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Tracks the user REMOVING an existing question
 */
public data class AiAppSetupDocExtractionQuestionsListRemoveBeaconEvent(
  val rootSessionId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "ai.appSetup.docExtraction.questionsList.remove"

  override fun toMap(): Map<String, Any> = mapOf(
    "rootSessionId" to rootSessionId,
  )
}
