/*
 * Describes the sync-now click; unlike its sibling events it reports its single string under the
 * key origin.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TableSyncNowClickBeaconEvent(
    public val origin: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "table.syncNow.click"

    override fun toMap(): Map<String, Any> {
        return mapOf("origin" to origin)
    }
}
