/*
 * Describes the new-primary-field event of the field selection step, reporting only the source
 * string.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TableSyncConfigSelectFieldsNewPrimaryFieldBeaconEvent(
    public val source: String,
) : BeaconEventProperties {
    /**
     * Declared in the body, so the data class's equals, hashCode and toString ignore it.
     */
    override val canonicalEventName: String = "table.sync.config.selectFields.newPrimaryField"

    override fun toMap(): Map<String, Any> {
        return mapOf("source" to source)
    }
}
