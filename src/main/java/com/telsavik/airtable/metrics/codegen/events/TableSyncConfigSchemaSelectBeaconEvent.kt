/*
 * Describes the schema select event with two strings; toMap emits source and item under keys
 * matching the property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TableSyncConfigSchemaSelectBeaconEvent(
    public val source: String,
    public val item: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "table.sync.config.schema.select"

    override fun toMap(): Map<String, Any> {
        return mapOf("source" to source, "item" to item)
    }
}
