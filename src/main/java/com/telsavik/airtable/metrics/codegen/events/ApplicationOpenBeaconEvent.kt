/*
 * Describes the "application.open" beacon event, where applicationId is required and the other
 * three properties may be null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class ApplicationOpenBeaconEvent(
    val applicationId: String,
    val dataLoadDurationMs: Long?,
    val origin: String?,
    val slot: Long?
) : BeaconEventProperties {
    /**
     * These names must match the map keys in toMap exactly, or the filter keeps null entries for
     * them.
     */
    override val optionalFields: List<String> = listOf(
        "dataLoadDurationMs",
        "origin",
        "slot"
    )

    override val canonicalEventName: String = "application.open"

    /**
     * For example, applicationId "a1" and slot 3 with the others null yields {applicationId=a1,
     * slot=3}.
     */
    override fun toMap(): Map<String, Any?> {
        val allFields = mapOf(
            "applicationId" to applicationId,
            "dataLoadDurationMs" to dataLoadDurationMs,
            "origin" to origin,
            "slot" to slot
        )
        // Optional fields without a value are left out.
        return allFields.filter { (key, value) ->
            value != null || !optionalFields.contains(key)
        }
    }
}
