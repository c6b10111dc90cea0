/*
 * Represents one beacon event as a serializable record whose properties are already a JSON tree.
 * Time defaults to the current UTC instant in ISO format, and the stats flag defaults to whether
 * eventName appears in EventData.STATS_LOG_EVENTS; both defaults are computed again at each
 * construction.
 */
package com.telsavik.airtable.metrics.backends.beacon

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties
import com.telsavik.airtable.metrics.core.EventData
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
public data class BeaconEventPayload(
    val eventName: String,
    val requestContext: BeaconEventContext,
    val properties: JsonElement,
    val time: String = DateTimeFormatter.ISO_DATE_TIME.format(OffsetDateTime.now(ZoneOffset.UTC)),
    val shouldLogToStats: Boolean = EventData.STATS_LOG_EVENTS.contains(eventName),
) {
    /**
     * Converts generated properties through toMap() and toJsonElement, so null values and
     * non-string keys are dropped from the payload.
     */
    public constructor(
        eventName: String,
        requestContext: BeaconEventContext,
        properties: BeaconEventProperties,
        time: String = DateTimeFormatter.ISO_DATE_TIME.format(OffsetDateTime.now(ZoneOffset.UTC)),
        shouldLogToStats: Boolean = EventData.STATS_LOG_EVENTS.contains(eventName),
    ): this(eventName, requestContext, properties.toMap().toJsonElement(), time, shouldLogToStats)
}
