package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Event for visiting a category page on Universe
 */
data class ExploreUniverseOpenBeaconEvent(
    val categoryName: String?,
    val categorySlug: String?,
    val applicationCount: Long?,
) : BeaconEventProperties {
    /**
     * All three fields are optional, so toMap can return an empty map when every value is null.
     */
    override val optionalFields = listOf("categoryName", "categorySlug", "applicationCount")

    /**
     * With categoryName and categorySlug null and applicationCount 3, toMap yields only
     * applicationCount.
     */
    override val canonicalEventName = "explore.universe.open"

    // Optional fields without a value are left out.
    override fun toMap(): Map<String, Any?> = mapOf(
        "categoryName" to categoryName,
        "categorySlug" to categorySlug,
        "applicationCount" to applicationCount,
    ).filter { !(it.value == null && optionalFields.contains(it.key)) }
}
