/*
 * Defines the document-extraction uploader's click event, which carries one root session id that
 * toMap exposes under a key of the same name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class AiAppSetupDocExtractionUploaderClickBeaconEvent(
  val rootSessionId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "ai.appSetup.docExtraction.uploader.click"

  override fun toMap(): Map<String, Any?> = mapOf(
    "rootSessionId" to rootSessionId,
  )
}
