/*
 * Carries the origin of a CSV download as the event's only property.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Properties that are part of the BeaconEvent for "view.download.csv"
 */
public data class ViewDownloadCsvBeaconEvent(
    val origin: String?,
) : BeaconEventProperties {
    override val optionalFields: List<String> = listOf("origin")
    override val canonicalEventName: String = "view.download.csv"
    /**
     * Origin is listed as optional, so a null value is dropped:
     * ViewDownloadCsvBeaconEvent(null).toMap() returns an empty map.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "origin" to origin,
    ).filterNot { it.value == null && it.key in optionalFields }
}
