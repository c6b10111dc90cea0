/*
 * Records a package install click as a beacon event, identifying the installation, package and
 * release along with the origin.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class PackagesPlatformInstallClickBeaconEvent(
  val origin: String,
  val packageInstallationId: String,
  val packageId: String,
  val packageReleaseId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "packagesPlatform.install.click"

  /**
   * Each of the four values is keyed by its own property name.
   */
  override fun toMap(): Map<String, Any> =
      mapOf("origin" to origin, "packageInstallationId" to packageInstallationId,
          "packageId" to packageId, "packageReleaseId" to packageReleaseId)
}
