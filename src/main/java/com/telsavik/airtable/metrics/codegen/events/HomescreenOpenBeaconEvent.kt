/*
 * Describes a homescreen visit with counts of accessible workspaces, bases and interfaces, plus an
 * optional data load time.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * fire when user visits the homescreen.
 */
data class HomescreenOpenBeaconEvent(
    val dataLoadDurationMs: Long?,
    val numWorkspacesAccessible: Long,
    val numBasesAccessible: Long,
    val numInterfacesAccessible: Long
) : BeaconEventProperties {
    /**
     * Only the duration can be left out; the counts are non-null and always kept.
     */
    override val optionalFields = listOf("dataLoadDurationMs")
    override val canonicalEventName = "homescreen.open"

    /**
     * For example, a null duration with counts 2, 5 and 1 maps to three entries.
     */
    override fun toMap(): Map<String, Any?> {
        // Optional fields without a value are left out
        return mapOf(
            "dataLoadDurationMs" to dataLoadDurationMs,
            "numWorkspacesAccessible" to numWorkspacesAccessible,
            "numBasesAccessible" to numBasesAccessible,
            "numInterfacesAccessible" to numInterfacesAccessible
        ).filter { it.value != null || !optionalFields.contains(it.key) }
    }
}
