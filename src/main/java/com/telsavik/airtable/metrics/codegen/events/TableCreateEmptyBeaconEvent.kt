/*
 * Beacon event named "table.createEmpty"; toMap reports only the given origin, under the key
 * "origin".
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TableCreateEmptyBeaconEvent(
    val origin: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "table.createEmpty"
    override fun toMap(): Map<String, Any> = mapOf("origin" to origin)
}
