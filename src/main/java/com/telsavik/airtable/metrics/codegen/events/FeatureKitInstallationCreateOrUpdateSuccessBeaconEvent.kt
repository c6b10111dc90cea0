/*
 * Packages one successful create or update of a feature kit installation as a beacon event: the
 * constructor holds the values, and toMap emits each one under its own property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fired when a feature kit installation is created or updated successfully.
 */
public data class FeatureKitInstallationCreateOrUpdateSuccessBeaconEvent(
  val origin: String,
  val isInitialInstallation: Boolean,
  val featureKitInstallationId: String,
  val featureKitName: String,
  val customizedQuestionKeys: List<String>,
) : BeaconEventProperties {
  /**
   * Fixed dotted name, the same for every instance, unlike the per-call values in toMap.
   */
  override val canonicalEventName: String = "featureKit.installation.createOrUpdate.success"

  /**
   * Every key is always present; an empty customizedQuestionKeys list still yields its entry.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "origin" to origin,
    "isInitialInstallation" to isInitialInstallation,
    "featureKitInstallationId" to featureKitInstallationId,
    "featureKitName" to featureKitName,
    "customizedQuestionKeys" to customizedQuestionKeys,
  )
}
