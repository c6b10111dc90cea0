/*
 * Defines the uploader's drop event, which has the click event's single field and map key and
 * differs only in its event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class AiAppSetupDocExtractionUploaderDropBeaconEvent(
  val rootSessionId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "ai.appSetup.docExtraction.uploader.drop"

  override fun toMap(): Map<String, Any?> = mapOf(
    "rootSessionId" to rootSessionId,
  )
}
