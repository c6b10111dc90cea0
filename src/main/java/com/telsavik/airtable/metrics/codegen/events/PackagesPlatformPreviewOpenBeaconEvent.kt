/*
 * Holds three string properties of one event and exposes them through BeaconEventProperties: a
 * fixed event name plus a map whose keys repeat the property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class PackagesPlatformPreviewOpenBeaconEvent(
  val origin: String,
  val packageId: String,
  val packageReleaseId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "packagesPlatform.preview.open"

  override fun toMap(): Map<String, Any> = mapOf(
    "origin" to origin,
    "packageId" to packageId,
    "packageReleaseId" to packageReleaseId,
  )
}
