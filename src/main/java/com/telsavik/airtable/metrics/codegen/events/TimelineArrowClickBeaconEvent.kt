/*
 * Records a click on a timeline arrow as a beacon event, reporting the arrow direction and the row
 * ID as two string entries in toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * BEACON EVENT GENERATED CODE
 * Do not modify this class directly.
 */
@Suppress("RemoveRedundantQualifierName")
data class TimelineArrowClickBeaconEvent(
    val direction: String,
    val rowId: String,
) : com.telsavik.airtable.metrics.codegen.BeaconEventProperties {
    /**
     * The name is fixed per class and lives in the body, so two instances with equal direction and
     * rowId compare equal.
     */
    override val canonicalEventName: kotlin.String = "timeline.arrow.click"

    override val optionalFields: kotlin.collections.List<kotlin.String> get() =
        super<BeaconEventProperties>.optionalFields

    override fun toMap(): kotlin.collections.Map<kotlin.String, kotlin.Any?> = mapOf(
        "direction" to direction,
        "rowId" to rowId,
    )
}
