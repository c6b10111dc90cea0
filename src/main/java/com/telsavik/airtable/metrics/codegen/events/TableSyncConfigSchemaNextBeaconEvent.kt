/*
 * Describes the table.sync.config.schema.next event, carrying one source string that toMap reports
 * under the key source.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TableSyncConfigSchemaNextBeaconEvent(
    public val source: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "table.sync.config.schema.next"

    override fun toMap(): Map<String, Any> {
        return mapOf("source" to source)
    }
}
