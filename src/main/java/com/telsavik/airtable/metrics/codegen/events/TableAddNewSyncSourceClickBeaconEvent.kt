package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Add new sync source
 *
 * @param dataSourceType Sync source being clicked
 * @param origin Origin of the button clicked
 */
public data class TableAddNewSyncSourceClickBeaconEvent(
    public val dataSourceType: String,
    public val origin: String,
) : BeaconEventProperties {
    /**
     * Dotted canonical name under which this click is logged; changing it starts a new event
     * series.
     */
    override val canonicalEventName: String = "table.addNewSyncSource.click"

    /**
     * Each key repeats its property name, and both values are always present.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "dataSourceType" to dataSourceType,
        "origin" to origin,
    )
}
