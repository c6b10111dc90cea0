/*
 * Gives a fixed canonical event name and a property map of the active and previous page types plus
 * an optional origin.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

// Generated Beacon event
data class AppCreationEntrypointTopbarBackClickBeaconEvent(
    val activePageType: String,
    val previousPageType: String,
    val origin: String?,
) : BeaconEventProperties {
    override val canonicalEventName: String = "appCreationEntrypoint.topbar.back.click"

    override val optionalFields: List<String> = listOf(
        "origin",
    )

    override fun toMap(): Map<String, Any?> {
        val entries = mapOf(
            "activePageType" to activePageType,
            "previousPageType" to previousPageType,
            "origin" to origin,
        )
        // A null origin is removed, leaving two entries instead of three; the two page types are
        // never filtered.
        return entries.filterNot { (k, v) -> v == null && k in optionalFields }
    }

}
