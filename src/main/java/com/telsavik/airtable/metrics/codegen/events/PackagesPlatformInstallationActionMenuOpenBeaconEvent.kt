package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/** Fired when a user opens a package installation's action menu. */
data class PackagesPlatformInstallationActionMenuOpenBeaconEvent(
  /** UI container where the menu is opened from */
  val origin: String,
  /** The ID of the package installation */
  val packageInstallationId: String,
  /** The ID of the package */
  val packageId: String,
) : BeaconEventProperties {
  /**
   * This name is a prefix of the action-click event's name, so the two share the "actionMenu"
   * path.
   */
  override val canonicalEventName: String
    get() = "packagesPlatform.installation.actionMenu.open"

  /**
   * Each key matches its property name, giving a map of exactly three non-null string entries.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "origin" to origin,
    "packageInstallationId" to packageInstallationId,
    "packageId" to packageId,
  )
}
