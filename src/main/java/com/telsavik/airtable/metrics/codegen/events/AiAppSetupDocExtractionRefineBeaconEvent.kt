/*
 * Records a doc extraction refine step with counts of files, generated questions and user
 * questions, plus the root session id, each copied into toMap under its own property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Tracks a doc extraction refine event
 */
public data class AiAppSetupDocExtractionRefineBeaconEvent(
  val numFiles: Long,
  val numGeneratedQuestions: Long,
  val numUserQuestions: Long,
  val rootSessionId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "ai.appSetup.docExtraction.refine"

  override fun toMap(): Map<String, Any> = mapOf(
    "numFiles" to numFiles,
    "numGeneratedQuestions" to numGeneratedQuestions,
    "numUserQuestions" to numUserQuestions,
    "rootSessionId" to rootSessionId,
  )
}
