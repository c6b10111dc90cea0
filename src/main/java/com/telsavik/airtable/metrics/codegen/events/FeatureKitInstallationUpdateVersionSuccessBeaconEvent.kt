/*
 * Records a successful version update of a feature kit installation, holding both the current and
 * target version strings, and exposes them with a fixed event name through toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class FeatureKitInstallationUpdateVersionSuccessBeaconEvent(
  val currentVersion: String,
  val targetVersion: String,
  val featureKitName: String,
  val featureKitInstallationId: String,
  val origin: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "featureKit.installation.updateVersion.success"

  override fun toMap(): Map<String, Any?> = mapOf(
    "currentVersion" to currentVersion,
    "targetVersion" to targetVersion,
    "featureKitName" to featureKitName,
    "featureKitInstallationId" to featureKitInstallationId,
    "origin" to origin,
  )
}
