package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Triggered when feedback is sent from the AI app setup application banner
 */
data class AiAppSetupApplicationBannerFeedbackBeaconEvent(
  val isPositiveFeedback: Boolean,
  val applicationId: String?,
  val wasDataImported: Boolean?,
  val isDocumentExtractionApp: Boolean?,
) : BeaconEventProperties {
  /**
   * Entries must match the toMap keys exactly, or a null value for that field is kept in the map.
   * For example, a null applicationId drops its key, while isPositiveFeedback is always sent.
   */
  override val optionalFields = listOf("applicationId", "wasDataImported", "isDocumentExtractionApp")
  /**
   * The dotted name follows the same ai.appSetup layout as the other AI app setup events.
   */
  override val canonicalEventName = "ai.appSetup.application.banner.feedback"

  // Null values are dropped only for optional fields
  override fun toMap(): Map<String, Any?> = mapOf(
    "isPositiveFeedback" to isPositiveFeedback,
    "applicationId" to applicationId,
    "wasDataImported" to wasDataImported,
    "isDocumentExtractionApp" to isDocumentExtractionApp,
  ).filterNot { (key, value) -> value == null && optionalFields.contains(key) }
}
