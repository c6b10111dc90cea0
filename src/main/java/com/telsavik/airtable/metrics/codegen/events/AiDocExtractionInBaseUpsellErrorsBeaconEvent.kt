/*
 * Carries an application id and an error message as an upsell error beacon event.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiDocExtractionInBaseUpsellErrorsBeaconEvent(
  val applicationId: String,
  val errorMessage: String,
) : BeaconEventProperties {
  /**
   * Differs from the dialog errors event only in this name and the class.
   */
  override val canonicalEventName: String = "ai.docExtraction.inBase.upsell.errors"

  override fun toMap(): Map<String, Any> = mapOf(
    "applicationId" to applicationId,
    "errorMessage" to errorMessage,
  )
}
