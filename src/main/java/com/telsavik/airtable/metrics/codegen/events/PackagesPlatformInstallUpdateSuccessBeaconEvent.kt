package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/** Fired when a package installation update succeeds. */
data class PackagesPlatformInstallUpdateSuccessBeaconEvent(
  /** Application where the update occurred */
  val applicationId: String,
  /** The ID of the package installation */
  val packageInstallationId: String,
  /** The ID of the package */
  val packageId: String,
  /** The ID of the package release being installed */
  val packageReleaseId: String,
  /** The ID of the package release prior to update */
  val priorPackageReleaseId: String,
) : BeaconEventProperties {
  /**
   * The event name is a fixed dotted string, so every instance reports under
   * "packagesPlatform.installUpdate.success" whatever its field values.
   */
  override val canonicalEventName: String
    get() = "packagesPlatform.installUpdate.success"

  /**
   * Both release IDs are sent side by side so one event records the move from the prior release to
   * the new one.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "applicationId" to applicationId,
    "packageInstallationId" to packageInstallationId,
    "packageId" to packageId,
    "packageReleaseId" to packageReleaseId,
    "priorPackageReleaseId" to priorPackageReleaseId,
  )
}
