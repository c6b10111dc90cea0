/*
 * Describes toggling the advanced field options, with the source and whether the section is being
 * expanded.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TableSyncConfigSelectFieldsToggleAdvancedBeaconEvent(
    public val source: String,
    public val toExpand: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName: String = "table.sync.config.selectFields.toggleAdvanced"

    override fun toMap(): Map<String, Any> {
        // toExpand goes into the map as a Boolean value, not as text.
        return mapOf("source" to source, "toExpand" to toExpand)
    }
}
