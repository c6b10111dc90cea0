/*
 * Holds the file count and root session id of a one-shot create from doc extraction.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Tracks a one-shot create from doc extraction
 */
public data class AiAppSetupDocExtractionOneShotCreateBeaconEvent(
  val numFiles: Long,
  val rootSessionId: String,
) : BeaconEventProperties {
  /**
   * Declared in the body, so the data class equals, hashCode, copy and toString ignore it.
   */
  override val canonicalEventName: String = "ai.appSetup.docExtraction.oneShotCreate"

  override fun toMap(): Map<String, Any> = mapOf(
    "numFiles" to numFiles,
    "rootSessionId" to rootSessionId,
  )
}
