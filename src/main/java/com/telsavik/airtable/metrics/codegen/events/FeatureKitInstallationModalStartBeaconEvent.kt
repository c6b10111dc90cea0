/*
 * Records the start of a feature kit installation modal as a fixed event name plus a map of
 * origin, kit name and configuration session id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class FeatureKitInstallationModalStartBeaconEvent(
  val origin: String,
  val featureKitName: String,
  val configurationSessionId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "featureKit.installationModal.start"

  override fun toMap(): Map<String, Any?> = mapOf(
    "origin" to origin,
    "featureKitName" to featureKitName,
    "configurationSessionId" to configurationSessionId,
  )
}
