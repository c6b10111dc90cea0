/*
 * Defines the uploader's success event, which has the error event's two fields and map keys under
 * its own event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class AiAppSetupDocExtractionUploaderSuccessBeaconEvent(
  val rootSessionId: String,
  val numFiles: Long,
) : BeaconEventProperties {
  override val canonicalEventName: String = "ai.appSetup.docExtraction.uploader.success"

  override fun toMap(): Map<String, Any?> = mapOf(
    "rootSessionId" to rootSessionId,
    "numFiles" to numFiles,
  )
}
