/*
 * Packages the closing of the installation modal as a beacon event, where the installation id may
 * be absent; toMap builds every entry and then drops the optional entries whose value is null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fired when the installation modal closes.
 */
public data class FeatureKitInstallationModalCloseBeaconEvent(
  val origin: String,
  val featureKitInstallationId: String?,
  val featureKitName: String,
  val customizedQuestionKeys: List<String>,
  val configurationSessionId: String,
) : BeaconEventProperties {
  /**
   * Lists the keys toMap may drop when they are null; featureKitInstallationId is the only
   * nullable property here.
   */
  override val optionalFields = listOf("featureKitInstallationId")
  override val canonicalEventName: String = "featureKit.installationModal.close"

  override fun toMap(): Map<String, Any> {
    // The inferred type is Map<String, Any?>; a null id leaves four entries, and a set id leaves
    // five.
    val map = mapOf(
      "origin" to origin,
      "featureKitInstallationId" to featureKitInstallationId,
      "featureKitName" to featureKitName,
      "customizedQuestionKeys" to customizedQuestionKeys,
      "configurationSessionId" to configurationSessionId,
    )
    // Optional fields without a value are left out of the payload.
    @Suppress("UNCHECKED_CAST")
    return map.filterNot { (key, value) -> value == null && key in optionalFields } as Map<String, Any>
  }
}
