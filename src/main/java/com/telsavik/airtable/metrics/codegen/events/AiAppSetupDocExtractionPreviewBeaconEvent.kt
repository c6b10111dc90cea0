/*
 * Records a doc extraction preview as beacon event properties: its file count and root session id
 * under a fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Tracks doc extraction preview
 */
public data class AiAppSetupDocExtractionPreviewBeaconEvent(
  val numFiles: Long,
  val rootSessionId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "ai.appSetup.docExtraction.preview"

  /**
   * numFiles goes into the Any-typed map as a boxed Long.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "numFiles" to numFiles,
    "rootSessionId" to rootSessionId,
  )
}
