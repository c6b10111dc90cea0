/*
 * Describes a successful external-data read as beacon event properties: a fixed dotted name and a
 * map keyed by the four constructor properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ExternalTableSyncReadExternalDataSuccessBeaconEvent(
    val tableId: String,
    val externalTableSyncId: String,
    val origin: String,
    val dataSourceType: String,
) : BeaconEventProperties {
    /**
     * Not a constructor property, so data-class equality, hashing and toString ignore it.
     */
    override val canonicalEventName: String = "externalTableSync.readExternalData.success"
    override fun toMap(): Map<String, Any?> = mapOf(
        "tableId" to tableId,
        "externalTableSyncId" to externalTableSyncId,
        "origin" to origin,
        "dataSourceType" to dataSourceType,
    )
}
