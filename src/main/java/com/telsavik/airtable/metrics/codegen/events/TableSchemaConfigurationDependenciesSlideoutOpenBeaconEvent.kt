/*
 * Wraps a column id, an optional origin and a dependency count as the beacon event
 * table.schemaConfiguration.dependenciesSlideout.open, and toMap leaves out origin when it is
 * null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TableSchemaConfigurationDependenciesSlideoutOpenBeaconEvent(
    val columnId: String,
    val origin: String?,
    val totalDependencyCount: Long
) : BeaconEventProperties {

    override val optionalFields: List<String> = listOf(
        "origin",
    )

    override val canonicalEventName: String = "table.schemaConfiguration.dependenciesSlideout.open"

    override fun toMap(): Map<String, Any?> {
        // Include all fields, then filter out null optional fields
        val baseMap = mapOf(
    "columnId" to columnId,
    "origin" to origin,
    "totalDependencyCount" to totalDependencyCount
        )
        // Only keys named in optionalFields are dropped when null, so origin = null yields a map
        // holding just columnId and totalDependencyCount.
        return baseMap.filterNot { it.value == null && it.key in optionalFields }
    }
}
