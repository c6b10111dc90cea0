/*
 * Wraps origin and packageId for one event; the event name is a constant, and toMap returns both
 * values keyed by their property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class PackagesPlatformPublishOpenBeaconEvent(
  val origin: String,
  val packageId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "packagesPlatform.publish.open"

  override fun toMap(): Map<String, Any> = mapOf(
    "origin" to origin,
    "packageId" to packageId,
  )
}
