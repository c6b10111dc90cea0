/*
 * Has the same shape as the timeline arrow click event but is sent under the hover event name.
 * toMap reports direction and rowId.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * BEACON EVENT GENERATED CODE
 * Do not modify this class directly.
 */
@Suppress("RemoveRedundantQualifierName")
data class TimelineArrowHoverBeaconEvent(
    val direction: String,
    val rowId: String,
) : com.telsavik.airtable.metrics.codegen.BeaconEventProperties {
    override val canonicalEventName: kotlin.String = "timeline.arrow.hover"

    override val optionalFields: kotlin.collections.List<kotlin.String> get() =
        super<BeaconEventProperties>.optionalFields

    /**
     * The keys are literal strings, so renaming a property does not rename its key.
     */
    override fun toMap(): kotlin.collections.Map<kotlin.String, kotlin.Any?> = mapOf(
        "direction" to direction,
        "rowId" to rowId,
    )
}
