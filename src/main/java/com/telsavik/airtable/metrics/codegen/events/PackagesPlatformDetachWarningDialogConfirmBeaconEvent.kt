/*
 * Records confirmation of the detach warning dialog as a beacon event with its origin and model
 * class name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class PackagesPlatformDetachWarningDialogConfirmBeaconEvent(
  val origin: String,
  val modelClassName: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "packagesPlatform.detachWarningDialog.confirm"

  /**
   * Map keys equal the property names.
   */
  override fun toMap(): Map<String, Any> = mapOf("origin" to origin, "modelClassName" to modelClassName)
}
