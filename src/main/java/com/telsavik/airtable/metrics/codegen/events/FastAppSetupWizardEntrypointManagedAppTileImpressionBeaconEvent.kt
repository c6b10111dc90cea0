/*
 * Records an impression of the managed-app tile entry point, mapping its single origin value to
 * the key "origin".
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class FastAppSetupWizardEntrypointManagedAppTileImpressionBeaconEvent(
  val origin: String,
) : BeaconEventProperties {
  override val canonicalEventName = "fastAppSetupWizard.entrypoint.managedAppTile.impression"

  override fun toMap(): Map<String, Any> = mapOf(
    "origin" to origin,
  )
}
