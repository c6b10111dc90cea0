/*
 * Reports how many fields were created, along with an application id, and toMap returns both under
 * their property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class AiDocExtractionInBaseDialogAiFieldsCreatedBeaconEvent(
  val applicationId: String,
  val numFieldsCreated: Long,
) : BeaconEventProperties {
  override val canonicalEventName: String = "ai.docExtraction.inBase.dialog.aiFieldsCreated"

  override fun toMap(): Map<String, Any> {
    // Both values are non-null types, which fits the Map<String, Any> return type.
    return mapOf(
        "applicationId" to applicationId,
      "numFieldsCreated" to numFieldsCreated,

    )
  }
}
