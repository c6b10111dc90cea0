/*
 * Records the creation of a dependency arrow between two timeline rows, reporting the source and
 * destination row IDs.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * BEACON EVENT GENERATED CODE
 * Do not modify this class directly.
 */
@Suppress("RemoveRedundantQualifierName")
data class TimelineDependencyArrowCreateBeaconEvent(
    val sourceRowId: String,
    val destinationRowId: String,
) : com.telsavik.airtable.metrics.codegen.BeaconEventProperties {
    override val canonicalEventName: kotlin.String = "timeline.dependencyArrow.create"

    override val optionalFields: kotlin.collections.List<kotlin.String> get() =
        super<BeaconEventProperties>.optionalFields

    /**
     * Source comes before destination in both the constructor and the map. Swapping the two string
     * arguments at a call site still compiles, so named arguments guard against mixing them up.
     */
    override fun toMap(): kotlin.collections.Map<kotlin.String, kotlin.Any?> = mapOf(
        "sourceRowId" to sourceRowId,
        "destinationRowId" to destinationRowId,
    )
}
