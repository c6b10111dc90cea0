/*
 * Wraps one origin string as the beacon event table.schemaConfiguration.close, and toMap returns
 * it in a single-entry map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TableSchemaConfigurationCloseBeaconEvent(
    val origin: String
) : BeaconEventProperties {

    override val canonicalEventName: String = "table.schemaConfiguration.close"

    override fun toMap(): Map<String, Any?> = mapOf(
    "origin" to origin
    )
}
