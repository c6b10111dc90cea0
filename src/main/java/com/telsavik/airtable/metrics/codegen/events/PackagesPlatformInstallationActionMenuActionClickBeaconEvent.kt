package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/** Fired when a user clicks an action item in a package installation's action menu. */
data class PackagesPlatformInstallationActionMenuActionClickBeaconEvent(
  /** UI container where the menu is opened from */
  val origin: String,
  /** The ID of the package installation */
  val packageInstallationId: String,
  /** The ID of the package */
  val packageId: String,
  /** The type of action executed */
  val actionType: String,
) : BeaconEventProperties {
  /**
   * This name extends the menu-open event's name with ".action.click", placing clicks under the
   * same dotted prefix.
   */
  override val canonicalEventName: String
    get() = "packagesPlatform.installation.actionMenu.action.click"

  /**
   * All four fields are non-null strings, so the map always has exactly these four keys, named
   * after the properties.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "origin" to origin,
    "packageInstallationId" to packageInstallationId,
    "packageId" to packageId,
    "actionType" to actionType,
  )
}
