/*
 * Records a click on the managed-app tile entry point, sending only its origin under the key
 * "origin".
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class FastAppSetupWizardEntrypointManagedAppTileClickBeaconEvent(
  val origin: String,
) : BeaconEventProperties {
  override val canonicalEventName = "fastAppSetupWizard.entrypoint.managedAppTile.click"

  override fun toMap(): Map<String, Any> = mapOf(
    "origin" to origin,
  )
}
