/*
 * Records one step of package install configuration as a beacon event, adding the step type to the
 * start event's fields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class PackagesPlatformInstallConfigureStepBeaconEvent(
  val origin: String,
  val packageId: String,
  val packageReleaseId: String,
  val stepType: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "packagesPlatform.install.configure.step"

  /**
   * Map keys mirror the property names, stepType included.
   */
  override fun toMap(): Map<String, Any> = mapOf("origin" to origin, "packageId" to packageId,
      "packageReleaseId" to packageReleaseId, "stepType" to stepType)
}
