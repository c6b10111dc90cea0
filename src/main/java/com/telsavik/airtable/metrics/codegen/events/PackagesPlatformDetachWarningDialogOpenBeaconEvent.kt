/*
 * Records opening of the detach warning dialog as a beacon event carrying origin and model class
 * name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class PackagesPlatformDetachWarningDialogOpenBeaconEvent(
  val origin: String,
  val modelClassName: String,
) : BeaconEventProperties {
  /**
   * Only the last name segment differs from the confirm event.
   */
  override val canonicalEventName: String = "packagesPlatform.detachWarningDialog.open"

  override fun toMap(): Map<String, Any> = mapOf("origin" to origin, "modelClassName" to modelClassName)
}
