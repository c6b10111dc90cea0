/*
 * Wraps a list of column ids as the beacon event table.schemaConfiguration.actions.click, and
 * toMap puts the whole list under one key.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TableSchemaConfigurationActionsClickBeaconEvent(
    val columnIds: List<String>
) : BeaconEventProperties {

    override val canonicalEventName: String = "table.schemaConfiguration.actions.click"

    override fun toMap(): Map<String, Any?> = mapOf(
    "columnIds" to columnIds
    )
}
