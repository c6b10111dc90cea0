/*
 * Carries an application id and an error message as a beacon event with a fixed canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiDocExtractionInBaseDialogErrorsBeaconEvent(
  val applicationId: String,
  val errorMessage: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "ai.docExtraction.inBase.dialog.errors"

  /**
   * Keys repeat the property names exactly, and mapOf keeps this order.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "applicationId" to applicationId,
    "errorMessage" to errorMessage,
  )
}
