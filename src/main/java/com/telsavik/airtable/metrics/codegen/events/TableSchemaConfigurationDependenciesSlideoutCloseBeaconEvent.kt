/*
 * Wraps one column id as the beacon event table.schemaConfiguration.dependenciesSlideout.close,
 * and toMap returns it in a single-entry map keyed columnId.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TableSchemaConfigurationDependenciesSlideoutCloseBeaconEvent(
    val columnId: String
) : BeaconEventProperties {

    override val canonicalEventName: String = "table.schemaConfiguration.dependenciesSlideout.close"

    override fun toMap(): Map<String, Any?> = mapOf(
    "columnId" to columnId
    )
}
