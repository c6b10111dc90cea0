/*
 * Pairs a fixed event name with origin, packageId and publishScope, which toMap returns keyed by
 * their property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class PackagesPlatformPublishSubmitBeaconEvent(
  val origin: String,
  val packageId: String,
  val publishScope: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "packagesPlatform.publish.submit"

  /**
   * Values are non-null Strings, so no entry is null.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "origin" to origin,
    "packageId" to packageId,
    "publishScope" to publishScope,
  )
}
