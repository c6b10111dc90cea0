/*
 * Packages a feature kit installation detachment as a beacon event whose three values toMap emits
 * under their own property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fired on installation detachment.
 */
public data class FeatureKitInstallationDetachBeaconEvent(
  val origin: String,
  val featureKitInstallationId: String,
  val featureKitName: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "featureKit.installation.detach"

  /**
   * All three keys are always present, because no field is nullable.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "origin" to origin,
    "featureKitInstallationId" to featureKitInstallationId,
    "featureKitName" to featureKitName,
  )
}
