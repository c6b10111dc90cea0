/*
 * Describes the next step of field selection; toMap returns a one-entry map keyed source holding
 * the constructor value.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TableSyncConfigSelectFieldsNextBeaconEvent(
    public val source: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "table.sync.config.selectFields.next"

    override fun toMap(): Map<String, Any> {
        return mapOf("source" to source)
    }
}
