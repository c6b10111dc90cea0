/*
 * Records a copy click on a published Universe application as five properties under a fixed
 * canonical event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Event for a click on the copy action of a published Universe application.
 */
data class ExploreUniversePublishedCopyClickBeaconEvent(
    val exploreApplicationId: String,
    val titleSlug: String,
    val isPublisher: Boolean,
    val universeStatus: String,
    val ownerId: String,
) : BeaconEventProperties {
    override val canonicalEventName = "explore.universe.published.copy.click"

    /**
     * All five keys are always present, and isPublisher goes into the map as a Boolean, not as a
     * string.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "exploreApplicationId" to exploreApplicationId,
        "titleSlug" to titleSlug,
        "isPublisher" to isPublisher,
        "universeStatus" to universeStatus,
        "ownerId" to ownerId,
    )
}
