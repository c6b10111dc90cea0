/*
 * Describes a change to the synced fields of a table sync config, with the selected option as its
 * property.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TableSyncConfigChangeFieldsBeaconEvent(
    val option: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "table.sync.config.change.fields"
    override fun toMap() = mapOf(
        "option" to option,
    )
}
