/*
 * Defines the uploader's error event, which reports a session id and a file count as a two-entry
 * map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class AiAppSetupDocExtractionUploaderErrorBeaconEvent(
  val rootSessionId: String,
  val numFiles: Long,
) : BeaconEventProperties {
  override val canonicalEventName: String = "ai.appSetup.docExtraction.uploader.error"

  /**
   * numFiles is not checked, so a zero or negative count goes into the map unchanged.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "rootSessionId" to rootSessionId,
    "numFiles" to numFiles,
  )
}
