/*
 * Holds origin and packageId for one event; toMap returns them keyed by their property names, and
 * the event name stays constant.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class PackagesPlatformPublishUpdateOpenBeaconEvent(
  val origin: String,
  val packageId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "packagesPlatform.publishUpdate.open"

  override fun toMap(): Map<String, Any> = mapOf(
    "origin" to origin,
    "packageId" to packageId,
  )
}
