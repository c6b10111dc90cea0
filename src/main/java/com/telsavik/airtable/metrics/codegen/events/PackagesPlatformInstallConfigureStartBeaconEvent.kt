/*
 * Records the start of package install configuration as a beacon event with origin, package and
 * release identifiers.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class PackagesPlatformInstallConfigureStartBeaconEvent(
  val origin: String,
  val packageId: String,
  val packageReleaseId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "packagesPlatform.install.configure.start"

  /**
   * The map holds three entries keyed by property name.
   */
  override fun toMap(): Map<String, Any> = mapOf("origin" to origin, "packageId" to packageId,
      "packageReleaseId" to packageReleaseId)
}
