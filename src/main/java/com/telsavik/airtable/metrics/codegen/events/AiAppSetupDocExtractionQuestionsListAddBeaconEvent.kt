package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Tracks the user CREATING a NEW question in the list
 */
public data class AiAppSetupDocExtractionQuestionsListAddBeaconEvent(
  val rootSessionId: String,
) : BeaconEventProperties {
  /**
   * Only the final segment distinguishes add from the edit and remove events.
   */
  override val canonicalEventName: String = "ai.appSetup.docExtraction.questionsList.add"

  /**
   * Carries rootSessionId alone; which question was added is not recorded in the payload.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "rootSessionId" to rootSessionId,
  )
}
