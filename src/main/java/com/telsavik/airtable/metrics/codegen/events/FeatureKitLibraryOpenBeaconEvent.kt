/*
 * Records that the feature kit library was opened, carrying only its origin under a fixed event
 * name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class FeatureKitLibraryOpenBeaconEvent(
  val origin: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "featureKit.library.open"

  override fun toMap(): Map<String, Any?> = mapOf(
    "origin" to origin,
  )
}
