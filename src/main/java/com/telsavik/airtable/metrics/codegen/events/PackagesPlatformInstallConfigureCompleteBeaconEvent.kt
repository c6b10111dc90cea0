/*
 * Records completion of package install configuration as a beacon event with origin, package and
 * release.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class PackagesPlatformInstallConfigureCompleteBeaconEvent(
  val origin: String,
  val packageId: String,
  val packageReleaseId: String,
) : BeaconEventProperties {
  /**
   * Only the last name segment separates it from the start event.
   */
  override val canonicalEventName: String = "packagesPlatform.install.configure.complete"

  override fun toMap(): Map<String, Any> = mapOf("origin" to origin, "packageId" to packageId,
      "packageReleaseId" to packageReleaseId)
}
