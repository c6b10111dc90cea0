/*
 * Holds three string properties for one event and exposes them through BeaconEventProperties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class PackagesPlatformPublishUpdateSubmitBeaconEvent(
  val origin: String,
  val packageId: String,
  val packageReleaseId: String,
) : BeaconEventProperties {
  /**
   * Fixed per class, so every instance reports this same name whatever its property values.
   */
  override val canonicalEventName: String = "packagesPlatform.publishUpdate.submit"

  override fun toMap(): Map<String, Any> = mapOf(
    "origin" to origin,
    "packageId" to packageId,
    "packageReleaseId" to packageReleaseId,
  )
}
