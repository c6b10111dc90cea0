/*
 * Records that a feature kit's detail page was shown in the library, mapping origin and kit name
 * under a fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class FeatureKitLibraryShowDetailPageBeaconEvent(
  val origin: String,
  val featureKitName: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "featureKit.library.showDetailPage"

  override fun toMap(): Map<String, Any?> = mapOf(
    "origin" to origin,
    "featureKitName" to featureKitName,
  )
}
