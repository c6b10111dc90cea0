/*
 * Records the "explore.universe.published.open" beacon event with five required values and exposes
 * them as a map keyed by property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ExploreUniversePublishedOpenBeaconEvent(
  val exploreApplicationId: String,
  val titleSlug: String,
  val isPublisher: Boolean,
  val universeStatus: String,
  val ownerId: String
) : BeaconEventProperties {
  override val canonicalEventName: String = "explore.universe.published.open"

  /**
   * Every property is non-null, so the map always has five entries and needs no filtering.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "exploreApplicationId" to exploreApplicationId,
    "titleSlug" to titleSlug,
    "isPublisher" to isPublisher,
    "universeStatus" to universeStatus,
    "ownerId" to ownerId
  )
}
